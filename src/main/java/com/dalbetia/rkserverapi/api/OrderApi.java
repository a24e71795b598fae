/*
 * Retrofit description of the order-service endpoints, each returning an RxJava 1 Observable that
 * sends its request only when subscribed. Tokens go into the Authorization header exactly as
 * passed, and getCategories sends none. createSimChargeOrder returns the raw Response, so its HTTP
 * status, even 4xx or 5xx, reaches the subscriber through onNext. The other methods let Gson
 * decode the body and raise HttpException on a non-2xx status.
 */
package com.dalbetia.rkserverapi.api;

import com.dalbetia.rkserverapi.model.City;
import com.dalbetia.rkserverapi.po.SimChargeOrder;
import com.dalbetia.rkserverapi.resp.CategoryResp;
import com.dalbetia.rkserverapi.resp.SimChargeOrderResp;
import com.dalbetia.rkserverapi.resp.SimChargeProductResp;
import com.dalbetia.rkserverapi.resp.TradePaymentOrderResp;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * page and size are primitive ints, so they are always sent. Retrofit leaves out a query parameter
 * whose value is null, so a null statusExclude drops that filter from the URL.
 */
public interface OrderApi {

    // SIM时段套餐包列表
    @GET("/api-order/v3.1/sim-charge/products")
    Observable<SimChargeProductResp> getSimChargeProducts(@Header("Authorization") String token);

    // 创建充值订单
    @POST("/api-order/v3.1/sim-charge/orders")
    Observable<Response<ResponseBody>> createSimChargeOrder(@Header("Authorization") String token, @Body SimChargeOrder order);

    // 充值订单记录
    @GET("/api-order/v3.1/sim-charge/orders")
    Observable<SimChargeOrderResp> getSimChargeOrders(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    // 配件和增值服务产品订单
    @GET("/api-order/v3.1/trade-payment/orders")
    Observable<TradePaymentOrderResp> getTradePaymentOrders(@Header("Authorization") String token, @Query("statusExclude") String statusExclude,
                                                            @Query("page") int page, @Query("size") int size);

    // 配件和增值服务产品的类型
    @GET("/api-order/v3.1/categories")
    Observable<CategoryResp> getCategories(@Query("page") int page, @Query("size") int size);

    // 开通城市
    @GET("/api-order/v3.1/cities")
    Observable<List<City>> getCities(@Header("Authorization") String token);
}
