/*
 * Shows the current UE's vehicle data on the garage page. startSyncTask fetches the data from the
 * server. The host either calls it directly or sets setDelayLoad(true) beforehand so that
 * onViewCreated starts it. showCarInfo then writes the result into fixed text views.
 */
package com.fennonor.car.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.model.CarInfo;
import com.dalbetia.rkserverapi.model.UeInfo;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车库：当前UE（WisdomFennonorApplication.getCurrentUeInfo）的车辆数据
 */
public class UeContentFragment extends BaseFragment {

    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect.
     */
    private boolean delayLoad;

    /**
     * 为 true 时，界面创建后自动开始同步车辆数据
     */
    public void setDelayLoad(boolean delayLoad) {
        this.delayLoad = delayLoad;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ue_content, container, false);
        initToolbar(view.findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.jz));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sync starts only once the view exists, because showCarInfo writes into getView().
        if (delayLoad) {
            startSyncTask();
        }
    }

    /**
     * 从服务器获取当前UE的车辆数据并显示
     */
    public void startSyncTask() {
        // getCurrentUeInfo must return a UE at this point; its serial number selects which vehicle
        // is queried.
        UeInfo ueInfo = WisdomFennonorApplication.getCurrentUeInfo(getContext());
        addSub(RKServices.getUeService().getCarInfo(getContext(), ueInfo.getUeSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> showCarInfo(resp.getCarInfo()),
                        e -> ToastUtil.showInfoToast(getActivity(), e.getMessage(), ToastUtil.Position.TOP)));
    }

    private void showCarInfo(CarInfo carInfo) {
        // The text views are looked up in the current view on each response rather than kept in
        // fields.
        View view = getView();
        ((TextView) view.findViewById(R.id.remainCapacity)).setText("剩余电量：" + carInfo.getRemainCapacityValue() + "%");
        ((TextView) view.findViewById(R.id.totalMiles)).setText("总里程：" + carInfo.getTotalMilesValue() + "km");
        ((TextView) view.findViewById(R.id.lockStatus)).setText(carInfo.getLockStatus() == 1 ? "已锁车" : "未锁车");
        ((TextView) view.findViewById(R.id.onlineStatus)).setText(carInfo.getOnlineStatus() == 1 ? "在线" : "离线");
        ((TextView) view.findViewById(R.id.lastReportTime)).setText("最后上报：" + carInfo.getLastReportTime());
    }
}
