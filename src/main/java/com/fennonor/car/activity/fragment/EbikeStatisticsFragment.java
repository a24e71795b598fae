/*
 * Hosts a two-page pager under a toolbar titled 骑记 and keeps it in step with a segmented
 * two-button control. Checking btn_statistic shows page 0, which is DrivingRecordFragment, and
 * checking btn_ride shows page 1, which is UserStatisticsFragment; swiping to a page checks the
 * matching button. The two directions would trigger each other, so the page callback detaches the
 * check listener while it checks a button. An optional FragmentHandleBack set beforehand is handed
 * the toolbar during view creation. refresh tells the current page that it is visible again.
 */
package com.fennonor.car.activity.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennonor.car.R;
import com.fennonor.car.content.FragmentHandleBack;
import com.fennonor.car.widgets.NestViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * 骑记
 */

public class EbikeStatisticsFragment extends BaseFragment implements  ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    NestViewPager viewPager;

     /**
      * Read only in onCreateView, so setFragmentHandleBack must run before the view is created for
      * the callback to receive the toolbar; a null value just skips that step.
      */
     FragmentHandleBack fragmentHandleBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebike_statistics, container, false);
        ButterKnife.bind(this, view);
        initToolbar(toolbar);
        if(fragmentHandleBack!=null){
            fragmentHandleBack.handleToolBar(toolbar);
        }
        setToolbarTitle("骑记");

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            // Two titles make getCount return 2, so the pager only asks getItem for positions 0
            // and 1 and the null fallback is not reached.
            private String[] mTitles = new String[]{"行车记录","骑行统计"};
            @Override
            public Fragment getItem(int position) {
                switch (position){
                    case 0:
                        return new DrivingRecordFragment();
                    case 1:
                        return new UserStatisticsFragment();
                }
                return null;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0, false);
        segmented.setTintColor(getResources().getColor(R.color.blue));
        // The button is checked before the listener is attached, so this first check does not move
        // the pager; page 0 and btn_statistic start out matched.
        segmented.check(R.id.btn_statistic);
        segmented.setOnCheckedChangeListener(this);
        return view;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                // Without detaching, check would fire onCheckedChanged, which would call
                // setCurrentItem again for the page just selected.
                segmented.setOnCheckedChangeListener(null);
                segmented.check(R.id.btn_statistic);
                segmented.setOnCheckedChangeListener(this);
                break;
            case 1:
                segmented.setOnCheckedChangeListener(null);
                segmented.check(R.id.btn_ride);
                segmented.setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Pages switch without scroll animation; any other checked id is ignored.
        switch (checkedId) {
            case R.id.btn_ride:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.btn_statistic:
                viewPager.setCurrentItem(0, false);
                break;
        }
    }

    /**
     * instantiateItem returns the fragment already held for the current position, or creates it;
     * the cast throws ClassCastException unless that page fragment is a UserVisibleFragment.
     */
    public void refresh(){
        ((UserVisibleFragment)viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).onVisibleToUserChanged(true, false);
    }

    public void setFragmentHandleBack(FragmentHandleBack handleBack){
        fragmentHandleBack = handleBack;
    }
}
