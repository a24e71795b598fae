/*
 * Opens a web page in a WebView. The title and URL come from the TAG_TITLE and TAG_URL intent
 * extras. JavaScript is enabled, and MyWebViewClient replaces failed loads with a local error
 * page.
 */
package com.fennonor.car.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennonor.car.R;
import com.fennonor.car.content.MyWebViewClient;

/**
 * 网页：加载 TAG_URL，标题栏显示 TAG_TITLE。
 */
public class WebContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("TAG_TITLE"));
        WebView web = (WebView) findViewById(R.id.webView);
        web.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that errors on the first load are handled too.
        web.setWebViewClient(new MyWebViewClient());
        web.loadUrl(getIntent().getStringExtra("TAG_URL"));
    }
}
