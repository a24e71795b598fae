// PLACEHOLDER until issue 9
package com.fennonor.car.activity;

public class UserMsgActivity extends BaseActivity {
}
