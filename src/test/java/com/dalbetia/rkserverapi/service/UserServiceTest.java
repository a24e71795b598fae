/*
 * Exercises UserService end to end in Robolectric against the ApiServer rule, whose seeded
 * accounts, stores, messages and codes the tests read and change through server.state(). Every
 * service call returns an rx Observable; first blocks for its first item and error blocks for its
 * failure, so each step finishes before the next begins. Signing in through getAuthToken or
 * TestSupport.signIn stores the user that later calls find through RealmManager. Calls that take
 * DataSource.CACHE read back what a DataSource.SERVER call just before them stored. The tests
 * cover token renewal, open-platform binding, registration, message deletion and the uploads that
 * feed the user detail.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.os.Bundle;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.exception.InactiveError;
import com.dalbetia.rkserverapi.exception.TokenOutError;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.fennonor.car.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    private final UserService userService = RKServices.getUserService();

    /**
     * Blocks the calling thread until the Observable emits and returns that first item. A failure
     * is rethrown as a RuntimeException.
     */
    private static <T> T first(Observable<T> call) {
        return call.toBlocking().first();
    }

    /**
     * Runs a call that must fail and returns the underlying error. That is the cause when the
     * thrown RuntimeException wraps one, else the exception itself, so wrapped and unwrapped
     * errors can both be checked by type. A call that succeeds fails the test with "no error".
     */
    private static Throwable error(Observable<?> call) {
        try {
            first(call);
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void signInStoresUserThenDetailFromServerAndCache() {
        // Signing in stores the user locally, so getLoginUser returns the token from the response
        // and the password that was used.
        GetAuthTokenResp resp = first(userService.getAuthToken(context, "13800000002", "654321"));
        User user = first(userService.getLoginUser(context));
        assertEquals("10002", user.getUserId());
        assertEquals(resp.getToken(), user.getToken());
        assertEquals("654321", user.getPassword());

        // The CACHE read depends on the SERVER read just before it having stored the detail.
        assertEquals("张三", first(userService.getUserDetail(context, DataSource.SERVER)).getRealname());
        assertEquals("11010519491231002X", first(userService.getUserDetail(context, DataSource.CACHE)).getIdentityNumber());
    }

    @Test
    public void signedOut() {
        // A wrong password fails with TokenOutError and no user is signed in. Because of that, the
        // cached detail fails with UnLoginError and refreshToken fails with the UNLOGIN message.
        Throwable wrong = error(userService.getAuthToken(context, "13800000002", "000000"));
        assertTrue(wrong instanceof TokenOutError);
        assertEquals("token超时", wrong.getMessage());
        assertTrue(error(userService.getUserDetail(context, DataSource.CACHE)) instanceof UnLoginError);
        assertEquals("UNLOGIN", error(userService.refreshToken(context)).getMessage());
    }

    @Test
    public void expiredTokenIsRenewedOnceAndOtherErrorsPassThrough() {
        User old = TestSupport.signIn(context, server, "10001");
        // The server now treats the stored token as expired. The SERVER read must still succeed,
        // and that leaves a different, renewed token stored in RealmManager.
        server.state().expireToken(old.getToken());
        assertEquals("10001", first(userService.getUserDetail(context, DataSource.SERVER)).getUserId());
        String renewed = RealmManager.queryUser(context).getToken();
        assertNotEquals(old.getToken(), renewed);

        // A 404 for an unknown store reaches the caller as an HttpException and leaves the stored
        // token as it was, so a plain HTTP error causes no renewal.
        Throwable missing = error(userService.getEbikeStoresByStoreId(context, "E99"));
        assertEquals(404, ((HttpException) missing).code());
        assertEquals(renewed, RealmManager.queryUser(context).getToken());
    }

    @Test
    public void inactiveOpenPlatformAccountBindsPhoneThenSignsIn() {
        // This Observable is subscribed twice. The first time the account is inactive, and the
        // InactiveError carries the login details as a Bundle whose openId is used to bind a
        // phone. After the binding, subscribing again signs in.
        Observable<GetAuthTokenResp> login = userService.loginWithOpenPlatform(context, "0", "wx-open-10004", "小诺诺", null,
                0, "江苏省", "苏州市", "中国");
        Throwable inactive = error(login);
        assertTrue(inactive instanceof InactiveError);
        Bundle info = (Bundle) ((InactiveError) inactive).getLoginInfo();
        assertEquals("苏州市", info.getString("city"));

        GetAuthTokenResp bound = first(userService.bindPhoneWithOpenPlatform(context, info.getString("openId"), "13900000004", "444444"));
        assertEquals(10004, bound.getUser().getSub());
        assertEquals("13900000004", RealmManager.queryUser(context).getPhoneNumber());

        first(login);
        // The repeated open-platform login replaces the stored user: it now has no phone number
        // but keeps the openId. refreshToken then stores the token it returns.
        assertNull(RealmManager.queryUser(context).getPhoneNumber());
        String token = first(userService.refreshToken(context)).getToken();
        assertEquals(token, RealmManager.queryUser(context).getToken());
        assertEquals("wx-open-10004", RealmManager.queryUser(context).getOpenId());
    }

    @Test
    public void ueListFromServerThenCache() {
        TestSupport.signIn(context, server, "10001");
        // The SERVER call stores the list, and the CACHE call then returns it, nested report data
        // included.
        assertEquals(2, first(userService.getUEList(context, 0, 999, DataSource.SERVER)).getData5().size());
        UeListResp cached = first(userService.getUEList(context, 0, 999, DataSource.CACHE));
        assertEquals("SN10001B", cached.getData5().get(1).getUeSn());
        assertEquals("64", cached.getData5().get(1).getEbikeReportData().getRemainCapacity());
    }

    @Test
    public void storesByCityAndAroundAPoint() {
        TestSupport.signIn(context, server, "10001");
        // Stores are looked up by city, then around a point. The expected ids E6 then E7 also fix
        // the order in which the server returns them.
        List<EbikeStore> wuxi = first(userService.getEbikeStoresByCity(context, "无锡市", "2", "2")).getList();
        assertEquals(1, wuxi.size());
        assertEquals("E3", wuxi.get(0).getId());

        List<String> near = new ArrayList<>();
        for (EbikeStore store : first(userService.getEbikeStores(context, "116.40", "39.95", "10000")).getList()) {
            near.add(store.getId());
        }
        assertEquals(Arrays.asList("E6", "E7"), near);
    }

    @Test
    public void messagesDeletedOneAndBatch() {
        TestSupport.signIn(context, server, "10001");
        assertEquals(3, first(userService.getMessage(context, DataSource.SERVER)).getList().size());
        // M1 is deleted alone and M2 and M3 together. Deleting M4 is refused with a 400.
        first(userService.deleteUserMsg(context, "M1"));
        first(userService.deleteBatchUserMsg(context, Arrays.asList("M2", "M3")));
        assertEquals(400, ((HttpException) error(userService.deleteUserMsg(context, "M4"))).code());

        // Both lists are empty afterwards, and the cached one was stored by the SERVER read just
        // before it.
        assertEquals(0, first(userService.getMessage(context, DataSource.SERVER)).getList().size());
        assertEquals(0, first(userService.getMessage(context, DataSource.CACHE)).getList().size());
    }

    @Test
    public void registerThenSignInWithTheNewAccount() throws Exception {
        first(userService.getVeriCode(context, "13900000009", "register"));
        // The code "x" was never issued, so register fails with 400. A new code is then requested
        // and read from the server state, which lets the second register succeed.
        assertEquals(400, ((HttpException) error(userService.register(context, "13900000009", "999999", "x"))).code());
        first(userService.getVeriCode(context, "13900000009", "register"));
        String code = server.state().find("verifyCodes", "mobile", "13900000009").get("code").getAsString();
        first(userService.register(context, "13900000009", "999999", code));

        first(userService.getAuthToken(context, "13900000009", "999999"));
        assertEquals("13900000009", first(userService.getUserDetail(context, DataSource.SERVER)).getPhoneNumber());

        first(userService.getVeriCode(context, "13900000009", "findPwd"));
        code = server.state().find("verifyCodes", "mobile", "13900000009").get("code").getAsString();
        first(userService.findPassword(context, "13900000009", "888888", code));
        first(userService.getAuthToken(context, "13900000009", "888888"));
        // Every request the server recorded is taken in turn. Neither password may appear in any
        // request URL.
        for (int i = server.requestCount(); i > 0; i--) {
            assertFalse(server.takeRequest().getRequestUrl().toString().matches(".*(999999|888888).*"));
        }
    }

    @Test
    public void realNamePhotosAndInfoShowInTheDetail() throws Exception {
        TestSupport.signIn(context, server, "10001");
        File front = photo("front.jpg");
        // The upload emits the HTTP response itself rather than an error, so its status code is
        // checked. Without the hand-held photo the server answers 400.
        assertEquals(400, first(userService.uploadIDCertification(context, front, null, null)).code());
        assertEquals(200, first(userService.uploadIDCertification(context, front, null, photo("hand.jpg"))).code());
        assertEquals(200, first(userService.updateRealUserInfo(context, null, null, "李四", "11010519491231002X", "E1")).code());

        UserInfo detail = first(userService.getUserDetail(context, DataSource.SERVER));
        assertEquals("李四", detail.getRealname());
        assertEquals("E1", detail.getStoreId());
        // Uploaded files come back under /files/ with their names. No back image was sent, so that
        // field stays null.
        assertTrue(detail.getObverseImage().endsWith("/files/front.jpg"));
        assertTrue(detail.getIdCardUrl().endsWith("/files/hand.jpg"));
        assertNull(detail.getInsideImage());
    }

    /**
     * Writes a five-byte file under the given name in the app cache directory, replacing any
     * earlier file of that name.
     */
    private File photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file;
    }
}
