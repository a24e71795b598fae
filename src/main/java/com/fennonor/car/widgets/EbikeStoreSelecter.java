/*
 * Loads the bike stores of a chosen city from the server and lets the user pick one from a list
 * dialog. initEStoreData cancels any earlier load and clears the list. Unless keepSelection is
 * set, it also clears the selection and passes an empty string to the listener. The response is
 * filtered to the city on the main thread. showPickerView then lists the loaded stores and records
 * the pick, which getSelectEStore returns. The listener must be set before either call, because
 * both use it without a null check.
 */
package com.fennonor.car.widgets;

import android.app.Activity;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.resp.GetEbikeStoresResp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网点选择：加载所选省市的电单车网点，供用户选择其一
 */
public class EbikeStoreSelecter {

    public interface EbikeStoreSelectListener {
        void selectEbikesStore(String id);

        void promptNoStore();
    }

    private EbikeStoreSelectListener mEbikeStoreSelectListener;
    private final List<EbikeStore> stores = new ArrayList<>();
    private EbikeStore selectEStore;
    private Subscription subscription;

    public void setmEbikeStoreSelectListener(EbikeStoreSelectListener listener) {
        this.mEbikeStoreSelectListener = listener;
    }

    /**
     * @param province      省份，直辖市为null（只按城市查询）
     * @param keepSelection true：保留已选网点（由已知网点回填时）；false：用户重选城市，清除已选网点
     */
    public void initEStoreData(Activity activity, String province, final String city, boolean keepSelection) {
        // Unsubscribing the previous request stops a late response for a former city from adding
        // stores to the freshly cleared list.
        destory();
        stores.clear();
        if (!keepSelection) {
            selectEStore = null;
            mEbikeStoreSelectListener.selectEbikesStore("");
        }
        // A null province selects the by-city query; otherwise the by-province query runs, and its
        // results are narrowed to the city below.
        Observable<GetEbikeStoresResp> request = province == null
                ? RKServices.getUserService().getEbikeStoresByCity(activity, city, "1", "100")
                : RKServices.getUserService().getEbikeStoresByProvice(activity, province, "1", "100", null);
        subscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetEbikeStoresResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error is not reported here: the list stays empty, so a later
                    // showPickerView call shows the no-store prompt.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetEbikeStoresResp resp) {
                        // 按省查询时只留下所选城市的网点
                        if (resp.getList() != null) {
                            for (EbikeStore store : resp.getList()) {
                                // Calling equals on city skips stores whose city is null, but it
                                // requires city itself to be non-null.
                                if (city.equals(store.getCity())) {
                                    stores.add(store);
                                }
                            }
                        }
                        // An empty result, including a null list, triggers the prompt immediately.
                        if (stores.isEmpty()) {
                            mEbikeStoreSelectListener.promptNoStore();
                        }
                    }
                });
    }

    public void showPickerView(Activity activity) {
        if (stores.isEmpty()) {
            mEbikeStoreSelectListener.promptNoStore();
            return;
        }
        final String[] items = new String[stores.size()];
        for (int i = 0; i < items.length; i++) {
            // Each item reads name(address); the same string goes to the listener, and the dialog
            // index maps straight back into stores.
            items[i] = stores.get(i).getName() + "(" + stores.get(i).getAddress() + ")";
        }
        new AlertDialogWrapper.Builder(activity)
                .setTitle("选择网点")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectEStore = stores.get(which);
                        mEbikeStoreSelectListener.selectEbikesStore(items[which]);
                    }
                }).show();
    }

    public void destory() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public EbikeStore getSelectEStore() {
        return selectEStore;
    }
}
