// Stand-in for RWidgetHelper's REditText (com.ruffian.library.widget), not the library: a plain
// AppCompatEditText whose background colour, corners and border come from RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends AppCompatEditText {
    private RBaseHelper mHelper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only normal-state styling is applied, not the library's per-state text colours and
        // backgrounds.
        mHelper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
