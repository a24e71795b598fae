/*
 * Creates the view binding that fills BatteryFragment's view fields from a source view.
 */
package com.fennonor.car.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BatteryFragment_ViewBinder implements ViewBinder<BatteryFragment> {
  @Override public Unbinder bind(Finder finder, BatteryFragment target, Object source) {
    return new BatteryFragment_ViewBinding<>(target, finder, source);
  }
}
