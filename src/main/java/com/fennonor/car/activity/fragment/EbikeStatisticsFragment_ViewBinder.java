/*
 * Creates the view binding for EbikeStatisticsFragment by passing the target, finder and source to
 * EbikeStatisticsFragment_ViewBinding.
 */
package com.fennonor.car.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EbikeStatisticsFragment_ViewBinder implements ViewBinder<EbikeStatisticsFragment> {
  @Override public Unbinder bind(Finder finder, EbikeStatisticsFragment target, Object source) {
    return new EbikeStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
