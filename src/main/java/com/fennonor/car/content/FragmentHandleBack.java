/*
 * Callback that lets a host fragment adjust a child fragment's toolbar.
 */
package com.fennonor.car.content;

import android.support.v7.widget.Toolbar;

/**
 * 宿主对子 Fragment 工具栏的额外设置（例如返回按钮），见 EbikeStatisticsFragment.setFragmentHandleBack
 */
public interface FragmentHandleBack {

    void handleToolBar(Toolbar toolbar);
}
