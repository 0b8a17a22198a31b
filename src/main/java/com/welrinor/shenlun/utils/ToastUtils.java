/*
 * Shows toasts with the app's own view_toast layout instead of the default toast look. Every
 * overload ends in the six-argument showToast, which inflates the layout, puts the text into
 * contentTv and applies the gravity, offsets and duration. The string-id overloads first resolve
 * their text with context.getString. The defaults are bottom gravity, no x offset and a 30 dp y
 * offset, with a short or long duration depending on the method.
 */
package com.welrinor.shenlun.utils;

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

    /**
     * 自定义布局Toast
     */
    public static void showToast(Context context, String toastText, int gravity, int xOffset, int yOffset, int duration) {
        // Null or empty text returns before any Toast or view is created, so nothing is shown.
        if (StringUtils.isEmpty(toastText)) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setDuration(duration); //设置持续时长
        toast.setGravity(gravity, xOffset, yOffset);

        LayoutInflater inflater = LayoutInflater.from(context); //获取渲染器
        // The layout is inflated with a null parent because the view is handed to the Toast rather
        // than attached to a layout.
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView view_tv = view.findViewById(R.id.contentTv);
        view_tv.setText(toastText);
        toast.setView(view);
        toast.show();
    }


    /**
     * 底部弹出（自定义额外布局）
     */
    public static void showToast(Context context, String toastText) {
        // SizeUtils.dp2px converts 30 dp to pixels for the current screen density, for example 90
        // px at density 3.
        showToast(context, toastText, Gravity.BOTTOM, 0, SizeUtils.dp2px(30));
    }

    /**
     * 底部弹出（自定义额外布局）
     */
    public static void showToast(Context context, int stringId) {
        showToast(context, context.getString(stringId));
    }


    /**
     * 自定义布局Toast
     * 使用该自定义方法也可以和setGravity来实现从屏幕底部容上来提示信息
     */
    public static void showToast(Context context, String toastText, int gravity, int xOffset, int yOffset) {
        showToast(context, toastText, gravity, xOffset, yOffset, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义布局Toast
     */
    public static void showToast(Context context, int stringId, int gravity, int xOffset, int yOffset) {
        showToast(context, context.getString(stringId), gravity, xOffset, yOffset, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义布局Toast（长时间显示）
     */
    public static void showLongToast(Context context, String toastText) {
        showToast(context, toastText, Gravity.BOTTOM, 0, SizeUtils.dp2px(30), Toast.LENGTH_LONG);
    }

    /**
     * 自定义布局Toast（长时间显示）
     */
    public static void showLongToast(Context context, int stringId) {
        showLongToast(context, context.getString(stringId));
    }



}
