/*
 * Looks up the view fields of a MallFragment by resource id in source, failing when any required
 * view is absent. unbind later clears the fields, after which the binding refuses further use.
 */
package com.fennonor.car.activity.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fennonor.car.R;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  public MallFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // msgBadge needs no particular view class, so it is bound without a type check.
    target.msgBadge = finder.findRequiredView(source, R.id.msgBadge, "field 'msgBadge'");
    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", RelativeLayout.class);
    target.showCityListLayout = finder.findRequiredViewAsType(source, R.id.showCityListLayout, "field 'showCityListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.msgBadge = null;
    target.refreshBtn = null;
    target.showCityListLayout = null;

    this.target = null;
  }
}
