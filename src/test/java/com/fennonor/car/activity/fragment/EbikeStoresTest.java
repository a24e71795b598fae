/*
 * Exercises the store map tab of MainActivity against a local ApiServer, with the device placed at
 * a fixed GPS position before the activity starts. The helpers read store ids from the map markers
 * and open a store's detail by clicking its marker. They also draw frames so that the detail
 * panel's slide has time to run. Tests wait for the expected marker list, then act on the filter,
 * the city picker, the location and zoom buttons, and the detail rows.
 */
package com.fennonor.car.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.MapView;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.fennonor.car.R;
import com.fennonor.car.TestSupport;
import com.fennonor.car.activity.MainActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store map tab of MainActivity and the store detail over it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EbikeStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    private MainActivity main;
    private EbikeStoresFragment stores;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn(context, server, "10001");
        // the device stands at store E1 in Wuxi (WGS-84)
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.574);
        location.setLongitude(120.302);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The last known location must be set before setup, because the fragment reads the
        // position when it loads.
        main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Tabs are added under the tag "tab" followed by their index, so tab 1 is found as "tab1".
        stores = (EbikeStoresFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    private List<String> shownStores() {
        List<String> ids = new ArrayList<>();
        // Marker order is kept, so the ids are compared in the order the map holds them.
        for (MapView.Marker marker : stores.mMapView.getMarkers()) {
            ids.add(((EbikeStore) marker.getExtraInfo()).getId());
        }
        return ids;
    }

    private void awaitStores(String ids) throws Exception {
        // Comparing against the list's toString form, such as "[E1, E2]", checks both which stores
        // are shown and their order.
        TestSupport.idleUntil(() -> shownStores().toString().equals(ids));
    }

    private void pickCity(String city) throws Exception {
        stores.showCityListLayout.performClick();
        // The city picker itself never runs. The test only checks that the right activity was
        // started and then returns its result with the picked_city extra.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("picked_city", city));
    }

    /**
     * Taps the marker of the store and lets the detail panel slide up.
     */
    private EbikeStoreDetailFragment openDetail(String id) {
        // Every marker with a matching id is clicked. Since store ids are distinct, that is one
        // click.
        for (MapView.Marker marker : stores.mMapView.getMarkers()) {
            if (((EbikeStore) marker.getExtraInfo()).getId().equals(id)) {
                marker.performClick();
            }
        }
        frames();
        // Returns null once no detail fragment is attached.
        return (EbikeStoreDetailFragment) stores.getChildFragmentManager().findFragmentById(R.id.storeDetailLayout);
    }

    /**
     * A second of screen frames: the panel slides as it is drawn.
     */
    private void frames() {
        View screen = main.getWindow().getDecorView();
        // Drawing requires the decor view to be laid out already, because the bitmap takes its
        // width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the clock by 960 ms, with a draw before each step.
        for (int i = 0; i < 60; i++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String text(EbikeStoreDetailFragment detail, int id) {
        return ((TextView) detail.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void storesAroundTheUserOrInAPickedCity() throws Exception {
        awaitStores("[E1, E2]");
        Location user = EbikeStoresFragment.userLocation;
        // GCJ-02 of the device's WGS-84 position
        assertEquals(31.57210, user.getLatitude(), 1e-5);
        // At first the map is centred on the user's converted position.
        assertEquals(user.getLongitude(), stores.mMapView.getCenterLon(), 0);

        pickCity("苏州");
        awaitStores("[E4, E5]");
        assertEquals("苏州", stores.toolbarTitle.getText().toString());
        // After a city is picked, the map centres on that city and the nearby stores give way to
        // the city's stores.
        assertEquals(31.302, stores.mMapView.getCenterLat(), 0);

        stores.myLocView.performClick();
        awaitStores("[E1, E2]");
        assertEquals(user.getLatitude(), stores.mMapView.getCenterLat(), 0);

        float zoom = stores.mMapView.getZoom();
        stores.mZoomControlView.getChildAt(0).performClick();
        // The first child of the zoom control zooms in one level.
        assertEquals(zoom + 1, stores.mMapView.getZoom(), 0);
    }

    @Test
    public void aTypeFilterNarrowsTheStoresAndCloseRestoresThem() throws Exception {
        awaitStores("[E1, E2]");
        stores.btnFilter.performClick();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the type list is chosen by calling onItemClick directly, which leaves only the
        // matching store on the map.
        types.onItemClick(types.getListView(), types.getListView().getAdapter().getView(1, null, types.getListView()), 1, 1);
        assertEquals("[E2]", shownStores().toString());
        assertEquals(View.VISIBLE, stores.filterValueLayout.getVisibility());
        assertEquals("换电柜", stores.filterValue.getText().toString());

        // Closing the filter puts back the full set of stores and hides the filter label.
        stores.btnClose.performClick();
        assertEquals("[E1, E2]", shownStores().toString());
        assertEquals(View.GONE, stores.filterValueLayout.getVisibility());
    }

    @Test
    public void aTappedStoreOpensItsDetail() throws Exception {
        awaitStores("[E1, E2]");
        EbikeStoreDetailFragment detail = openDetail("E1");
        assertEquals("芬诺电动车梁溪店", text(detail, R.id.tvName));
        assertEquals("芬诺", text(detail, R.id.tvBrand));
        assertEquals("电单车商家", text(detail, R.id.tvEbikeStoreType));
        assertEquals("08:30~18:00", text(detail, R.id.tvBusinessTime));
        assertEquals("无锡市梁溪区中山路100号", text(detail, R.id.tvAddress));
        assertEquals("051081000001", text(detail, R.id.tv_phone));
    }

    @Test
    public void aSiteHidesItsEmptyRowsAndShowsItsRoundIcon() throws Exception {
        pickCity("无锡");
        // Picking the city lists a third store, E3, that was not shown around the user.
        awaitStores("[E1, E2, E3]");
        EbikeStoreDetailFragment detail = openDetail("E3");
        assertEquals("美团骑手站", text(detail, R.id.tvEbikeStoreType));
        // E3 has no brand, so its brand row is hidden, while the phone row stays visible.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.brandLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.phoneLayout).getVisibility());
        assertEquals(R.drawable.ic_mt_circle, shadowOf(detail.headImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void navigationWithTheBaiduMapAppOrItsDownload() throws Exception {
        awaitStores("[E1, E2]");
        EbikeStoreDetailFragment detail = openDetail("E2");
        detail.addressLayout.performClick();
        // With the map app not installed, tapping the address offers its download.
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.getContentView().getText().toString().contains("百度地图客户端"));
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // getNextStartedActivity also removes the intent it returns, so the later check sees only
        // the navigation intent.
        assertEquals("http://shouji.baidu.com/software/21921487.html", download.getDataString());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Once the package is registered, the same tap starts bike navigation from the user's
        // converted position to E2's coordinates.
        shadowOf(context.getPackageManager()).installPackage(baiduMap);
        detail.addressLayout.performClick();
        Location user = EbikeStoresFragment.userLocation;
        assertEquals("baidumap://map/bikenavi?origin=" + user.getLatitude() + "," + user.getLongitude()
                + "&destination=31.561,120.311", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void callWithThePhonePermission() throws Exception {
        awaitStores("[E1, E2]");
        EbikeStoreDetailFragment detail = openDetail("E1");
        // The permission is granted before the tap, so a call intent is started for the store's
        // number.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.phoneLayout.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:051081000001", call.getDataString());
    }

    @Test
    public void backCollapsesTheDetailAndRemovesIt() throws Exception {
        awaitStores("[E1, E2]");
        openDetail("E1");
        // Back first collapses the panel. After the frames, the detail fragment is removed and the
        // activity keeps running.
        main.onBackPressed();
        frames();
        assertNull(stores.getChildFragmentManager().findFragmentById(R.id.storeDetailLayout));
        assertFalse(main.isFinishing());
    }
}
