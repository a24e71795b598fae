/*
 * Wires the view fields of an EbikeStoresFragment to the views of an inflated layout and later
 * releases them. The constructor looks up each field's view by resource id in source, checking its
 * class where one is given. The fields stay set until unbind clears them and drops the target
 * reference, after which the binding cannot be used again.
 */
package com.fennonor.car.activity.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.fennonor.car.R;
import com.fennonor.car.widgets.ZoomControlView;

/**
 * The type parameter lets the same binding serve EbikeStoresFragment or any subclass of it,
 * writing the fields that class declares.
 */
public class EbikeStoresFragment_ViewBinding<T extends EbikeStoresFragment> implements Unbinder {
  protected T target;

  public EbikeStoresFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: the finder fails with a message naming the field when the id is
    // absent, and the typed variant also checks the view's class, so a layout mismatch surfaces
    // here rather than as a later null.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.myLocView = finder.findRequiredViewAsType(source, R.id.myLocView, "field 'myLocView'", ImageView.class);
    target.applyForVipLayout = finder.findRequiredViewAsType(source, R.id.applyForVipLayout, "field 'applyForVipLayout'", RelativeLayout.class);
    target.applyForVipImage = finder.findRequiredViewAsType(source, R.id.applyForVipImage, "field 'applyForVipImage'", ImageView.class);
    target.btnFilter = finder.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
    target.filterValueLayout = finder.findRequiredViewAsType(source, R.id.filterValueLayout, "field 'filterValueLayout'", LinearLayout.class);
    target.filterValue = finder.findRequiredViewAsType(source, R.id.filterValue, "field 'filterValue'", TextView.class);
    target.btnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.mZoomControlView = finder.findRequiredViewAsType(source, R.id.map_zoomcontrol, "field 'mZoomControlView'", ZoomControlView.class);
    // msgBadge is kept as a plain View, so no class check is made for it.
    target.msgBadge = finder.findRequiredView(source, R.id.msgBadge, "field 'msgBadge'");
    target.showCityListLayout = finder.findRequiredViewAsType(source, R.id.showCityListLayout, "field 'showCityListLayout'", LinearLayout.class);
    target.dropDown = finder.findRequiredViewAsType(source, R.id.dropdown, "field 'dropDown'", ImageView.class);
    target.applyNote = finder.findRequiredViewAsType(source, R.id.applyNote, "field 'applyNote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mMapView = null;
    target.myLocView = null;
    target.applyForVipLayout = null;
    target.applyForVipImage = null;
    target.btnFilter = null;
    target.filterValueLayout = null;
    target.filterValue = null;
    target.btnClose = null;
    target.mZoomControlView = null;
    target.msgBadge = null;
    target.showCityListLayout = null;
    target.dropDown = null;
    target.applyNote = null;

    // Clearing the target last marks this binding as spent, so the guard above rejects any later
    // call.
    this.target = null;
  }
}
