// Stand-in for RWidgetHelper's RRadioButton (com.ruffian.library.widget), not the library: a plain
// AppCompatRadioButton whose background colour, corners and border come from RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRadioButton extends AppCompatRadioButton {
    private RBaseHelper mHelper;

    public RRadioButton(Context context) {
        this(context, null);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public RRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The checked-state background and text colour that the library supports are not applied
        // here.
        mHelper = new RBaseHelper(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
