// PLACEHOLDER until issue 10
package com.fennonor.car.activity.fragment;

public class BackHandledFragment extends BaseFragment {
    public boolean onBackPressed() {
        return false;
    }
}
