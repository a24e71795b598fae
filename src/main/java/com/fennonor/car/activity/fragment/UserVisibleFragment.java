package com.fennonor.car.activity.fragment;

/**
 * ViewPager 中的页面：对用户可见或不可见时调用 onVisibleToUserChanged。
 * 切换页面时（setUserVisibleHint）invokeInResumeOrPause 为 false，随宿主 onResume 时为 true。
 */
public abstract class UserVisibleFragment extends BaseFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibleToUserChanged(isVisibleToUser, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibleToUserChanged(true, true);
        }
    }

    public abstract void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
}
