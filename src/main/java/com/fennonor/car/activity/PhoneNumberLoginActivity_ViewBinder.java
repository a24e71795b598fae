/*
 * Creates the view binding for PhoneNumberLoginActivity by passing the target, finder and source
 * to PhoneNumberLoginActivity_ViewBinding.
 */
package com.fennonor.car.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneNumberLoginActivity_ViewBinder implements ViewBinder<PhoneNumberLoginActivity> {
  @Override public Unbinder bind(Finder finder, PhoneNumberLoginActivity target, Object source) {
    return new PhoneNumberLoginActivity_ViewBinding<>(target, finder, source);
  }
}
