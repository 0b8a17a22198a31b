/*
 * Shows toasts built from the app's own view_toast layout. Every overload ends in the six-argument
 * showToast, which drops empty messages, inflates the layout, puts the text into contentTv and
 * shows it. Overloads that take a string resource resolve the text through the Context first.
 * Defaults are bottom gravity, 30 dp from the edge, and duration 0.
 */
package com.welrinor.shenlun.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;

public class ToastUtils {
    public static void showToast(Context context, String str) {
        showToast(context, str, Gravity.BOTTOM, 0, SizeUtils.dp2px(30));
    }

    public static void showToast(Context context, int strId) {
        showToast(context, context.getString(strId));
    }

    public static void showToast(Context context, String str, int gravity, int xOffset, int yOffset) {
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        showToast(context, str, gravity, xOffset, yOffset, 0);
    }

    public static void showToast(Context context, String msg, int gravity, int xOffset, int yOffset, int duration) {
        // Null or empty text shows nothing, so a missing message never produces a blank toast.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        // Inflated with no parent, because the toast, not a view hierarchy, holds this view.
        View v=LayoutInflater.from(context).inflate(R.layout.view_toast,null);
        TextView tv= v.findViewById(R.id.contentTv);
        tv.setText(msg);
        toast.setView(v);
        toast.show();
    }

    public static void showToast(Context context, int strId, int gravity, int xOffset, int yOffset) {
        showToast(context, context.getString(strId), gravity, xOffset, yOffset, 0);
    }

    public static void showLongToast(Context context, String str) {
        showToast(context, str, Gravity.BOTTOM, 0, SizeUtils.dp2px(30), Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int strId) {
        showLongToast(context, context.getString(strId));
    }
}
