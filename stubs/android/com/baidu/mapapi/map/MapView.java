// PLACEHOLDER until issue 10
package com.baidu.mapapi.map;

public class MapView extends android.view.View {
    public MapView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
