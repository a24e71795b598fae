package com.fennonor.car.activity.fragment;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fennonor.car.R;
import com.fennonor.car.widgets.NestViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds the toolbar, segmented control and pager of an EbikeStatisticsFragment by view ID and
 * clears those fields again on unbind. Each lookup is required, so a missing view, or a view of
 * another type, makes binding fail.
 */
public class EbikeStatisticsFragment_ViewBinding<T extends EbikeStatisticsFragment> implements Unbinder {
  protected T target;

  public EbikeStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.segmented = finder.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NestViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.segmented = null;
    target.viewPager = null;

    this.target = null;
  }
}
