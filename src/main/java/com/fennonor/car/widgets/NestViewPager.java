/*
 * A ViewPager that asks its parent not to intercept on every touch event it receives, so swipes
 * stay with the pager when it sits inside another scrolling container.
 */
package com.fennonor.car.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可嵌套在其它可滑动容器中的ViewPager：触摸期间不让父容器拦截滑动
 */
public class NestViewPager extends ViewPager {

    public NestViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
