/*
 * Hosts the bottom tab bar: each checked radio button picks the fragment class at the same index
 * in TABS, creates it once, and afterwards only hides and shows it. It also loads the
 * unread-message badge at start and again when a login returns. Back presses go to visible
 * BackHandledFragments first, and getUserGps offers the last known location together with its
 * city.
 */
package com.fennonor.car.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.fragment.BackHandledFragment;
import com.fennonor.car.activity.fragment.BatteryFragment;
import com.fennonor.car.activity.fragment.EbikeStatisticsFragment;
import com.fennonor.car.activity.fragment.EbikeStoresFragment;
import com.fennonor.car.activity.fragment.GarageFragment;
import com.fennonor.car.activity.fragment.MallFragment;
import com.fennonor.car.model.Gps;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面：底部标签切换首页、网点、商城、车库、骑记。
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final Class<?>[] TABS = {BatteryFragment.class, EbikeStoresFragment.class,
            MallFragment.class, GarageFragment.class, EbikeStatisticsFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
        // The listener is set before check(), so the initial check already adds and shows the
        // first tab.
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.tab_battery);
        loadMessageCount();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child position, not the view id, chooses the tab, so the RadioGroup children must
        // stay in TABS order. For example, the second button selects EbikeStoresFragment under the
        // tag "tab1".
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding every fragment first leaves only the chosen one visible; fragments are never
        // removed, so they keep their state between switches.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag("tab" + index);
        if (fragment == null) {
            transaction.add(R.id.container, Fragment.instantiate(this, TABS[index].getName()), "tab" + index);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so the next findFragmentByTag already sees a tab
        // added here and never adds it twice.
        transaction.commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录之后；Fragment 发出的请求码在低 16 位
        if ((requestCode & 0xffff) == UserLoginActivity.USER_LOGIN_REQUEST_CODE) {
            loadMessageCount();
        }
    }

    /**
     * 未读消息角标：登录用户的消息数，查看消息后清零。
     */
    private void loadMessageCount() {
        if (RealmManager.queryUser(this) != null) {
            // The count always comes from the server, and any error is swallowed, leaving the
            // badge unchanged. The badge is set to the size of the returned list, so four messages
            // set it to 4.
            addSub(RKServices.getUserService().getMessage(this, DataSource.SERVER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(msgResp -> WisdomFennonorApplication.getBadgeBus(this).setCount(msgResp.getList().size()),
                            e -> {
                            }));
        }
    }

    /**
     * 设备最后已知的位置，没有时为 null。
     */
    public Gps getUserGps() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            // The newest fix across all enabled providers is kept by comparing getTime. A
            // SecurityException, thrown when location permission is missing, makes the method
            // return null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (last == null) {
            return null;
        }
        String city = null;
        try {
            // Only one address is requested, and the city is taken from its locality; it stays
            // null when the geocoder finds nothing.
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // 城市未知，只给坐标
        }
        return new Gps(last.getLatitude(), last.getLongitude(), city);
    }

    @Override
    public void onBackPressed() {
        if (!backHandled(getSupportFragmentManager().getFragments())) {
            super.onBackPressed();
        }
    }

    /**
     * 显示中的 BackHandledFragment（含子 Fragment）先处理返回键。
     */
    private boolean backHandled(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // && binds tighter than ||, so a fragment counts only when it is added and visible and
            // either handles the key itself or one of its child fragments does. Hidden tabs are
            // therefore skipped.
            if (fragment.isAdded() && fragment.isVisible()
                    && (fragment instanceof BackHandledFragment && ((BackHandledFragment) fragment).onBackPressed()
                    || backHandled(fragment.getChildFragmentManager().getFragments()))) {
                return true;
            }
        }
        return false;
    }
}
