// PLACEHOLDER until issue 10
package com.fennonor.car.widgets;

public class ZoomControlView extends android.widget.LinearLayout {
    public ZoomControlView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
