/*
 * Tests the garage tab and the riding-records tab of MainActivity against a local ApiServer. Each
 * tab() call builds a new MainActivity, clicks the tab at the given index and returns that tab's
 * fragment. Every host is kept so that tearDown can destroy it. Tests wait on view text or adapter
 * rows, with helpers that return null or empty until data arrives. The tests edit the server's
 * state and then post an event or call refresh to see the change.
 */
package com.fennonor.car.activity.fragment;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.fennonor.car.R;
import com.fennonor.car.TestSupport;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.MainActivity;
import com.fennonor.car.model.MessageEvent;
import com.fennonor.car.utils.UePreferenceUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The garage and riding-records tabs of the app, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageAndRideRecordsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    /**
     * Every MainActivity built by tab() is recorded here, so tearDown can destroy all of them,
     * including several from one test.
     */
    private final List<ActivityController<MainActivity>> hosts = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // GarageFragment stays on the EventBus until it is detached.
        for (ActivityController<MainActivity> host : hosts) {
            host.destroy();
        }
    }

    /** Starts the app and opens the tab at index, as a user does. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int index) {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        hosts.add(host);
        ((RadioGroup) host.get().findViewById(R.id.tabs)).getChildAt(index).performClick();
        return (T) host.get().getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    private static Fragment shown(GarageFragment garage) {
        // The garage shows either a UE's page or EmptyFragment inside R.id.parent.
        return garage.getChildFragmentManager().findFragmentById(R.id.parent);
    }

    private static String text(Fragment fragment, int id) {
        // Each step passes null on when something is missing, so idleUntil can poll before the
        // fragment, its view or the TextView exists.
        View view = fragment == null ? null : fragment.getView();
        TextView textView = view == null ? null : view.findViewById(id);
        return textView == null ? null : textView.getText().toString();
    }

    @Test
    public void garageShowsTheFirstUeAndItsVehicleData() throws Exception {
        TestSupport.signIn(context, server, "10001");
        GarageFragment garage = tab(3);
        TestSupport.idleUntil(() -> "剩余电量：80%".equals(text(shown(garage), R.id.remainCapacity)));
        assertEquals("已锁车", text(shown(garage), R.id.lockStatus));
        assertEquals("车库", text(shown(garage), R.id.toolbar_title));
        // With no UE chosen yet, the first UE is shown and its serial number is saved as the
        // selection.
        assertEquals("SN10001A", UePreferenceUtils.getSelectedUeSn(context));
    }

    @Test
    public void garageShowsTheSelectedUe() throws Exception {
        TestSupport.signIn(context, server, "10001");
        UePreferenceUtils.setSelectedUeSn(context, "SN10001B");
        GarageFragment garage = tab(3);
        TestSupport.idleUntil(() -> "剩余电量：100%".equals(text(shown(garage), R.id.remainCapacity)));
        assertEquals("未锁车", text(shown(garage), R.id.lockStatus));
        // A serial number saved beforehand picks the second UE, which reports 100% and not locked.
        assertEquals("SN10001B", WisdomFennonorApplication.getCurrentUeInfo(context).getUeSn());
    }

    @Test
    public void garageIsEmptySignedOutOrWithoutUes() throws Exception {
        GarageFragment signedOut = tab(3);
        TestSupport.idleUntil(() -> shown(signedOut) instanceof EmptyFragment);
        assertEquals("车库", text(shown(signedOut), R.id.toolbar_title));

        // The cache still lists both UEs, the server none any more: the server's answer comes last.
        TestSupport.signIn(context, server, "10001");
        // Fetching from the server and blocking on the first result fills the cache with both UEs.
        // Only then are they removed from the server.
        RKServices.getUserService().getUEList(context, 0, 999, DataSource.SERVER).toBlocking().first();
        server.state().list("ues").remove(server.state().find("ues", "ueSn", "SN10001A"));
        server.state().list("ues").remove(server.state().find("ues", "ueSn", "SN10001B"));
        GarageFragment withoutUes = tab(3);
        TestSupport.idleUntil(() -> shown(withoutUes) instanceof EmptyFragment);
        // Once the empty answer arrives, the application reports no current UE.
        assertEquals(null, WisdomFennonorApplication.getCurrentUeInfo(context));
    }

    @Test
    public void refreshEventReloadsTheGarage() throws Exception {
        TestSupport.signIn(context, server, "10001");
        GarageFragment garage = tab(3);
        TestSupport.idleUntil(() -> "剩余电量：80%".equals(text(shown(garage), R.id.remainCapacity)));

        // After the server's value for SN10001A changes, the event reloads it. The label is
        // expected to read 10%.
        server.state().find("ues", "ueSn", "SN10001A").getAsJsonObject("ebikeReportData").addProperty("remainCapacity", "0A");
        EventBus.getDefault().post(new MessageEvent("REFRESH_CURRENT_UE"));
        TestSupport.idleUntil(() -> "剩余电量：10%".equals(text(shown(garage), R.id.remainCapacity)));
    }

    private EbikeStatisticsFragment openRideRecords() {
        TestSupport.signIn(context, server, "10001");
        // Ride records are read for a fixed UE, SN10001A.
        UePreferenceUtils.setSelectedUeSn(context, "SN10001A");
        return tab(4);
    }

    @Test
    public void segmentedControlAndPagesStayInStep() {
        EbikeStatisticsFragment statistics = openRideRecords();
        ViewPager viewPager = statistics.getView().findViewById(R.id.viewPager);
        RadioGroup segmented = statistics.getView().findViewById(R.id.segmented);
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(R.id.btn_statistic, segmented.getCheckedRadioButtonId());

        statistics.getView().findViewById(R.id.btn_ride).performClick();
        assertEquals(1, viewPager.getCurrentItem());

        // A swipe back to page 0 also checks the statistics button again, so the pager and the
        // segmented control stay in step both ways.
        swipeRight(viewPager);
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(R.id.btn_statistic, segmented.getCheckedRadioButtonId());
    }

    private static List<Object> rows(EbikeStatisticsFragment statistics, Class<?> page) {
        List<Object> rows = new ArrayList<>();
        for (Fragment fragment : statistics.getChildFragmentManager().getFragments()) {
            // Only fragments of the asked class count. Each one's root view is taken as a
            // ListView, and its adapter items are collected.
            ListAdapter adapter = page.isInstance(fragment) ? ((ListView) fragment.getView()).getAdapter() : null;
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                rows.add(adapter.getItem(i));
            }
        }
        return rows;
    }

    @Test
    public void eachPageShowsTheServersRecordsWhenShown() throws Exception {
        EbikeStatisticsFragment statistics = openRideRecords();
        TestSupport.idleUntil(() -> rows(statistics, DrivingRecordFragment.class).size() == 4);
        // The first driving record carries today's date, so the expected text is built from
        // LocalDate.now().
        assertEquals(LocalDate.now() + " 17:30:00-17:50:00  4.2公里  20分钟", rows(statistics, DrivingRecordFragment.class).get(0));
        // The statistics page has loaded nothing yet, because it fetches only when shown.
        assertTrue(rows(statistics, UserStatisticsFragment.class).isEmpty());

        statistics.getView().findViewById(R.id.btn_ride).performClick();
        TestSupport.idleUntil(() -> !rows(statistics, UserStatisticsFragment.class).isEmpty());
        List<Object> rows = rows(statistics, UserStatisticsFragment.class);
        assertEquals("骑行天数：3天", rows.get(0));
        assertEquals("骑行次数：5次", rows.get(1));
        assertEquals("总里程：27.9公里", rows.get(2));
        assertTrue(rows.contains("里程0-5公里：3次"));
        assertTrue(rows.contains("最高速度25km/h以上：2次"));
    }

    @Test
    public void refreshReloadsTheCurrentPage() throws Exception {
        EbikeStatisticsFragment statistics = openRideRecords();
        TestSupport.idleUntil(() -> rows(statistics, DrivingRecordFragment.class).size() == 4);

        // Copying an existing record and changing only its keyTime adds a fifth ride to the
        // server's list.
        JsonObject ride = server.state().find("rideRecords", "keyTime", "17:30:00").deepCopy();
        ride.addProperty("keyTime", "21:00:00");
        server.state().list("rideRecords").add(ride);
        // refresh() reloads the page on display, which is the driving records page.
        statistics.refresh();
        TestSupport.idleUntil(() -> rows(statistics, DrivingRecordFragment.class).size() == 5);
    }

    private static void swipeRight(ViewPager viewPager) {
        // Idling first finishes layout, so the pager has a height for the touch y.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        int y = viewPager.getHeight() / 2;
        // The finger goes down at x 10, moves in five steps of 50 px and lifts at x 260, 60 ms
        // later. The pager takes this 250 px rightward drag as a swipe to the previous page.
        viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 50, y, 0));
        }
        viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 260, y, 0));
    }
}
