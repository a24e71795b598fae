// PLACEHOLDER until issue 9
package com.google.zxing.client.android;

public class CaptureActivity extends android.app.Activity {
}
