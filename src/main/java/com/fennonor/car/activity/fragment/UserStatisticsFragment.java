/*
 * Builds the user's ride statistics page each time it becomes visible. Three server requests (day
 * totals, mileage ranges and speed ranges) are zipped, so the rows are built only after all three
 * have answered. A failure in any one of them shows its message instead. Rows come in order:
 * totals first, then one row per mileage range, then one per speed range.
 */
package com.fennonor.car.activity.fragment;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.model.RideMilesStatistic;
import com.dalbetia.rkserverapi.model.RideSpeedStatistic;
import com.dalbetia.rkserverapi.service.UeService;
import com.fennonor.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 骑记：用户的骑行统计（总计、里程分布、速度分布）
 */
public class UserStatisticsFragment extends UserVisibleFragment {

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (!isVisibleToUser) {
            return;
        }
        UeService ueService = RKServices.getUeService();
        addSub(Observable.zip(ueService.rideDayStatistic(getContext(), DataSource.SERVER),
                ueService.rideMilesStatistic(getContext(), DataSource.SERVER),
                ueService.rideSpeedStatistic(getContext(), DataSource.SERVER),
                (day, milesList, speedList) -> {
                    List<String> rows = new ArrayList<>();
                    rows.add("骑行天数：" + day.getRideDays() + "天");
                    rows.add("骑行次数：" + day.getRideCount() + "次");
                    // Miles are formatted to one decimal in the default locale; for example,
                    // 12.345 becomes 12.3.
                    rows.add(String.format("总里程：%.1f公里", day.getMiles()));
                    rows.add("总时长：" + day.getUsedTime() + "分钟");
                    for (RideMilesStatistic miles : milesList) {
                        rows.add("里程" + miles.getRange() + "：" + miles.getCount() + "次");
                    }
                    for (RideSpeedStatistic speed : speedList) {
                        rows.add("最高速度" + speed.getRange() + "：" + speed.getCount() + "次");
                    }
                    return rows;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRows,
                        e -> ToastUtil.showInfoToast(getActivity(), e.getMessage(), ToastUtil.Position.TOP)));
    }
}
