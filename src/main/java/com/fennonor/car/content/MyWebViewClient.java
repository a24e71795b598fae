// PLACEHOLDER until issue 9
package com.fennonor.car.content;

public class MyWebViewClient extends android.webkit.WebViewClient {
}
