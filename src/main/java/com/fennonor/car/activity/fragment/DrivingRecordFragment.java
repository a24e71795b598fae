/*
 * Shows the selected UE's ride records each time the page becomes visible to the user. The cached
 * list is shown first; then the server list is requested and replaces the rows. Both paths go
 * through showRecords into showRows. With no selected UE, the page is cleared to an empty list and
 * nothing is requested.
 */
package com.fennonor.car.activity.fragment;

import android.text.TextUtils;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.po.RideRecordDB;
import com.dalbetia.rkserverapi.resp.RideRecordResp;
import com.fennonor.car.utils.ToastUtil;
import com.fennonor.car.utils.UePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 骑记：当前UE的行车记录，先显示缓存的，再显示服务器的
 */
public class DrivingRecordFragment extends UserVisibleFragment {

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (!isVisibleToUser) {
            return;
        }
        String ueSn = UePreferenceUtils.getSelectedUeSn(getContext());
        if (TextUtils.isEmpty(ueSn)) {
            showRecords(null);
            return;
        }
        // Both requests use the same arguments: an empty start value, "20" and "before". The
        // server request is chained with flatMap, so it starts only after the cache emits; if the
        // cache emits nothing, the server is never asked, and an error from either request shows
        // its message as a toast.
        addSub(RKServices.getUeService().getRideRecord(getContext(), ueSn, "", "20", "before", DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showRecords)
                .flatMap(resp -> RKServices.getUeService().getRideRecord(getContext(), ueSn, "", "20", "before", DataSource.SERVER))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords,
                        e -> ToastUtil.showInfoToast(getActivity(), e.getMessage(), ToastUtil.Position.TOP)));
    }

    private void showRecords(RideRecordResp rideRecordResp) {
        List<String> rows = new ArrayList<>();
        // A null response or null list yields no rows, which is how the no-UE case clears the
        // page.
        if (rideRecordResp != null && rideRecordResp.getList() != null) {
            for (RideRecordDB record : rideRecordResp.getList()) {
                rows.add(record.getDate() + " " + record.getKeyTime() + "-" + record.getEndTime()
                        + "  " + record.getMiles() + "公里  " + record.getUsedTime() + "分钟");
            }
        }
        showRows(rows);
    }
}
