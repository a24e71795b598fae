/*
 * Fills the six annotated view fields of RealNameInfoActivity by id when bound, and sets them back
 * to null on unbind.
 */
package com.fennonor.car.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fennonor.car.R;
import com.fennonor.car.widgets.StepView;

public class RealNameInfoActivity_ViewBinding<T extends RealNameInfoActivity> implements Unbinder {
  protected T target;

  public RealNameInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stepView = finder.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    target.realNameEditText = finder.findRequiredViewAsType(source, R.id.realNameEditText, "field 'realNameEditText'", TextView.class);
    target.idCardEditText = finder.findRequiredViewAsType(source, R.id.idCardEditText, "field 'idCardEditText'", TextView.class);
    target.cityEditText = finder.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", MaterialEditText.class);
    target.storesEditText = finder.findRequiredViewAsType(source, R.id.storesEditText, "field 'storesEditText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.stepView = null;
    target.realNameEditText = null;
    target.idCardEditText = null;
    target.cityEditText = null;
    target.storesEditText = null;

    this.target = null;
  }
}
