/*
 * Declares the order and catalog queries, each returned as an rx Observable: SIM charge products
 * and orders, trade payment orders, categories and open cities, plus creating a SIM charge order.
 * Methods that take a DataSource let the caller choose between a server fetch and a read of the
 * local copy. getCities and createSimChargeOrder take no DataSource.
 */
package com.dalbetia.rkserverapi.service;

import android.content.Context;

import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.City;
import com.dalbetia.rkserverapi.po.SimChargeOrder;
import com.dalbetia.rkserverapi.resp.CategoryResp;
import com.dalbetia.rkserverapi.resp.SimChargeOrderResp;
import com.dalbetia.rkserverapi.resp.SimChargeProductResp;
import com.dalbetia.rkserverapi.resp.TradePaymentOrderResp;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public interface OrderService {

    //获取充值产品列表
    Observable<SimChargeProductResp> getSimChargeProducts(Context context, DataSource dataSource);

    //创建充值产品订单
    Observable<Response<ResponseBody>> createSimChargeOrder(Context context, SimChargeOrder order);

    //获取充值订单记录
    Observable<SimChargeOrderResp> getSimChargeOrders(Context context, DataSource dataSource);

    //获取配件和增值服务产品订单
    Observable<TradePaymentOrderResp> getTradePaymentOrders(Context context, String statusExclude, DataSource dataSource);

    //获取配件和增值服务产品的类型列表
    Observable<CategoryResp> getCategories(Context context, DataSource dataSource);

    //获取所有的开通城市
    Observable<List<City>> getCities(Context context);

}
