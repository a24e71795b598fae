/*
 * A horizontal row of numbered, equally wide text steps, one of which is highlighted.
 * setStepCounts rebuilds the row and must be called before showStep, which colours the child at
 * position step - 1.
 */
package com.fennonor.car.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonor.car.R;

/**
 * 流程步骤条：一行带序号的步骤，当前步骤高亮
 */
public class StepView extends LinearLayout {

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStepCounts(int count) {
        removeAllViews();
        for (int i = 1; i <= count; i++) {
            TextView step = new TextView(getContext());
            step.setText(String.valueOf(i));
            step.setGravity(Gravity.CENTER);
            step.setPadding(0, 24, 0, 24);
            // A width of 0 with weight 1 shares the row equally; for example, four steps each take
            // a quarter.
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * @param step 当前步骤，从1开始
     */
    public void showStep(int step) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // Steps are 1-based: showStep(2) selects the second child, while 0 or a value past the
            // count highlights nothing.
            view.setSelected(i == step - 1);
            view.setTextColor(ContextCompat.getColor(getContext(), i == step - 1 ? R.color.colorPrimary : R.color.text_secondary));
        }
    }
}
