package com.fennonor.car.activity.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.fennonor.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the fourteen ButterKnife-bound fields of an EbikeStoreDetailFragment to the views of the
 * inflated layout by ID, and sets every one of them back to null on unbind. Lookups run in field
 * order and each is required. The first missing view, or the first view that is not of the
 * requested class, ends binding with an exception and leaves the later fields unset.
 */
public class EbikeStoreDetailFragment_ViewBinding<T extends EbikeStoreDetailFragment> implements Unbinder {
  protected T target;

  public EbikeStoreDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headImage = finder.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The SlidingUpPanelLayout with id sliding_layout goes into mLayout, which the fragment uses
    // for every panel state change and for its slide listener.
    target.mLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBrand = finder.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvEbikeStoreType = finder.findRequiredViewAsType(source, R.id.tvEbikeStoreType, "field 'tvEbikeStoreType'", TextView.class);
    target.tvBusinessTime = finder.findRequiredViewAsType(source, R.id.tvBusinessTime, "field 'tvBusinessTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The address and phone rows are the two views the fragment makes clickable, so both must be
    // bound before it attaches its click listeners.
    target.addressLayout = finder.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.phoneLayout = finder.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.brandLayout = finder.findRequiredViewAsType(source, R.id.brandLayout, "field 'brandLayout'", LinearLayout.class);
    target.businessTimeLayout = finder.findRequiredViewAsType(source, R.id.businessTimeLayout, "field 'businessTimeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;
    target.toolbar = null;
    target.mLayout = null;
    target.tvName = null;
    target.tvBrand = null;
    target.tvEbikeStoreType = null;
    target.tvBusinessTime = null;
    target.tvAddress = null;
    target.contact = null;
    target.tv_phone = null;
    target.addressLayout = null;
    target.phoneLayout = null;
    target.brandLayout = null;
    target.businessTimeLayout = null;

    // Clearing target last is what makes the guard above fire on any repeat call.
    this.target = null;
  }
}
