/*
 * Binds UserLoginActivity's two login buttons and its title text from the given source, and nulls
 * them out on unbind. A missing or mistyped view fails at bind time.
 */
package com.fennonor.car.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fennonor.car.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  public UserLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wechatLoginBtn = finder.findRequiredViewAsType(source, R.id.wechatLoginBtn, "field 'wechatLoginBtn'", LinearLayout.class);
    target.alipayLoginBtn = finder.findRequiredViewAsType(source, R.id.alipayLoginBtn, "field 'alipayLoginBtn'", LinearLayout.class);
    target.apptitle = finder.findRequiredViewAsType(source, R.id.apptitle, "field 'apptitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wechatLoginBtn = null;
    target.alipayLoginBtn = null;
    target.apptitle = null;

    this.target = null;
  }
}
