// PLACEHOLDER until issue 10
package com.fennonor.car.activity.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EbikeStoresFragment extends BaseFragment {
    public static android.location.Location userLocation;
    android.support.v7.widget.Toolbar toolbar;
    com.baidu.mapapi.map.MapView mMapView;
    ImageView myLocView;
    RelativeLayout applyForVipLayout;
    ImageView applyForVipImage;
    ImageView btnFilter;
    LinearLayout filterValueLayout;
    TextView filterValue;
    ImageView btnClose;
    com.fennonor.car.widgets.ZoomControlView mZoomControlView;
    android.view.View msgBadge;
    LinearLayout showCityListLayout;
    ImageView dropDown;
    TextView applyNote;
}
