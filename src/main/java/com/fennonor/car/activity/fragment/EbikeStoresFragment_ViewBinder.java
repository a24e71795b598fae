/*
 * Creates the view binding for EbikeStoresFragment by passing the target, finder and source to
 * EbikeStoresFragment_ViewBinding.
 */
package com.fennonor.car.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EbikeStoresFragment_ViewBinder implements ViewBinder<EbikeStoresFragment> {
  @Override public Unbinder bind(Finder finder, EbikeStoresFragment target, Object source) {
    return new EbikeStoresFragment_ViewBinding<>(target, finder, source);
  }
}
