/*
 * Connects BatteryFragment's annotated fields to views in its layout. The constructor looks up
 * each view by id and assigns it straight to the fragment's package-visible field; a missing id or
 * a wrong view type makes findRequiredView or findRequiredViewAsType throw. unbind sets those
 * fields back to null and drops the target. A second call throws, because the target is already
 * null.
 */
package com.fennonor.car.activity.fragment;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fennonor.car.R;

public class BatteryFragment_ViewBinding<T extends BatteryFragment> implements Unbinder {
  protected T target;

  public BatteryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgBadge = finder.findRequiredView(source, R.id.msgBadge, "field 'msgBadge'");
    target.floatingActionButton = finder.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", LinearLayout.class);
    target.web = finder.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebView.class);
    target.loadProgress = finder.findRequiredViewAsType(source, R.id.loadProgress, "field 'loadProgress'", ProgressBar.class);
    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.msgBadge = null;
    target.floatingActionButton = null;
    target.web = null;
    target.loadProgress = null;
    target.refreshBtn = null;

    this.target = null;
  }
}
