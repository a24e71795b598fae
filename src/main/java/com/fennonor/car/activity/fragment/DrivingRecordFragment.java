// PLACEHOLDER until issue 11
package com.fennonor.car.activity.fragment;

public class DrivingRecordFragment extends BaseFragment implements UserVisibleFragment {
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }
}
