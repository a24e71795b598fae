package com.fennonor.car.activity.fragment;

/**
 * 显示在上层、先处理返回键的 Fragment。
 */
public abstract class BackHandledFragment extends BaseFragment {

    /**
     * @return true 表示已处理返回键
     */
    public abstract boolean onBackPressed();
}
