/*
 * Creates the app-wide image loader, badge bus and Bluetooth client once in onCreate and hands
 * them out through static getters. Those getters cast the application context, so the manifest
 * must name this class as the application. The currently shown device lives only in memory, while
 * its serial is also saved through UePreferenceUtils.
 */
package com.fennonor.car;

import android.app.Application;
import android.content.Context;

import com.dalbetia.rkserverapi.model.UeInfo;
import com.fennonor.car.utils.BadgeBus;
import com.fennonor.car.utils.UePreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rokyinfo.ble.toolbox.RkBluetoothClient;

public class WisdomFennonorApplication extends Application {

    // 从后台回到前台时刷新 SIM 充值状态
    public static boolean isFromBackgroundForSimRecharge = false;

    private BadgeBus badgeBus;

    private RkBluetoothClient rkBluetoothClient;

    private UeInfo currentUeInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        badgeBus = new BadgeBus();
        rkBluetoothClient = new RkBluetoothClient(this);
    }

    private static WisdomFennonorApplication from(Context context) {
        return (WisdomFennonorApplication) context.getApplicationContext();
    }

    public static BadgeBus getBadgeBus(Context context) {
        // This getter alone accepts a null context and returns null for it; the other getters
        // dereference the context.
        return context == null ? null : from(context).badgeBus;
    }

    public static RkBluetoothClient getRkBluetoothClient(Context context) {
        return from(context).rkBluetoothClient;
    }

    public static UeInfo getCurrentUeInfo(Context context) {
        return from(context).currentUeInfo;
    }

    /**
     * 设置当前显示的设备，并记住它的序列号；null 表示没有设备，已记住的序列号不变。
     */
    public static void setCurrentUeInfo(Context context, UeInfo ueInfo) {
        from(context).currentUeInfo = ueInfo;
        if (ueInfo != null) {
            UePreferenceUtils.setSelectedUeSn(context, ueInfo.getUeSn());
        }
    }
}
