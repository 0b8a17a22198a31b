/*
 * A single-line TextView set to scroll its text as a marquee. It reports itself as focused at all
 * times, so the marquee runs without real focus, and it logs each text change.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrinor.shenlun.utils.Logger;

public class MarqueeTextView extends TextView {


    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusableInTouchMode(true);
        setFocusable(true);
        setSingleLine();
        // Selecting the view also starts the marquee, independent of focus.
        setSelected(true);
    }

    @Override
    public boolean hasFocus() {
        return true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Logger.i("TAGTAGTAG","TEXT = "+text);
    }
}
