// PLACEHOLDER until issue 11
package com.fennonor.car.widgets;

public class NestViewPager extends android.support.v4.view.ViewPager {
    public NestViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
