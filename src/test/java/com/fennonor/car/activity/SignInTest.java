/*
 * Walks through sign-in by phone number, by open platform and through the clause link, starting
 * from a fresh UserLoginActivity, against a local ApiServer. The phone and bind screens are built
 * from the intents that the login screen starts for result. Their results are then fed back to the
 * login screen with receiveResult, which is what closes it. The loginsdk.openId system property
 * chooses which server account a platform sign-in resolves to, and tearDown clears it.
 */
package com.fennonor.car.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.fennonor.car.R;
import com.fennonor.car.TestSupport;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in screens as a person uses them, from UserLoginActivity on, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    private UserLoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Each test starts on a newly set-up login screen, so started intents from earlier tests
        // are not left behind.
        login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The property is set per test by platformUser. Clearing it keeps one test's account from
        // carrying over into the next.
        System.clearProperty("loginsdk.openId");
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        PhoneNumberLoginActivity phone = phoneScreen();
        phone.submit.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.phoneNumber.setText("13800000001");
        phone.submit.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both refusals come before any network call, so the server has recorded no request at
        // all.
        assertEquals(0, server.requestCount());
    }

    @Test
    public void wrongPasswordShowsTheDialog() throws Exception {
        PhoneNumberLoginActivity phone = phoneScreen();
        submit(phone, "13800000001", "111111");
        assertEquals("用户名或者密码错误", dialogText());
        // A wrong password leaves the phone screen open.
        assertTrue(!phone.isFinishing());
    }

    @Test
    public void phoneSignInStoresTheUserAndClosesBothScreens() throws Exception {
        final PhoneNumberLoginActivity phone = phoneScreen();
        submit(phone, "13800000001", "123456");
        TestSupport.idleUntil(phone::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful sign-in both stores the user in Realm and saves the push alias.
        assertEquals("10001", RealmManager.queryUser(app).getUserId());
        assertEquals("10001", pushAlias());
        ShadowActivity shadow = shadowOf(phone);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Hands the phone screen's result back to the login screen under the same intent, which is
        // what makes the login screen finish.
        shadowOf(login).receiveResult(new Intent(login, PhoneNumberLoginActivity.class), shadow.getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void openPlatformSignInLoadsTheUserAndCloses() throws Exception {
        platformUser("wx-open-10003");
        login.wechatLoginBtn.performClick();
        TestSupport.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10003", RealmManager.queryUser(app).getUserId());
        assertEquals("10003", pushAlias());
    }

    @Test
    public void inactiveAccountBindsAPhoneAndCloses() throws Exception {
        platformUser("wx-open-10004");
        login.wechatLoginBtn.performClick();
        // Account 10004 does not sign in directly: the login screen starts the bind screen for
        // result, and the test waits for that start.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(MoblieBindOpenPlatformActivity.class.getName(), started.intent.getComponent().getClassName());
        MoblieBindOpenPlatformActivity bind = Robolectric.buildActivity(MoblieBindOpenPlatformActivity.class, started.intent).setup().get();

        int requests = server.requestCount();
        register(bind);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // An empty number is refused with a toast before any request, so the server's request
        // count stays the same.
        assertEquals(requests, server.requestCount());

        bind.username.setText("13800000001");
        bind.password.setText("666666");
        register(bind);
        // A number that the server already holds is refused with the alert.
        assertEquals("该手机号已注册", dialogText());

        bind.username.setText("13800000009");
        register(bind);
        TestSupport.idleUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // An unused number is written to the account found by its open id, and the bind screen
        // finishes with RESULT_OK.
        assertEquals("13800000009", server.state().find("accounts", "openId", "wx-open-10004").get("phoneNumber").getAsString());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void alipaySignsInOnItsOwnPlatform() throws Exception {
        platformUser("ali-open-1");
        login.alipayLoginBtn.performClick();
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        assertEquals(MoblieBindOpenPlatformActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The account created for this open id records the Alipay platform constant as its
        // openType.
        assertEquals(UserLoginActivity.ALI_PAY, server.state().find("accounts", "openId", "ali-open-1").get("openType").getAsString());
    }

    @Test
    public void clauseOpensTheWebPage() {
        click(login, "登录即同意《用户条款》");
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebContentActivity web = Robolectric.buildActivity(WebContentActivity.class, intent).setup().get();
        assertEquals("用户条款", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The clause link opens WebContentActivity with the terms title and loads the terms page
        // in its WebView.
        assertEquals("http://app.example/app/xieyi.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Opens the phone screen through the login screen's link. It checks the request code, then
     * builds the screen from the intent that was started for result.
     */
    private PhoneNumberLoginActivity phoneScreen() {
        click(login, "手机号登录");
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.PHONE_NUMBER_LOGIN_REQUEST_CODE, started.requestCode);
        return Robolectric.buildActivity(PhoneNumberLoginActivity.class, started.intent).setup().get();
    }

    private static void submit(PhoneNumberLoginActivity phone, String number, String password) {
        phone.phoneNumber.setText(number);
        phone.pwd.setText(password);
        phone.submit.performClick();
    }

    /** A tap on the debounced register button, after the previous tap's handling has run. */
    private static void register(MoblieBindOpenPlatformActivity bind) {
        // Idling first lets the work queued by the previous tap finish before this tap arrives.
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.register).performClick();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the given
     * string, ignoring case. The first match is clicked, and the call throws if nothing matches.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static String dialogText() throws Exception {
        // The alert, not the progress dialog before it: only the alert has the title 提示.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && "提示".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        // Returns the message body of that alert.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static void platformUser(String openId) {
        System.setProperty("loginsdk.openId", openId);
    }

    private String pushAlias() {
        // Returns null if no alias was ever saved.
        return app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }
}
