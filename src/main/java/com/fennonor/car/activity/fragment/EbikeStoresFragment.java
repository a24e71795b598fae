/*
 * Shows stores on a map, either around the user or in a picked city, with an optional type filter
 * and a detail panel per store. Every request goes through loadStores, which replaces stores.
 * showStores then redraws the markers from stores and storeType, so changing the filter never
 * fetches again. The user's position comes from the host MainActivity and is also published in the
 * static userLocation. The message badge view is registered with the shared BadgeBus only while
 * the fragment is resumed.
 */
package com.fennonor.car.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.baidu.mapapi.map.MapView;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.resp.GetEbikeStoresResp;
import com.fennonor.car.R;
import com.fennonor.car.StoreTypeEnum;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.MainActivity;
import com.fennonor.car.model.Gps;
import com.fennonor.car.utils.BadgeBus;
import com.fennonor.car.utils.ToastUtil;
import com.fennonor.car.widgets.ZoomControlView;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网点地图：用户附近或所选城市的网点，可按类型筛选，点网点标记显示网点详情。
 */
public class EbikeStoresFragment extends BaseFragment {

    // 附近网点的范围（米）
    private static final String DISTANCE = "5000";

    /**
     * 用户的位置（GCJ-02），网点详情以它为导航起点；未定位时为 null。
     */
    public static Location userLocation;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.myLocView)
    ImageView myLocView;
    @BindView(R.id.applyForVipLayout)
    RelativeLayout applyForVipLayout;
    @BindView(R.id.applyForVipImage)
    ImageView applyForVipImage;
    @BindView(R.id.btnFilter)
    ImageView btnFilter;
    @BindView(R.id.filterValueLayout)
    LinearLayout filterValueLayout;
    @BindView(R.id.filterValue)
    TextView filterValue;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.map_zoomcontrol)
    ZoomControlView mZoomControlView;
    @BindView(R.id.msgBadge)
    View msgBadge;
    @BindView(R.id.showCityListLayout)
    LinearLayout showCityListLayout;
    @BindView(R.id.dropdown)
    ImageView dropDown;
    @BindView(R.id.applyNote)
    TextView applyNote;

    /**
     * The last loaded stores, unfiltered; filtering only decides which of them get markers.
     */
    private List<EbikeStore> stores = new ArrayList<>();

    // 筛选的网点类型，null 为全部
    private StoreTypeEnum storeType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebike_stores, container, false);
        ButterKnife.bind(this, view);
        initToolbar(toolbar);
        mZoomControlView.setMapView(mMapView);
        // The marker's extra info is the EbikeStore passed to addMarker in showStores, so the cast
        // recovers the store that was clicked.
        mMapView.setOnMarkerClickListener(marker -> {
            showStoreDetail((EbikeStore) marker.getExtraInfo());
            return true;
        });
        showCityListLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CityPickerActivity.class);
            // The city currently shown in the toolbar is passed to the picker under CITY.
            intent.putExtra("CITY", toolbarTitle.getText().toString());
            // 112 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 112);
        });
        btnFilter.setOnClickListener(v -> selectStoreType());
        // Closing the filter label clears storeType and shows all loaded stores again.
        btnClose.setOnClickListener(v -> filter(null));
        myLocView.setOnClickListener(v -> showUserArea());
        // The first view shows the user's area right away. Without a GPS fix, the map stays as it
        // is and no stores load.
        showUserArea();
        return view;
    }

    /**
     * 地图移到用户的位置，显示所在城市和附近的网点。
     */
    private void showUserArea() {
        // The host must be a MainActivity. A null fix means there is no position yet, so nothing
        // changes, including userLocation.
        Gps gps = ((MainActivity) getActivity()).getUserGps();
        if (gps == null) {
            return;
        }
        // userLocation is rebuilt from the converted GCJ-02 values, matching what the map is
        // centred on.
        userLocation = new Location(LocationManager.GPS_PROVIDER);
        userLocation.setLatitude(gps.getGcjLat());
        userLocation.setLongitude(gps.getGcjLon());
        setToolbarTitle(gps.getCity());
        mMapView.setCenter(gps.getGcjLat(), gps.getGcjLon());
        // Nearby stores are requested with longitude before latitude, both as strings, within
        // DISTANCE metres. toStores is false because the map is already centred on the user.
        loadStores(RKServices.getUserService().getEbikeStores(getActivity(),
                String.valueOf(gps.getGcjLon()), String.valueOf(gps.getGcjLat()), DISTANCE), false);
    }

    /**
     * @param toStores 地图移到第一个网点（所选城市）
     */
    private void loadStores(Observable<GetEbikeStoresResp> request, boolean toStores) {
        addSub(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A null list becomes empty, so showStores then only clears the map.
                    stores = resp.getList() == null ? new ArrayList<>() : resp.getList();
                    // Only city searches recentre the map, on the first store returned. An empty
                    // result leaves the map where it was.
                    if (toStores && !stores.isEmpty()) {
                        mMapView.setCenter(stores.get(0).getLat(), stores.get(0).getLon());
                    }
                    showStores();
                }, e -> ToastUtil.showInfoToast(getActivity(), e.getMessage(), ToastUtil.Position.TOP)));
    }

    private void showStores() {
        // All markers are cleared first, so redrawing after a filter change leaves no stale
        // markers.
        mMapView.clear();
        for (EbikeStore store : stores) {
            // A store is shown when no filter is set or when its type equals the filter's code.
            // For example, with storeType null every store gets a marker.
            if (storeType == null || store.getType() == storeType.getCode()) {
                mMapView.addMarker(store.getLat(), store.getLon(), store);
            }
        }
    }

    private void selectStoreType() {
        // Dialog rows follow enum order, so the clicked index which maps straight back to
        // types[which].
        StoreTypeEnum[] types = StoreTypeEnum.values();
        String[] descs = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            descs[i] = types[i].getDesc();
        }
        new AlertDialogWrapper.Builder(getActivity())
                .setTitle("网点类型")
                .setItems(descs, (dialog, which) -> filter(types[which]))
                .show();
    }

    private void filter(StoreTypeEnum type) {
        storeType = type;
        // null hides the filter label; any type shows its description.
        filterValue.setText(type == null ? "" : type.getDesc());
        filterValueLayout.setVisibility(type == null ? View.GONE : View.VISIBLE);
        showStores();
    }

    private void showStoreDetail(EbikeStore store) {
        EbikeStoreDetailFragment detail = new EbikeStoreDetailFragment();
        detail.setEbikeStore(store);
        // The detail is added as a child fragment in storeDetailLayout, so its lifecycle follows
        // this fragment's.
        getChildFragmentManager().beginTransaction().add(R.id.storeDetailLayout, detail).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a completed pick counts; cancelling the picker leaves the title and stores as they
        // were.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            setToolbarTitle(city);
            // toStores is true here, so once the stores arrive the map centres on the first store
            // of the picked city.
            loadStores(RKServices.getUserService().getEbikeStoresByCity(getActivity(), city, "1", "999"), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BadgeBus badgeBus = WisdomFennonorApplication.getBadgeBus(getContext());
        if (badgeBus != null) {
            // The badge is registered on resume and removed on pause, so it is only updated while
            // the page is showing. When getBadgeBus returns null, both steps are skipped.
            badgeBus.add(msgBadge);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BadgeBus badgeBus = WisdomFennonorApplication.getBadgeBus(getContext());
        if (badgeBus != null) {
            badgeBus.remove(msgBadge);
        }
    }
}
