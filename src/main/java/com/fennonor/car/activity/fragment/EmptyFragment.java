// PLACEHOLDER until issue 11
package com.fennonor.car.activity.fragment;

public class EmptyFragment extends BaseFragment {
}
