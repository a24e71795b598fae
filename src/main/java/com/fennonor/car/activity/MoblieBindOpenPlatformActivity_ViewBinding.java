/*
 * Connects a MoblieBindOpenPlatformActivity to its views. The constructor looks up the toolbar and
 * the username and password fields in source and assigns them to the target, and it wires clicks
 * on the register view to target.register() through a DebouncingOnClickListener. unbind() undoes
 * this by nulling the fields, removing the click listener and dropping the target.
 */
package com.fennonor.car.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fennonor.car.R;

public class MoblieBindOpenPlatformActivity_ViewBinding<T extends MoblieBindOpenPlatformActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener from the same view it was attached to.
   */
  private View view2131296851;

  public MoblieBindOpenPlatformActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", MaterialEditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    view = finder.findRequiredView(source, R.id.register, "method 'register'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.username = null;
    target.password = null;

    view2131296851.setOnClickListener(null);
    view2131296851 = null;

    this.target = null;
  }
}
