/*
 * Connects a RealNameActivity to its layout. The constructor looks up the toolbar, the step view
 * and, for each of the three photo slots, its image view and its note text, and stores each on the
 * target's matching field. findRequiredViewAsType stops binding with an exception when a view is
 * missing or of another type.
 */
package com.fennonor.car.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fennonor.car.R;
import com.fennonor.car.widgets.StepView;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  public RealNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stepView = finder.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    target.idImage = finder.findRequiredViewAsType(source, R.id.idImage, "field 'idImage'", ImageView.class);
    target.takePicNote = finder.findRequiredViewAsType(source, R.id.takePicNote, "field 'takePicNote'", TextView.class);
    target.idBackImage = finder.findRequiredViewAsType(source, R.id.idBackImage, "field 'idBackImage'", ImageView.class);
    target.takeBackPicNote = finder.findRequiredViewAsType(source, R.id.takeBackPicNote, "field 'takeBackPicNote'", TextView.class);
    target.idHandImage = finder.findRequiredViewAsType(source, R.id.idHandImage, "field 'idHandImage'", ImageView.class);
    target.takeHandPicNote = finder.findRequiredViewAsType(source, R.id.takeHandPicNote, "field 'takeHandPicNote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.stepView = null;
    target.idImage = null;
    target.takePicNote = null;
    target.idBackImage = null;
    target.takeBackPicNote = null;
    target.idHandImage = null;
    target.takeHandPicNote = null;

    // Clearing target last is what makes the check above reject any later call; the view fields
    // are nulled so the activity no longer holds them.
    this.target = null;
  }
}
