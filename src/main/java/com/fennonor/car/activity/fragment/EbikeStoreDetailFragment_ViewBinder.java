/*
 * Creates the view binding for EbikeStoreDetailFragment by passing the target, finder and source
 * to EbikeStoreDetailFragment_ViewBinding.
 */
package com.fennonor.car.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EbikeStoreDetailFragment_ViewBinder implements ViewBinder<EbikeStoreDetailFragment> {
  @Override public Unbinder bind(Finder finder, EbikeStoreDetailFragment target, Object source) {
    return new EbikeStoreDetailFragment_ViewBinding<>(target, finder, source);
  }
}
