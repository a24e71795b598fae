/*
 * Hosts a web shop page in a WebView and connects it to the app. onCreateView builds the view and
 * WebView once and keeps them across view recreation. The page URL is assembled from the stored
 * user's token, fixed query parameters, a city and the device position. The city comes from the
 * toolbar title, GPS or a fixed default, and picking a city in CityPickerActivity rewrites the
 * title and reloads. Page JavaScript calls back through JsObject to open product pages or refresh,
 * and onResume reloads when an error page or a stored flag calls for it.
 */
package com.fennonor.car.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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

import com.dalbetia.rkserverapi.common.PreferenceUtils;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.po.User;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.activity.MainActivity;
import com.fennonor.car.activity.WebContentActivity;
import com.fennonor.car.content.MyWebViewClient;
import com.fennonor.car.model.Gps;
import com.fennonor.car.utils.BadgeBus;
import com.zaaach.citypicker.CityPickerActivity;

/**
 * 商城界面
 */

public class MallFragment extends BaseFragment {

    @BindView(R.id.refreshBtn)
    RelativeLayout refreshBtn;
    @BindView(R.id.showCityListLayout)
    LinearLayout showCityListLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private WebView web;
    private ProgressBar loadProgress;
    /**
     * Re-queried from RealmManager each time a URL is built, so it reflects the latest login.
     */
    private User user;
    private JsObject jsobj;

