// PLACEHOLDER until issue 8
package com.fennonor.car.activity;

public class RechargeActivity extends BaseActivity {
}
