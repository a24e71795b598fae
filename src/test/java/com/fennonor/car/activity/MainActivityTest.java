/*
 * Drives MainActivity in Robolectric against the ApiServer rule. It covers the tabs and unread
 * badge after start, and the home and mall WebView URLs with and without a stored token. It also
 * covers where the add-battery button leads (login, real name or the QR scanner), the JavaScript
 * bridge, and deleting messages. Results of other activities are fed back with receiveResult, and
 * work that ends on the main thread is awaited with TestSupport.idleUntil. Whether
 * TestSupport.signIn runs before the activity is built decides which branch each test sees.
 */
package com.fennonor.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalbetia.rkserverapi.po.User;
import com.fennonor.car.AppStart;
import com.fennonor.car.R;
import com.fennonor.car.TestSupport;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.utils.BadgeBus;
import com.google.zxing.client.android.CaptureActivity;
import com.zaaach.citypicker.CityPickerActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();

    @Test
    public void startShowsTheFiveTabsTheUnreadBadgeAndTheSignedInHomePage() throws Exception {
        User user = TestSupport.signIn(context, server, "10001");
        Activity main = AppStart.launch();
        View badge = main.findViewById(R.id.msgBadge);
        TestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE);

        List<String> texts = AppStart.shownTexts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.containsAll(Arrays.asList("首页", "网点", "商城", "车库", "骑记", "刷新", "消息", "添加电池")));
        // With a user stored, the home URL puts the token before the fixed query parameters.
        assertEquals("https://h5.example:8200/#/devices?token=" + user.getToken() + "&firm=ZGRk&model=newPage",
                ((WebView) main.findViewById(R.id.webView)).getUrl());
    }

    private static MainActivity main() {
        // Builds MainActivity directly rather than through the launcher, and takes it through
        // setup to the resumed state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void signedOutHomeHasNoTokenAndAddOpensTheLogin() {
        MainActivity main = main();
        assertEquals("https://h5.example:8200/#/devices?firm=ZGRk&model=newPage",
                ((WebView) main.findViewById(R.id.webView)).getUrl());

        // With no signed-in user, the add button starts the login screen for a result.
        main.findViewById(R.id.fab).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFailedHomePageShowsTheErrorPageUntilResumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.webView);
        String url = web.getUrl();
        // The WebViewClient's error callback is called directly, as a failed host lookup for the
        // loaded URL, and the bundled error page replaces it. Pausing, resuming and idling the
        // looper then loads the original URL again.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", url);
        assertEquals("file:///android_asset/html.bundle/neterror_tab.html", web.getUrl());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, web.getUrl());
    }

    @Test
    public void addBatteryWithoutRealNameOpensTheRealNameScreen() throws Exception {
        TestSupport.signIn(context, server, "10001");
        MainActivity main = main();
        // The toast and the real-name screen show that seed user 10001 is not real-name verified.
        // The scan test signs in 10002, which is.
        main.findViewById(R.id.fab).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("实名后才能租赁电池哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addBatteryWithRealNameScansAndOpensTheProductOfAKnownSerial() throws Exception {
        String token = TestSupport.signIn(context, server, "10002").getToken();
        MainActivity main = main();
        // A known serial opens the product page in WebContentActivity, with the token and serial
        // in the URL. The unknown serial SN404 only shows a toast.
        scan(main, "SN90001", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example:8200/#/products-v0/P100?token=" + token + "&firm=ZGRk&ccuSn=SN90001&pay2=true",
                page.getStringExtra("TAG_URL"));

        scan(main, "SN404", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("序列号对应产品不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks add, waits for the scanner intent and checks it targets CaptureActivity. It then
     * returns the serial in the RESULT extra as the scanner would, and waits for done.
     */
    private static void scan(MainActivity main, String serial, Callable<Boolean> done) throws Exception {
        main.findViewById(R.id.fab).performClick();
        // The one-element array lets the lambda keep the intent it took, because
        // getNextStartedActivity removes it from the queue.
        Intent[] scanner = new Intent[1];
        TestSupport.idleUntil(() -> (scanner[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CaptureActivity.class.getName(), scanner[0].getComponent().getClassName());
        shadowOf(main).receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("RESULT", serial));
        TestSupport.idleUntil(done);
    }

    @Test
    public void jsBridgeOpensOrdersAndFindsNoBatteryWithoutBluetooth() throws Exception {
        User user = TestSupport.signIn(context, server, "10001");
        MainActivity main = main();
        // The bridge is the object registered on the WebView under nativeObj, so calling it here
        // does what a page script call would.
        Object bridge = shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("nativeObj");
        call(bridge, "startNewPage", "5");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example:8200/#/orders/5?token=" + user.getToken() + "&firm=ZGRk",
                page.getStringExtra("TAG_URL"));

        call(bridge, "findBettery");
        // No Bluetooth device is connected under Robolectric, so the bridge call only reports the
        // failed connection in a toast.
        assertEquals("蓝牙连接失败，请重连", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Invokes, by reflection, every public method with that name, passing the given arguments.
     * getMethods also lists inherited public methods.
     */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
    }

    @Test
    public void mallUrlCarriesCityAndLocationAndFollowsThePickedCity() {
        String token = TestSupport.signIn(context, server, "10001").getToken();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(120.3);
        // The last known GPS location is set before the activity is built, so the mall URL picks
        // up that location.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MainActivity main = main();
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        View mall = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        WebView web = mall.findViewById(R.id.webView1);
        String start = "https://mall.example:8200/#/products?token=" + token + "&firm=ZGRk&model=newPage&city=";
        // The city and the coordinates 31.5 and 120.3 come from the location set above.
        assertEquals(start + "无锡&userLat=31.5&userLon=120.3&pay2=true", web.getUrl());

        mall.findViewById(R.id.showCityListLayout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker's answer is returned in the picked_city extra. After the looper runs, both
        // the toolbar title and the URL use the new city.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("picked_city", "苏州"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("苏州", ((TextView) mall.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(start + "苏州&userLat=31.5&userLon=120.3&pay2=true", web.getUrl());
    }

    @Test
    public void messagesFromTheToolbarListedThenOneAndThenSeveralDeleted() throws Exception {
        TestSupport.signIn(context, server, "10001");
        MainActivity main = main();
        BadgeBus badgeBus = WisdomFennonorApplication.getBadgeBus(context);
        // The badge count must reach the three unread messages of user 10001 before the messages
        // screen opens, and opening that screen resets it to 0.
        TestSupport.idleUntil(() -> badgeBus.getCount() == 3);
        main.findViewById(R.id.msgBtn).performClick();
        // UserMsgActivity is built from the intent MainActivity started, because Robolectric only
        // records that intent and does not start the activity.
        UserMsgActivity messages = Robolectric.buildActivity(UserMsgActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(0, badgeBus.getCount());
        ListView list = messages.findViewById(R.id.list);
        TestSupport.idleUntil(() -> list.getCount() == 3);
        // Each list item is the title, body and time joined by newlines.
        assertEquals("电量提醒\n您的电池电量低于20%\n2026-12-02 18:10:00", list.getItemAtPosition(1));

        list.setItemChecked(1, true);
        messages.findViewById(R.id.delete).performClick();
        TestSupport.idleUntil(() -> list.getCount() == 2);
        // After item 1 is deleted, the item that was third moves up to position 1.
        assertEquals("押金到账", list.getItemAtPosition(1).toString().split("\n")[0]);

        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        messages.findViewById(R.id.delete).performClick();
        TestSupport.idleUntil(() -> list.getCount() == 0);
        // Only the three listed messages were removed; one other message stays on the server.
        assertEquals(1, server.state().list("messages").size());
    }
}
