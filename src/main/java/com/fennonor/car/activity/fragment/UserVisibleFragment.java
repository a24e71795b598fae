// PLACEHOLDER until issue 11
package com.fennonor.car.activity.fragment;

public interface UserVisibleFragment {
    void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
}
