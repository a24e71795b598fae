/*
 * Home tab that shows the device list as a web page and connects it to native features.
 * onCreateView builds the WebView once and keeps it for later calls, then exposes JsObject to the
 * page as "nativeObj". Through that bridge the page can open detail pages, refresh itself, refresh
 * the auth token or start a Bluetooth find-vehicle command. The floating button starts the
 * add-battery flow in this order: real-name check (cache first, then server), QR scan with request
 * code 121, product lookup, and finally the product web page. A Bluetooth connection-state
 * subscription keeps the static isConnected flag up to date for the bridge. Reloads are triggered
 * by EventBus messages, the refresh button, a one-shot preference flag and the error page being
 * shown on resume.
 */
package com.fennonor.car.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.google.zxing.client.android.CaptureActivity;
import com.polidea.rxandroidble.RxBleConnection;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.common.PreferenceUtils;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.model.Product;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.rokyinfo.ble.toolbox.protocol.model.RemoteControlResult;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.RealNameActivity;
import com.fennonor.car.activity.UserLoginActivity;
import com.fennonor.car.activity.WebContentActivity;
import com.fennonor.car.content.MyWebViewClient;
import com.fennonor.car.model.MessageEvent;
import com.fennonor.car.utils.BadgeBus;
import com.fennonor.car.utils.LoginManager;
import com.fennonor.car.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BatteryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.msgBadge)
    View msgBadge;

    @BindView(R.id.fab)
    LinearLayout floatingActionButton;

    @BindView(R.id.webView)
    WebView web;

    @BindView(R.id.loadProgress)
    ProgressBar loadProgress;

    @BindView(R.id.refreshBtn)
    RelativeLayout refreshBtn;

    View view;

    private JsObject jsobj;

    private User user;

    /**
     * Static, so all instances share it. It is written by the connection-state subscriber on the
     * main thread and read by findBettery on the WebView's bridge thread, which is why it is
     * volatile.
     */
    public static volatile boolean isConnected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view and WebView are built once and reused, so the page is not reloaded
        // every time the fragment's view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_battery, container, false);
            ButterKnife.bind(this, view);

            initToolbar(toolbar);
            setToolbarTitle("首页");

            WebSettings settings = web.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            web.setWebViewClient(new MyWebViewClient());
            web.setWebChromeClient(new RkWebChromeClient());
            web.clearCache(true);
            web.loadUrl(getProductListUrl());

            jsobj = new JsObject();
            web.addJavascriptInterface(jsobj, "nativeObj");
            floatingActionButton.setOnClickListener(this);
            refreshBtn.setOnClickListener(this);
        }
        // A reused view may still be attached to its old container, and adding it again would
        // throw, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // This runs on every view creation, and BaseFragment.onDestroyView cancels it, so only
            // one subscription is active at a time. Any state other than CONNECTED clears the
            // flag.
            addSub(WisdomFennonorApplication.getRkBluetoothClient(getContext()).observeConnectionStateChanges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RxBleConnection.RxBleConnectionState>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(RxBleConnection.RxBleConnectionState rxBleConnectionState) {
                            if (rxBleConnectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                                isConnected = true;
                            } else {
                                isConnected = false;
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach and unregistering in onDetach keeps the EventBus subscription
        // limited to the time the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // Only the device-list refresh message is handled. A message with a null text would throw
        // here.
        if (message.getMessage().equals("DEVICE_LIST_REFRESH")) {
            refreshWebPage();
        }
    }

    class RkWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // On API levels below M, an error is detected by matching the page title for "404",
            // "500" or "Error", and the bundled error page is loaded instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    loadErrorPage(view);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is hidden and reset to 0 when loading finishes, and shown again by the first
            // progress value below 100.
            if (progress == 100) {
                loadProgress.setVisibility(View.GONE);
                loadProgress.setProgress(0);
            } else {
                if (loadProgress.getVisibility() == View.GONE) {
                    loadProgress.setVisibility(View.VISIBLE);
                }
                loadProgress.setProgress(progress);
            }
        }
    }

    /**
     * Also stores the queried user in the field as a side effect. The token is appended only when
     * a user record exists; otherwise the URL carries only firm and model.
     */
    private String getProductListUrl() {
        user = RealmManager.queryUser(getActivity());
        if (user != null) {
            return "https://h5.example:8200/#/devices?token=" + user.getToken()
                    + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP)
                    + "&model=newPage";
        } else {
            return "https://h5.example:8200/#/devices?firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP)
                            + "&model=newPage";
        }
    }

    /**
     * Sends the find command to the vehicle identified by getMac2 of the current device info. It
     * is only called when isConnected is true.
     */
    private void findEbike() {
        addSub(WisdomFennonorApplication.getRkBluetoothClient(getContext()).getRk4103ApiService().find(WisdomFennonorApplication.getCurrentUeInfo(getContext()).getMac2())
                .subscribe(new Subscriber<RemoteControlResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message equals the have_not_find_car string gets an
                        // explanatory dialog; any other error shows a short toast.
                        if (getString(R.string.have_not_find_car).equals(e.getMessage())) {
                            new AlertDialogWrapper.Builder(getActivity()).setTitle(getString(R.string.operate_fail))
                                    .setMessage(getString(R.string.have_not_find_car_tips))
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            ToastUtil.showInfoToast(getActivity(), "寻车失败", ToastUtil.Position.TOP);
                        }
                    }

                    @Override
                    public void onNext(RemoteControlResult remoteControlResult) {
                        if (remoteControlResult.isSuccess())
                            ToastUtil.showInfoToast(getActivity(), "寻车成功", ToastUtil.Position.TOP);
                        else
                            ToastUtil.showInfoToast(getActivity(), "寻车失败", ToastUtil.Position.TOP);
                    }
                }));
    }

    /**
     * Called from the page when its token has expired. On success, refreshWebPage rebuilds the URL
     * through getProductListUrl, which queries the user again and so picks up the new token.
     */
    private void refreshTokenAndReload() {
        addSub(RKServices.getUserService().refreshToken(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAuthTokenResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The "UNLOGIN" error sends the user to the login screen; other errors are
                        // ignored.
                        if (e != null && "UNLOGIN".equals(e.getMessage())) {
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            startActivityForResult(intent, UserLoginActivity.USER_LOGIN_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onNext(GetAuthTokenResp resp) {
                        // Reloads only when a non-empty token came back.
                        if (resp != null && !TextUtils.isEmpty(resp.getToken())) {
                            refreshWebPage();
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Both buttons do nothing unless the user is logged in.
        if (!LoginManager.isLogin(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.fab:
                addBattery();
                break;
            case R.id.refreshBtn:
                refreshWebPage();
                break;
        }
    }

    /**
     * May be called from the JavaScript bridge thread, so the WebView work is posted to the UI
     * thread. It returns early when the fragment is detached.
     */
    public void refreshWebPage() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshDeviceListWebPage(true);
            }
        });
    }

    /**
     * With flag true, short-circuiting skips ifNeedReload and recurses once with false, loading
     * the page a second time. With false, it recurses only if the one-shot flag was set, and
     * ifNeedReload clears that flag. For example, flag true with the preference set loads the page
     * three times, then stops.
     */
    private void refreshDeviceListWebPage(boolean flag) {
        web.clearCache(true);
        web.reload();
        web.loadUrl(getProductListUrl());
        if (flag || ifNeedReload()) {
            refreshDeviceListWebPage(false);
        }
    }

    private void addBattery() {
        if (getActivity() == null) {
            return;
        }
        // 查询用户实名信息
        getUserDetail();
    }

    /**
     * Request code 121 is matched in onActivityResult, which reads the scanned serial number from
     * the "RESULT" extra.
     */
    private void scanUeSn() {
        Intent scan = new Intent(getActivity(), CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SCAN_MODEL", true);
        scan.putExtras(bundle);
        startActivityForResult(scan, 121);
    }

    private void getUeSnInfo(String ueSn) {
        addSub(RKServices.getUeService().getProductInfo(getActivity(), ueSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(getActivity(), "加载中");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Product>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                    }

                    @Override
                    public void onNext(Product product) {
                        cancelProgressDialog();
                        // A null product and a product with an empty id both mean the serial
                        // number is unknown, so both get the same toast.
                        if (product != null) {
                            if (!TextUtils.isEmpty(product.getId())) {
                                addUeByWeb(ueSn, product.getId());
                            } else {
                                ToastUtil.showInfoToast(getActivity(), "序列号对应产品不存在", ToastUtil.Position.BTM);
                            }
                        } else {
                            ToastUtil.showInfoToast(getActivity(), "序列号对应产品不存在", ToastUtil.Position.BTM);
                        }
                    }
                }));
    }

    /**
     * Its methods are called by page script through the "nativeObj" name and run on a WebView
     * background thread, not the UI thread.
     */
    private class JsObject {
        @JavascriptInterface
        public void startNewPage(String data) {
            Intent intent = new Intent(getActivity(), WebContentActivity.class);
            Bundle bundle = new Bundle();
            User user = RealmManager.queryUser(getActivity());
            // An empty argument falls back to order path "1". The token and firm are added only
            // for a logged-in user.
            String url = "https://h5.example:8200/#/orders/" + (TextUtils.isEmpty(data) ? "1" : data);
            if (user != null) {
                bundle.putString("TAG_URL", url + "?token=" + user.getToken()
                        + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP));
            } else {
                bundle.putString("TAG_URL", url);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void refreshCurrentPage() {
            refreshWebPage();
        }

        @JavascriptInterface
        public void refreshToken() {
            refreshTokenAndReload();
        }

        @JavascriptInterface
        public void findBettery() {
            // Checks the shared connection flag first, so no command is sent while the vehicle is
            // disconnected.
            if (isConnected) {
                findEbike();
            } else {
                ToastUtil.showInfoToast(getActivity(), "蓝牙连接失败，请重连", ToastUtil.Position.TOP);
            }
        }
    }

    private void checkIfNeedReload() {
        // Runs on resume and reloads if the error page is showing or the one-shot preference flag
        // was set.
        String url = web.getUrl();
        if ((!TextUtils.isEmpty(url) && url.contains("neterror_tab.html"))
                || ifNeedReload()) {
            refreshWebPage();
        }
    }

    /**
     * Reads and clears the "pageNum1" flag in one step, so each time it is set, it causes at most
     * one extra reload.
     */
    private boolean ifNeedReload() {
        boolean isFree = PreferenceUtils.getPrefBoolean(getActivity(), "pageNum1", false);
        PreferenceUtils.setPrefBoolean(getActivity(), "pageNum1", false);
        return isFree;
    }

    private void rentUeByWeb() {
        Intent intent = new Intent(getActivity(), WebContentActivity.class);
        Bundle bundle = new Bundle();
        user = RealmManager.queryUser(getActivity());
        if (user != null) {
            bundle.putString("TAG_URL", "https://h5.example:8200/#/rent-battery?token=" + user.getToken()
                            + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP));
        } else {
            bundle.putString("TAG_URL", "https://h5.example:8200/#/rent-battery");
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void addUeByWeb(String ueSn, String productId) {
        Intent intent = new Intent(getActivity(), WebContentActivity.class);
        Bundle bundle = new Bundle();
        String strUrl = "https://h5.example:8200/#/products-v0/" + productId;
        user = RealmManager.queryUser(getActivity());
        // A logged-in user also gets the token, firm, scanned serial number as ccuSn and
        // pay2=true; otherwise only the product page URL is opened.
        if (user != null) {
            bundle.putString("TAG_URL", strUrl + "?token=" + user.getToken()
                            + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP)
                            + "&ccuSn=" + ueSn + "&pay2=true");
        } else {
            bundle.putString("TAG_URL", strUrl);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts the add-battery flow by checking the user's real-name details, first in the cache and
     * then on the server.
     */
    private void getUserDetail() {
        addSub(RKServices.getUserService().getUserDetail(getActivity(), DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UserInfo, Boolean>() {
                    @Override
                    public Boolean call(UserInfo userInfo) {
                        if (checkRealName(userInfo)) {
                            scanUeSn();
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(Boolean aBoolean) {
                        // True becomes an empty stream, so the subscriber gets nothing and
                        // scanning is not started twice. False fetches the details again from the
                        // server.
                        if (!aBoolean) {
                            return RKServices.getUserService().getUserDetail(getActivity(), DataSource.SERVER);
                        }
                        return Observable.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showInfoToast(getActivity(), getString(R.string.net_exception), ToastUtil.Position.TOP);
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The server's answer is checked again. If it passes, scanning starts; if
                        // not, the real-name screen opens for a result.
                        if (checkRealName(userInfo)) {
                            scanUeSn();
                        } else {
                            ToastUtil.showInfoToast(getActivity(), "实名后才能租赁电池哦~", ToastUtil.Position.TOP);
                            Intent intent = new Intent(getActivity(), RealNameActivity.class);
                            startActivityForResult(intent, RealNameActivity.REAL_NAME_REQUEST_CODE);
                        }
                    }
                }));
    }

    /**
     * Passes only when both the real name and the identity number are non-empty.
     */
    private boolean checkRealName(UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getRealname()) && !TextUtils.isEmpty(userInfo.getIdentityNumber());
    }

    @Override
    public void onResume() {
        super.onResume();
        web.onResume();
        // The badge view is registered on resume and removed in onPause, so it only gets updates
        // while visible.
        BadgeBus busInstance = WisdomFennonorApplication.getBadgeBus(getContext());
        if (busInstance != null) {
            busInstance.add(msgBadge);
        }
        checkIfNeedReload();
    }

    @Override
    public void onPause() {
        super.onPause();
        web.onPause();
        BadgeBus busInstance = WisdomFennonorApplication.getBadgeBus(getContext());
        if (busInstance != null) {
            busInstance.remove(msgBadge);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the scan result with a non-empty serial number; cancelled scans or scans
        // without data are ignored.
        if (requestCode == 121 && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("RESULT"))) {
                getUeSnInfo(data.getStringExtra("RESULT"));
            }
        }
    }

}
