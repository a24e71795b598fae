/*
 * Robolectric tests of the order and pay services against a local ApiServer rule. Most tests sign
 * in a user through TestSupport, block on the service's Observable for its single result, and then
 * repeat the call with DataSource.CACHE to show that the SERVER read stored what it returned.
 * Other tests cover the ownership check on SIM charge orders, the status filter on trade orders,
 * and failures with no user or an expired token. The last test checks the firm header sent with
 * requests.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;
import android.util.Base64;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.exception.TokenOutError;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.AccountDetail;
import com.dalbetia.rkserverapi.po.SimChargeOrder;
import com.dalbetia.rkserverapi.resp.CategoryResp;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.dalbetia.rkserverapi.resp.SimChargeOrderResp;
import com.dalbetia.rkserverapi.resp.SimChargeProductResp;
import com.dalbetia.rkserverapi.resp.TradePaymentOrderResp;
import com.fennonor.car.TestSupport;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import rx.Observable;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    /**
     * server is a JUnit rule, so it is set up and torn down around each test.
     */
    private final OrderService orderService = RKServices.getOrderService();

    @Test
    public void simChargeProductsFromServerThenCache() {
        TestSupport.signIn(context, server, "10001");
        // toBlocking().single() waits for the Observable and fails unless it emits exactly one
        // item.
        SimChargeProductResp fromServer = orderService.getSimChargeProducts(context, DataSource.SERVER).toBlocking().single();
        assertEquals(2, fromServer.getList().size());

        // The CACHE read returns what the SERVER read above stored, including the second product,
        // S2, priced at 60.
        SimChargeProductResp cached = orderService.getSimChargeProducts(context, DataSource.CACHE).toBlocking().single();
        assertEquals("S2", cached.getList().get(1).getId());
        assertEquals(60f, cached.getList().get(1).getPrice(), 0f);
    }

    @Test
    public void simChargeOrderIsCreatedForOwnUeOnlyAndCached() {
        TestSupport.signIn(context, server, "10001");
        Response<ResponseBody> created = orderService.createSimChargeOrder(context, order("S1", "SN10001A")).toBlocking().single();
        assertEquals(200, created.code());
        // A serial not owned by user 10001 still completes the Observable; the error text is read
        // from the response body through ErrorResp.
        Response<ResponseBody> refused = orderService.createSimChargeOrder(context, order("S1", "SN20002A")).toBlocking().single();
        assertEquals("设备不属于当前用户", new ErrorResp(refused).getError().getMsg());

        SimChargeOrderResp fromServer = orderService.getSimChargeOrders(context, DataSource.SERVER).toBlocking().single();
        assertEquals(36f, fromServer.getList().get(0).getAmount(), 0f);
        SimChargeOrderResp cached = orderService.getSimChargeOrders(context, DataSource.CACHE).toBlocking().single();
        assertEquals("SN10001A", cached.getList().get(0).getUeSn());
        // The cache holds a single order, for SN10001A, which is the accepted one.
        assertEquals(1, cached.getList().size());
    }

    @Test
    public void tradePaymentOrdersLeaveOutTheExcludedStatus() {
        TestSupport.signIn(context, server, "10001");
        // CANCELED is the status left out, so one trade order comes back, and T1 is then found in
        // the cache.
        TradePaymentOrderResp fromServer = orderService.getTradePaymentOrders(context, "CANCELED", DataSource.SERVER).toBlocking().single();
        assertEquals(1, fromServer.getList().size());
        TradePaymentOrderResp cached = orderService.getTradePaymentOrders(context, "CANCELED", DataSource.CACHE).toBlocking().single();
        assertEquals("T1", cached.getList().get(0).getId());
    }

    @Test
    public void categoriesAndCities() {
        // Categories need no signed-in user.
        CategoryResp fromServer = orderService.getCategories(context, DataSource.SERVER).toBlocking().single();
        assertEquals(2, fromServer.getPage().getList().size());
        CategoryResp cached = orderService.getCategories(context, DataSource.CACHE).toBlocking().single();
        assertEquals("增值服务", cached.getPage().getList().get(1).getName());

        // Cities are fetched only after sign-in and take no DataSource argument.
        TestSupport.signIn(context, server, "10001");
        assertEquals("苏州市", orderService.getCities(context).toBlocking().single().get(1).getName());
    }

    @Test
    public void accountDetailFromServerThenCache() {
        TestSupport.signIn(context, server, "10002");
        PayService payService = RKServices.getPayService();
        // User 10002 is signed in here; the SERVER read checks the security money and the CACHE
        // read checks the balance of the same account detail.
        assertEquals(299f, payService.getAccountDetail(context, DataSource.SERVER).toBlocking().single().getSecurityMoney(), 0f);
        AccountDetail cached = payService.getAccountDetail(context, DataSource.CACHE).toBlocking().single();
        assertEquals(5.5f, cached.getBalance(), 0f);
    }

    @Test
    public void withoutSignedInUserCallsFailWithUnLoginError() {
        // No user is signed in, so even a CACHE read fails with UnLoginError.
        assertTrue(error(orderService.getSimChargeProducts(context, DataSource.CACHE)) instanceof UnLoginError);
        assertTrue(error(orderService.createSimChargeOrder(context, order("S1", "SN10001A"))) instanceof UnLoginError);
    }

    @Test
    public void everyRequestCarriesTheFirmAndA401IsATokenTimeout() throws Exception {
        // signIn returns the user, whose token the server is told to expire, so the next call gets
        // a 401, which arrives as TokenOutError.
        server.state().expireToken(TestSupport.signIn(context, server, "10001").getToken());
        Throwable error = error(orderService.createSimChargeOrder(context, order("S1", "SN10001A")));
        assertTrue(error instanceof TokenOutError);
        assertEquals("token超时", error.getMessage());

        orderService.getCategories(context, DataSource.SERVER).toBlocking().single();
        String firm = Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP);
        // Two recorded requests are taken, and both must carry the same Base64 firm header.
        assertEquals(firm, server.takeRequest().getHeader("firm"));
        assertEquals(firm, server.takeRequest().getHeader("firm"));
    }

    private static SimChargeOrder order(String productId, String ueSn) {
        SimChargeOrder order = new SimChargeOrder();
        order.setProductId(productId);
        order.setUeSn(ueSn);
        return order;
    }

    private static Throwable error(Observable<?> observable) {
        // materialize turns an error into a notification, so last() returns it instead of
        // throwing; getThrowable is null if the Observable completed normally.
        return observable.materialize().toBlocking().last().getThrowable();
    }
}
