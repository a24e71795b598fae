/*
 * Creates the view binding for MoblieBindOpenPlatformActivity by passing the target, finder and
 * source straight to MoblieBindOpenPlatformActivity_ViewBinding.
 */
package com.fennonor.car.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoblieBindOpenPlatformActivity_ViewBinder implements ViewBinder<MoblieBindOpenPlatformActivity> {
  @Override public Unbinder bind(Finder finder, MoblieBindOpenPlatformActivity target, Object source) {
    return new MoblieBindOpenPlatformActivity_ViewBinding<>(target, finder, source);
  }
}
