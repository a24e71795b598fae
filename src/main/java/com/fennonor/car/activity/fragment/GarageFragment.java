/*
 * Shows either the current UE's content or an empty placeholder, chosen from the UE list returned
 * by RKServices. loadUeList first renders the cached list and then the server list, while
 * loadUeListFromCache renders only the cache. Both end in initUeList and showContentView, which
 * pick the current UeInfo, store it with WisdomFennonorApplication and swap the child fragment in
 * R.id.parent. Reloads are triggered by view creation, by EventBus messages received between
 * onAttach and onDetach, and by returning activity results.
 */
package com.fennonor.car.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.exception.UnLoginError;
import com.dalbetia.rkserverapi.model.UeInfo;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.UserLoginActivity;
import com.fennonor.car.model.MessageEvent;
import com.fennonor.car.utils.UePreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GarageFragment extends BaseFragment {

    /**
     * Only one dialog is tracked; cancelProgressDialog closes it and resets the field to null.
     */
    private MaterialDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_garage, container, false);
        ButterKnife.bind(this, view);
        // Every new view triggers a full cache-then-server reload, so coming back to this fragment
        // refreshes the current UE.
        loadUeList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Delivered on the main thread, where the resulting fragment transactions run; messages other
     * than the two strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if (event.getMessage().equals("REFRESH_CURRENT_UE")) {
            loadUeList();
        }else if (event.getMessage().equals("REFRESH_CURRENT_UE_FROM_CACHE")){
            // Sets the application-wide flag and then reloads from the cache only, with no server
            // round trip.
            WisdomFennonorApplication.isFromBackgroundForSimRecharge = true;
            loadUeListFromCache();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistration in onDetach, so events arrive only while
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the login request code and request code 12 lead to a full reload; any other result
        // is ignored.
        switch (requestCode){
            case UserLoginActivity.USER_LOGIN_REQUEST_CODE:
                loadUeList();
                break;
            case 12:
                loadUeList();
                break;

        }
    }

    /***
     * 获取当前将要显示到界面的UE
     */
    public UeInfo getCurrentUe(List<UeInfo> ueInfoList){

        // Null or empty input yields null, which showContentView treats as having no UE.
        if (ueInfoList == null || ueInfoList.size() <= 0){
            return null;
        }

        // The SN saved by UePreferenceUtils selects the UE; for example, with a saved SN of B and
        // a list A, B, C the loop returns B, while an empty SN or an SN of D falls through to A.
        String sn = UePreferenceUtils.getSelectedUeSn(getActivity());
        boolean hasInList = false;
        UeInfo curUeInfo = null;
        if (!TextUtils.isEmpty(sn)){
            for (UeInfo ue : ueInfoList){
                if (ue.getUeSn().equals(sn)){
                    curUeInfo = ue;
                    hasInList = true;
                    break;
                }
            }
        }

        //如果ueList中不存在已选中的SN，则默认显示列表中的第一个
        if (!hasInList){
            curUeInfo = ueInfoList.get(0);
        }
        return curUeInfo;
    }

    public void showProgressDialog() {

        // Closing any earlier dialog first also resets the field to null, so while an activity is
        // present a new dialog is built and shown on every call.
        cancelProgressDialog();

        if (getActivity()==null) return;
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("努力加载中")
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    public void cancelProgressDialog() {

        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


    private void loadUeList(){
        // Two-stage load: the cached list is fetched on an io thread and rendered on the main
        // thread through initUeList, then the server list is fetched on an io thread and rendered
        // again in onNext, so cached data appears first and fresh data then replaces it.
        Subscription subscription = RKServices.getUserService().getUEList(getActivity(), 0, 999, DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> {
                    initUeList(resp);
                    return true;
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UeListResp>>() {
                    @Override
                    public Observable<UeListResp> call(Boolean aBoolean) {
                        // Runs once per cached emission; the server call reuses the same fixed
                        // arguments as the cache call.
                        return RKServices.getUserService().getUEList(getActivity(), 0, 999,DataSource.SERVER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only a not-logged-in error clears the current UE and shows the empty
                        // view; any other failure leaves the last shown state as it was, and an
                        // error in the cache stage ends the chain before the server call.
                        if (e instanceof UnLoginError) {
                            showContentView(null);
                        }
                    }

                    @Override
                    public void onNext(UeListResp ueListResp) {
                        initUeList(ueListResp);
                    }
                });
        // The subscription is handed to addSub rather than kept in a field.
        addSub(subscription);
    }

    private void loadUeListFromCache(){
        // Same as the first stage of loadUeList, but with no server request afterwards.
        Subscription subscription = RKServices.getUserService().getUEList(getActivity(), 0, 999, DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // 未登录时清空当前UE
                        if (e instanceof UnLoginError) {
                            showContentView(null);
                        }
                    }

                    @Override
                    public void onNext(UeListResp ueListResp) {
                        initUeList(ueListResp);
                    }
                });
        addSub(subscription);
    }

    /**
     * A null response and a response whose getData5 is null both reach showContentView with null,
     * so the empty fragment is shown.
     */
    private void initUeList(UeListResp ueListResp){

        List<UeInfo> ueInfoList = null;

        if (ueListResp != null){
            ueInfoList = ueListResp.getData5();
        }

        if (ueInfoList != null){
            showContentView(ueInfoList);
        }else{
            showContentView(null);
        }
    }

    private void showContentView(List<UeInfo> ueInfoList){
        // 获取当前UEInfo
        UeInfo curUeInfo = getCurrentUe(ueInfoList);
        // With a UE found but no activity, nothing is stored or shown; with no UE, the stored
        // current UE is cleared before the empty fragment is shown.
        if (curUeInfo != null){
            if (getActivity() == null){
                return;
            }
            WisdomFennonorApplication.setCurrentUeInfo(getContext(), curUeInfo);
            showContentFragment();
        }else {
            WisdomFennonorApplication.setCurrentUeInfo(getContext(), null);
            showEmptyFragment();
        }
    }


    private void showContentFragment() {
        setToolbarTitle(getString(R.string.jz));
        // A visible UeContentFragment already in the container is kept and only asked to start its
        // sync task, avoiding a needless replace.
        Fragment currentFra = getChildFragmentManager().findFragmentById(R.id.parent);
        // 当当前Fragment类型为ContentFragment 并且 可见的情况下我们不做切换操作
        if (currentFra != null && currentFra instanceof UeContentFragment) {
            if (currentFra.isVisible()) {
                ((UeContentFragment) currentFra).startSyncTask();
                return;
            }
        }

        // A fragment still registered under the tag is reused; otherwise a new one is created with
        // delayed loading turned on.
        UeContentFragment ueContentFragment = (UeContentFragment) getChildFragmentManager().findFragmentByTag("UeContentFragment");

        if (ueContentFragment == null) {
            ueContentFragment = new UeContentFragment();
            ueContentFragment.setDelayLoad(true);
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.parent, ueContentFragment, "UeContentFragment");
        // commitAllowingStateLoss lets the swap run even when a result arrives after the host
        // saved its state, where commit would throw.
        transaction.commitAllowingStateLoss();
    }





    private void showEmptyFragment() {
        Fragment currentFra = getChildFragmentManager().findFragmentById(R.id.parent);
        // 当当前已经是空白Fragment的时候便不进行替换动作
        if (currentFra != null && currentFra instanceof EmptyFragment) {
            return;
        }

        EmptyFragment emptyFragment = (EmptyFragment) getChildFragmentManager().findFragmentByTag("EmptyFragment");

        if (emptyFragment == null) {
            emptyFragment = new EmptyFragment();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.parent, emptyFragment, "EmptyFragment");
        // The tag matches the lookup above, so this same instance can be found and reused next
        // time.
        transaction.commitAllowingStateLoss();
    }

}
