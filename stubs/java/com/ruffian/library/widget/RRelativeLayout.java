// Stand-in for RWidgetHelper's RRelativeLayout (com.ruffian.library.widget), not the library: a plain
// RelativeLayout whose background colour, corners and border come from RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private RBaseHelper mHelper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the normal state is styled, not the library's pressed or disabled states.
        mHelper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
