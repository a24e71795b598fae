package com.fennonor.car.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.service.UeService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 骑记：用户的骑行统计（按天、里程、速度）
 */
public class UserStatisticsFragment extends UserVisibleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ListView(getContext());
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            loadStatistics();
        }
    }

    private void loadStatistics() {
        UeService ueService = RKServices.getUeService();
        addSub(Observable.zip(ueService.rideDayStatistic(getContext(), DataSource.SERVER),
                ueService.rideMilesStatistic(getContext(), DataSource.SERVER),
                ueService.rideSpeedStatistic(getContext(), DataSource.SERVER),
                (day, miles, speeds) -> {
                    List<String> rows = new ArrayList<>();
                    rows.add(String.valueOf(day));
                    rows.add(String.valueOf(miles));
                    rows.add(String.valueOf(speeds));
                    return rows;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<String> rows) {
                        ((ListView) getView()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
                    }
                }));
    }
}
