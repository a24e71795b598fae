/*
 * Shows a short toast centred horizontally at the top or bottom of the screen, offset 120 pixels
 * from that edge; a null context shows nothing.
 */
package com.fennonor.car.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public enum Position {
        TOP,
        BTM
    }

    public static void showInfoToast(Context context, String message, Position position) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Any value other than TOP, null included, places the toast at the bottom.
        toast.setGravity((position == Position.TOP ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.show();
    }
}
