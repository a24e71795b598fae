/*
 * Factory that ButterKnife.bind calls to create the view binding for a RealNameInfoActivity
 * instance.
 */
package com.fennonor.car.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameInfoActivity_ViewBinder implements ViewBinder<RealNameInfoActivity> {
  @Override 
  public Unbinder bind(Finder finder, RealNameInfoActivity target, Object source) {
    return new RealNameInfoActivity_ViewBinding<>(target, finder, source);
  }
}
