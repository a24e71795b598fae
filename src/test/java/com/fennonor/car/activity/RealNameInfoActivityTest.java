/*
 * Drives the real-name screen through its checks, its city and store pickers and its submit, using
 * a local ApiServer whose JSON state the tests read and edit. Each test signs a user in, launches
 * or builds RealNameInfoActivity, acts on its views, and then reads the dialog that results, the
 * activity started next or the server's stored account. The static helpers wait on the main looper
 * for the latest MaterialDialog and act on it. leaveOnceAsked holds the server's state lock so
 * that the screen can be left while a request is still unanswered.
 */
package com.fennonor.car.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fennonor.car.R;
import com.fennonor.car.TestSupport;
import com.fennonor.car.model.MyFlow;
import com.fennonor.car.widgets.StepView;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameInfoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A JUnit rule field is created again for each test instance, so every test starts with its
     * own server and its own account data.
     */
    @Rule
    public final ApiServer server = new ApiServer();

    /** The message of the dialog shown last, once one other than a progress dialog is showing. */
    static String dialogText() throws Exception {
        // The progress dialog shown during a request is also a MaterialDialog, so the wait goes on
        // until the latest one has no progress bar. Only then is the dialog showing the message
        // that the test asserts on.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** Clicks the item of the latest list dialog whose text starts with the given one. */
    static void pick(String item) throws Exception {
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The list dialog comes from the last city or store click, so it is fetched only once a
        // dialog is showing.
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matching on a prefix lets a test name a city or store without the rest of the item's
            // text. It also means that picking 上海市 twice first picks the province entry and then
            // the city entry.
            if (list.getAdapter().getItem(i).toString().startsWith(item)) {
                // The adapter builds a fresh row view only so that the click has a view to pass.
                // The row index is also given as the id, and the idle that follows runs the
                // selection handler before the next pick.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // When no item matches, the test fails here instead of going on with the wrong selection.
        throw new AssertionError(item + " not offered");
    }

    /**
     * Runs start, and what it posts to the main thread, while the server (which answers holding its
     * state) waits; then leaves the screen once the server has been asked for path, before the main
     * thread runs the answer, and runs what the main thread still holds. Until then the main thread
     * keeps running, as subscribeOn(mainThread) hands it the chain's requests for items, but only
     * while the server waits.
     */
    static void leaveOnceAsked(ApiServer server, Runnable start, String path, ActivityController<?> controller) throws Exception {
        // The server has to take this lock before it can answer, so the click and everything it
        // posts run while no answer can arrive.
        synchronized (server.state()) {
            start.run();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Each pass waits up to 10 ms for a recorded request and stops once one has the given
        // path. In between, it idles the main looper under the lock, so queued work moves the
        // chain on without the server being able to answer.
        for (int i = 0; ; i++) {
            RecordedRequest asked = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (asked != null && asked.getRequestUrl().encodedPath().equals(path)) {
                break;
            }
            // With 2001 polls of 10 ms each, the test gives up after roughly 20 seconds if the
            // path is never asked for.
            if (i == 2000) {
                throw new AssertionError(path + " not asked");
            }
            synchronized (server.state()) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        // The lock is released here, so the server can send its answer during the sleep. The
        // answer then waits on the main looper, which nothing is idling.
        Thread.sleep(200);
        // The screen goes through pause, stop and destroy before any of the answer's main-thread
        // work runs.
        controller.pause().stop().destroy();
        // This runs the delivered answer only now, after destroy, so the test can check that it
        // shows nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the latest dialog and lets its handler run. The caller must
     * already have waited for that dialog to show.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Signs the user in before the activity is created, so the first loads already see that
     * account. setup() takes the activity through create, start and resume.
     */
    private RealNameInfoActivity launch(String userId) throws Exception {
        TestSupport.signIn(context, server, userId);
        Intent intent = new Intent(context, RealNameInfoActivity.class).putExtra("ENTEN_MODEL", 1);
        return Robolectric.buildActivity(RealNameInfoActivity.class, intent).setup().get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Fills both fields, submits, waits for the success dialog and confirms it. It then checks
     * that the screen closes and returns the activity started next, or null if none was started.
     */
    private Intent submit(RealNameInfoActivity activity, String name, String id) throws Exception {
        activity.realNameEditText.setText(name);
        activity.idCardEditText.setText(id);
        click(activity, R.id.updateRealUserInfo);
        assertEquals("成功提交实名信息", dialogText());
        confirm();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void refusesEmptyNameEmptyIdAndWrongCheckDigit() throws Exception {
        RealNameInfoActivity activity = launch("10001");
        click(activity, R.id.updateRealUserInfo);
        assertEquals("请输入姓名", dialogText());
        activity.realNameEditText.setText("李四");
        click(activity, R.id.updateRealUserInfo);
        assertEquals("请输入身份证号", dialogText());
        // This number differs from the one accepted later only in its last character, so it
        // reaches the third check.
        activity.idCardEditText.setText("110105194912310021");
        click(activity, R.id.updateRealUserInfo);
        assertEquals("请输入合法的身份证号", dialogText());
    }

    @Test
    public void vehiclesInUseLockCityAndStore() throws Exception {
        RealNameInfoActivity activity = launch("10001");
        // The click is made only once the vehicle list has loaded. Clicking earlier would not meet
        // the in-use lock.
        TestSupport.idleUntil(() -> activity.ebikeList != null && !activity.ebikeList.isEmpty());
        click(activity, R.id.cityEditText);
        assertEquals("有正在使用中的车辆，无法修改城市。", dialogText());
        confirm();
        click(activity, R.id.storesEditText);
        assertEquals("有正在使用中的车辆，无法修改网点。", dialogText());
    }

    @Test
    public void leavingWhileSubmittingShowsNothingLater() throws Exception {
        TestSupport.signIn(context, server, "10002");
        // Unlike launch(), this builds the screen with no intent extras.
        ActivityController<RealNameInfoActivity> controller = Robolectric.buildActivity(RealNameInfoActivity.class).setup();
        controller.get().realNameEditText.setText("张三");
        controller.get().idCardEditText.setText("11010519491231002X");
        // The click is wrapped in leaveOnceAsked so that the screen is destroyed while the account
        // detail request is unanswered.
        leaveOnceAsked(server, () -> controller.get().findViewById(R.id.updateRealUserInfo).performClick(),
                "/api-pay/v3.1/accounts/detail", controller);
        // The latest dialog may be the progress dialog. It must not be showing after the late
        // answer has run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountWithoutDepositGoesOnToPayDeposit() throws Exception {
        RealNameInfoActivity activity = launch("10005");
        click(activity, R.id.cityEditText);
        pick("江苏省");
        pick("无锡市");
        // The stores load in the background: ask until the picker offers them.
        TestSupport.idleUntil(() -> {
            click(activity, R.id.storesEditText);
            MaterialDialog shown = (MaterialDialog) ShadowDialog.getLatestDialog();
            // A store click made before the stores arrive shows a dialog without a list. It is
            // dismissed so that the next try opens a fresh picker.
            if (shown.getListView() == null) {
                shown.dismiss();
            }
            return shown.getListView() != null;
        });
        pick("芬诺电动车梁溪店");
        Intent next = submit(activity, "李四", "320202199001010016");

        // The account kept by the server shows what the submit sent: the name entered and E1 as
        // the store id.
        JsonObject account = server.state().find("accounts", "userId", "10005");
        assertEquals("李四", account.get("realname").getAsString());
        assertEquals("E1", account.get("storeId").getAsString());
        assertEquals(PayDepositActivity.class.getName(), next.getComponent().getClassName());
        MyFlow flow = next.getParcelableExtra(MyFlow.TAG);
        assertFalse(flow.isPayDeposit());
        Activity pay = Robolectric.buildActivity(PayDepositActivity.class, next).setup().get();
        // The step bar of the pay-deposit screen marks its second step, index 1, as selected.
        assertTrue(((StepView) pay.findViewById(R.id.stepView)).getChildAt(1).isSelected());
        assertTrue(((TextView) pay.findViewById(R.id.flowState)).getText().toString().contains("押金：未缴纳"));
    }

    @Test
    public void depositWithoutBalanceGoesOnToRecharge() throws Exception {
        // This gives account 10001 a deposit before launch, so after the submit the flow skips the
        // deposit step and goes to recharge.
        server.state().find("accounts", "userId", "10001").getAsJsonObject("accountDetail").addProperty("securityMoney", 299);
        Intent next = submit(launch("10001"), "李四", "320202199001010016");
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        assertTrue(((StepView) recharge.findViewById(R.id.stepView)).getChildAt(2).isSelected());
    }

    @Test
    public void depositAndBalancePaidJustCloses() throws Exception {
        RealNameInfoActivity activity = launch("10002");
        // The name field is filled from the server's data for 10002. The test waits for that so
        // the load cannot overwrite the fields that submit sets.
        TestSupport.idleUntil(() -> "张三".equals(activity.realNameEditText.getText().toString()));
        // No activity is started, so getNextStartedActivity returns null.
        assertNull(submit(activity, "张三", "11010519491231002X"));
    }

    @Test
    public void cityWithoutStoresIsAnnounced() throws Exception {
        RealNameInfoActivity activity = launch("10005");
        click(activity, R.id.cityEditText);
        pick("上海市");
        pick("上海市");
        assertEquals("该城市无网点", dialogText());
    }
}
