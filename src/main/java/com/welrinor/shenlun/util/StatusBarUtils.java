/*
 * Static helpers that change how the status bar looks by editing the Activity's Window flags and
 * the decor view's system UI flags. The system UI updates read the current bits and change only
 * their own, so these calls can be combined in any order. getHeight gives the pixel height for
 * padding content that setStatusBarTransparent lets run under the bar.
 */
package com.welrinor.shenlun.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、图标深浅、透明、高度
 */
public class StatusBarUtils {

    /**
     * dark 为 true 时状态栏文字和图标为深色（浅色背景用），false 为白色（深色背景用）。
     * Dark icons need Android 6.0; below it the icons stay white.
     */
    public static void setStatusBarTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current bits first keeps flags set elsewhere, such as the layout flags from
        // setStatusBarTransparent.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏颜色 (color is a color value, not a resource id)
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The colour is only painted while the window draws its own system bar backgrounds without
        // the translucent flag, so both flags change before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lays content out under the status bar and LAYOUT_STABLE keeps the
        // reported insets fixed, so the page has to pad itself, for example by getHeight.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏高度 (px), 0 when the system does not say
     */
    public static int getHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no framework dimen has that name, hence the check.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
