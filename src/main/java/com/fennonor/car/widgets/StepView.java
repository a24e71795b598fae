// PLACEHOLDER until issue 8
package com.fennonor.car.widgets;

public class StepView extends android.view.View {
    public StepView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setStepCounts(int count) {
    }
    public void showStep(int step) {
    }
}
