/*
 * WebView whose every constructor passes its Context through getFixedContext. On API 21 and 22
 * that method substitutes a configuration context built from an empty Configuration; on other
 * versions the given context is used unchanged.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CompatWebView extends WebView {
    public CompatWebView(Context context) {
        super(getFixedContext(context));
    }
    public CompatWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }
    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }
    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }
    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr,
                         boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // LOLLIPOP is 21 and M is 23, so the range covers exactly 21 and 22. For example, on 23 or
        // on 20 the passed context is returned as is.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? context.createConfigurationContext(new Configuration()) : context;
    }

}