    View mallView;
    @BindView(R.id.msgBadge)
    View msgBadge;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated and configured only on the first call; later calls reuse the same
        // view and WebView, so the page is not reloaded when the fragment's view is recreated.
        if (mallView == null) {
            mallView = inflater.inflate(R.layout.fragment_mall, container, false);
            ButterKnife.bind(this, mallView);
            initToolbar(toolbar);
            web = (WebView) mallView.findViewById(R.id.webView1);
            WebSettings websettings = web.getSettings();
            websettings.setJavaScriptEnabled(true);//启用js
            websettings.setDomStorageEnabled(true);
            websettings.setGeolocationEnabled(true);//启用地理定位
            websettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
            web.setWebViewClient(new MyWebViewClient());//利用自定义的webViewClient
            web.setWebChromeClient(new RkWebChromeClient());
            web.clearCache(true);

            loadProgress = (ProgressBar) mallView.findViewById(R.id.loadProgress);

            jsobj = new JsObject();
            // Page scripts reach JsObject as nativeObj, and only its @JavascriptInterface methods
            // can be called from them.
            web.addJavascriptInterface(jsobj, "nativeObj");
            final String locCity = getLocCity();
            setToolbarTitle(locCity);
            web.loadUrl(getProductListUrl(locCity));

            refreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshWebPage();
                }
            });

            // The current city is passed to the picker, and the result comes back to
            // onActivityResult under request code 112.
            showCityListLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);

                intent.putExtra("CITY", getLocCity());
                startActivityForResult(intent, 112);
                getActivity().overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
            });
        }
        // A View can have only one parent, so the cached view is detached from its previous
        // container before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) mallView.getParent();
        if (parent != null) {
            parent.removeView(mallView);
        }
        return mallView;
    }

    private String getLocCity() {
        // The host must be MainActivity, since the activity is cast to read its GPS fix.
        Gps userGps = ((MainActivity)getActivity()).getUserGps();
        // Order of preference is a non-empty toolbar title, then the GPS city, then a fixed
        // default; for example, an empty title with a GPS city of X returns X, and with no GPS fix
        // it returns the default.
        String finalCity = toolbarTitle.getText().toString();
        if (!TextUtils.isEmpty(finalCity)) {
            return finalCity;
        }

        if (userGps != null && !TextUtils.isEmpty(userGps.getCity())) {
            finalCity = userGps.getCity();
        } else {
            finalCity = "无锡";
        }
        return finalCity;
    }



    private void checkIfNeedReload(){
        String url = web.getUrl();
        // Reloads when the WebView is showing the network error page or when the stored flag read
        // by ifNeedReload is set.
        if ((!TextUtils.isEmpty(url) && (url.contains("neterror_tab.html")) || ifNeedReload())){
            refreshWebPage();
        }
    }

    private boolean ifNeedReload(){
        // The flag is read and reset at once, so each stored request for a reload is honoured only
        // once.
        boolean needReload = PreferenceUtils.getPrefBoolean(getActivity(), "pageNum2", false);
        PreferenceUtils.setPrefBoolean(getActivity(), "pageNum2", false);
        return needReload;
    }

    public void refreshWebPage(){
        if(getActivity() == null){
            return;
        }

        // Posted to the UI thread because it is also called from JsObject, whose methods WebView
        // invokes off the main thread, while the WebView must be driven from the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(web != null){
                    // Blanks the page and drops the cache before loading a freshly built URL, so
                    // the current city and login take effect.
                    web.loadUrl("about:blank");
                    web.clearCache(true);
                    web.reload();
                    web.loadUrl(getProductListUrl(getLocCity()));
                }
            }
        });
    }

    private String getProductListUrl(String locCity) {
        String url;
        user = RealmManager.queryUser(getActivity());
        String locUrl = getCurrentLatLonUrlString();

        if (user != null) {
            // A logged-in user's token leads the query; otherwise the query starts at firm, which
            // is Base64-encoded with NO_WRAP so it holds no line break, and both forms then carry
            // model, city and the optional position.
            url = "https://mall.example:8200/#/products?token=" + user.getToken() + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP) + "&model=newPage" + "&city=" + locCity + locUrl;
        } else {
            url = "https://mall.example:8200/#/products?firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP) + "&model=newPage" + "&city=" + locCity + locUrl;
        }

        // pay2=true is appended to every URL, so it is always the last parameter.
        url += "&pay2=true";

        return url;
    }

    private String getCurrentLatLonUrlString(){
        // Returns an empty string when there is no activity or GPS fix, so the URL then lacks the
        // position parameters.
        String locUrl = "";

        if(getActivity() == null){
            return locUrl;
        }
        Gps gps = ((MainActivity)getActivity()).getUserGps();
        if(gps != null){
            locUrl = "&userLat=" + gps.getWgLat() + "&userLon=" + gps.getWgLon();
        }

        return locUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
        web.onResume();
        BadgeBus badgeBus = WisdomFennonorApplication.getBadgeBus(getContext());
        if (badgeBus != null) {
            // The badge is added to BadgeBus while the fragment is resumed and removed again in
            // onPause.
            badgeBus.add(msgBadge);
        }
        // Checked after the WebView resumes, so a reload requested while this fragment was hidden
        // happens on return.
        checkIfNeedReload();
    }

    @Override
    public void onPause() {
        super.onPause();
        web.onPause();
        BadgeBus badgeBus = WisdomFennonorApplication.getBadgeBus(getContext());
        if (badgeBus != null) {
            badgeBus.remove(msgBadge);
        }
    }

    @Override
    public void onDestroy() {
        if (web != null) {
            web.destroy();
        }
        super.onDestroy();
    }

    private class JsObject {
        @JavascriptInterface
        public void startNewPage(String params) {
            Intent intent = new Intent(getActivity(), WebContentActivity.class);
            Bundle bundle = new Bundle();
            String url = "https://mall.example:8200/#/products/" + params;
            user = RealmManager.queryUser(getActivity());

            if (user != null) {
                url = url + "?token=" + user.getToken() + "&firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP) + "&model=newPage";
            } else {
                url = url + "?firm=" + Base64.encodeToString("ddd".getBytes(), Base64.NO_WRAP) + "&model=newPage";
            }

            url += "&pay2=true";

            bundle.putString("TAG_URL", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void refreshCurrentPage() {
            refreshWebPage();
        }
    }

    class RkWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Below Android M, a page title containing 404, 500 or Error is treated as a failed
            // load and replaced with the error page.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    && (title.contains("404") || title.contains("500") || title.contains("Error"))){
                loadErrorPage(view);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.d("cyy","newProgress: " + newProgress);
            // At 100 the bar is hidden and reset to 0; any lower value shows it again and sets its
            // progress.
            if (newProgress == 100) {
                loadProgress.setVisibility(View.GONE);
                loadProgress.setProgress(0);
            } else {
                if (loadProgress.getVisibility() == View.GONE)
                    loadProgress.setVisibility(View.VISIBLE);
                loadProgress.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with data is handled; the title is set before the refresh because
        // getLocCity prefers the toolbar title, so the reload uses the picked city.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK){
            if (data != null) {
                setToolbarTitle(data.getStringExtra("picked_city"));
                refreshWebPage();
            }
        }
    }
}
