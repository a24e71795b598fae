/*
 * Creates the view binding for MallFragment by handing the target, finder and source to
 * MallFragment_ViewBinding.
 */
package com.fennonor.car.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallFragment_ViewBinder implements ViewBinder<MallFragment> {
  @Override public Unbinder bind(Finder finder, MallFragment target, Object source) {
    return new MallFragment_ViewBinding<>(target, finder, source);
  }
}
