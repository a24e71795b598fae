// PLACEHOLDER until issue 9
package com.fennonor.car.activity;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    public com.fennonor.car.model.Gps getUserGps() {
        return null;
    }
}
