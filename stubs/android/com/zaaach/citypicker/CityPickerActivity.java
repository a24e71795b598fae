// PLACEHOLDER until issue 9
package com.zaaach.citypicker;

public class CityPickerActivity extends android.app.Activity {
}
