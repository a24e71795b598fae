// PLACEHOLDER until issue 7
package com.fennonor.car.activity;

public class MoblieBindOpenPlatformActivity extends BaseActivity {
    android.support.v7.widget.Toolbar toolbar;
    com.rengwuxian.materialedittext.MaterialEditText username;
    com.rengwuxian.materialedittext.MaterialEditText password;
    void register() {
    }
}
