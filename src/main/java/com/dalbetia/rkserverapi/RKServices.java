/*
 * Hands out single, eagerly built instances of the four service implementations, so every caller
 * shares the same objects and any state they hold. RetryWhenErrorFunc reaches the user service
 * through here when it refreshes a token.
 */
package com.dalbetia.rkserverapi;

import com.dalbetia.rkserverapi.service.OrderService;
import com.dalbetia.rkserverapi.service.OrderServiceImpl;
import com.dalbetia.rkserverapi.service.PayService;
import com.dalbetia.rkserverapi.service.PayServiceImpl;
import com.dalbetia.rkserverapi.service.UeService;
import com.dalbetia.rkserverapi.service.UeServiceImpl;
import com.dalbetia.rkserverapi.service.UserService;
import com.dalbetia.rkserverapi.service.UserServiceImpl;

/**
 * 服务入口
 */
public class RKServices {

    /**
     * Static final fields are set once, in textual order, during class initialisation, which the
     * JVM runs once and thread-safely.
     */
    private static final UserService userService = new UserServiceImpl();
    private static final UeService ueService = new UeServiceImpl();
    private static final OrderService orderService = new OrderServiceImpl();
    private static final PayService payService = new PayServiceImpl();

    public static UserService getUserService() {
        return userService;
    }

    public static UeService getUeService() {
        return ueService;
    }

    public static OrderService getOrderService() {
        return orderService;
    }

    public static PayService getPayService() {
        return payService;
    }
}
