/*
 * Adds nothing to the RWidgetHelper RTextView. Its three constructors pass straight through,
 * covering inflation from XML with and without a default style attribute.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the RWidgetHelper RTextView that some layouts declare.
 */
public class RTextView extends com.ruffian.library.widget.RTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
