package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.exception.TokenOutError;
import com.dalbetia.rkserverapi.po.SimChargeOrder;
import com.dalbetia.rkserverapi.resp.SimChargeProductResp;
import com.fennonor.car.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiServer server = new ApiServer();
    private final OrderService orderService = RKServices.getOrderService();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void simChargeProductsFromServerThenCache() {
        TestSupport.signIn(context, server, "10001");
        SimChargeProductResp fromServer = orderService.getSimChargeProducts(context, DataSource.SERVER).toBlocking().single();
        assertEquals(2, fromServer.getList().size());

        SimChargeProductResp cached = orderService.getSimChargeProducts(context, DataSource.CACHE).toBlocking().single();
        assertEquals("S2", cached.getList().get(1).getId());
        assertEquals(60f, cached.getList().get(1).getPrice(), 0f);
    }

    @Test
    public void expiredTokenFailsWithTokenOutError() {
        server.state().expireToken(TestSupport.signIn(context, server, "10001").getToken());
        SimChargeOrder order = new SimChargeOrder();
        try {
            orderService.createSimChargeOrder(context, order).toBlocking().single();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof TokenOutError);
            assertEquals("token超时", e.getCause().getMessage());
        }
    }
}
