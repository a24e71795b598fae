// PLACEHOLDER until issue 11
package com.fennonor.car.activity.fragment;

public class UeContentFragment extends BaseFragment {
    public void setDelayLoad(boolean delayLoad) {
    }
    public void startSyncTask() {
    }
}
