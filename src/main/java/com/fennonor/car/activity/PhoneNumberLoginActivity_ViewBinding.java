/*
 * Binds PhoneNumberLoginActivity's toolbar, phone number and password fields, and submit button
 * from the given source, then clears them again on unbind. Each lookup is required and typed, so a
 * missing view or a view of the wrong class fails at bind time rather than later.
 */
package com.fennonor.car.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fennonor.car.R;

public class PhoneNumberLoginActivity_ViewBinding<T extends PhoneNumberLoginActivity> implements Unbinder {
  protected T target;

  public PhoneNumberLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    target.pwd = finder.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", MaterialEditText.class);
    target.submit = finder.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.phoneNumber = null;
    target.pwd = null;
    target.submit = null;

    this.target = null;
  }
}
