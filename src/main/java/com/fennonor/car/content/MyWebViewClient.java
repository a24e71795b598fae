/*
 * Replaces a failed page load with an error page bundled in the app's assets, by loading that page
 * into the same WebView.
 */
package com.fennonor.car.content;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载失败（网络错误或 HTTP 错误）时显示本地的网络错误页。
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showErrorPage(view);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors on sub-resources such as images are ignored; only a failing main page shows
        // the error page.
        if (request.isForMainFrame()) {
            showErrorPage(view);
        }
    }

    private void showErrorPage(WebView view) {
        view.loadUrl("file:///android_asset/html.bundle/neterror_tab.html");
    }
}
