/*
 * Garage page shown when there is no vehicle: it only inflates a fixed layout and sets the toolbar
 * with the garage title. There is no data and no loading.
 */
package com.fennonor.car.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonor.car.R;

/**
 * 车库：没有车辆（未登录或名下没有UE）
 */
public class EmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, container, false);
        initToolbar(view.findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.jz));
        return view;
    }
}
