/*
 * Keeps a set of badge views in step with one unread count: each view is visible while the count
 * is above zero and gone otherwise.
 */
package com.fennonor.car.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息角标：每个登记的角标在有未读消息时显示，没有时隐藏。
 */
public class BadgeBus {

    private final List<View> badges = new ArrayList<>();

    private int count;

    public void add(View badge) {
        // Nulls and duplicates are ignored, and a newly added badge takes the current visibility
        // immediately.
        if (badge != null && !badges.contains(badge)) {
            badges.add(badge);
            show(badge);
        }
    }

    public void remove(View badge) {
        badges.remove(badge);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        for (View badge : badges) {
            show(badge);
        }
    }

    private void show(View badge) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
