// PLACEHOLDER until issue 11
package com.fennonor.car.content;

public interface FragmentHandleBack {
    void handleToolBar(android.support.v7.widget.Toolbar toolbar);
}
