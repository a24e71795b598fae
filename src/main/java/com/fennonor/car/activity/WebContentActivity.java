// PLACEHOLDER until issue 7
package com.fennonor.car.activity;

public class WebContentActivity extends BaseActivity {
}
