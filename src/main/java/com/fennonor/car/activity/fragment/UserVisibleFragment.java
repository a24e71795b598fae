/*
 * Base for the ride-log pages. The whole view is a single ListView, which subclasses fill through
 * showRows. onVisibleToUserChanged is their hook for loading data when the page is shown.
 */
package com.fennonor.car.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 骑记 ViewPager 中的页面（一列文字行）：对用户可见或不可见时调用 onVisibleToUserChanged。
 * 切换页面时（setUserVisibleHint）invokeInResumeOrPause 为 false，随宿主 onResume 时为 true。
 */
public abstract class UserVisibleFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is the ListView itself, which showRows relies on when it casts getView().
        return new ListView(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is resumed are skipped here. onResume reports the
        // visible page instead, so a page is not notified twice when it first appears.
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

    protected void showRows(List<String> rows) {
        ((ListView) getView()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
