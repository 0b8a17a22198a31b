/*
 * Builds styled text by appending pieces to one SpannableStringBuilder and passing the whole
 * builder to setText after each change. Each piece gets its own colour and size spans, plus a
 * ClickableSpan when it has a listener. clear empties the builder so a new sequence can start, and
 * both methods return this so calls chain.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView built from pieces, each with its own colour and size in sp. Pieces with a click
 * listener need a LinkMovementMethod on the view to receive taps.
 */
public class ColorfulTextView extends AppCompatTextView {
    /**
     * Owned by the view and reused across calls; every span stays attached to the range it was set
     * on.
     */
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public ColorfulTextView(Context context) {
        super(context);
    }

    public ColorfulTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorfulTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drops every piece appended so far.
     */
    public ColorfulTextView clear() {
        mBuilder.clear();
        // clear removes the characters, and clearSpans also drops any span objects left on the
        // empty builder.
        mBuilder.clearSpans();
        setText(mBuilder);
        return this;
    }

    public ColorfulTextView appendText(String text, int color, int sizeSp) {
        return appendText(text, color, sizeSp, false, null);
    }

    /**
     * A null text appends nothing. underline only applies to clickable pieces.
     */
    public ColorfulTextView appendText(String text, final int color, int sizeSp, final boolean underline,
                                       final View.OnClickListener listener) {
        // Empty text is skipped too, since a span over zero characters would style nothing.
        if (text == null || text.isEmpty()) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        // EXCLUSIVE_EXCLUSIVE stops a span from growing over text appended later at its end, so
        // each piece keeps only its own style. Example: after "ab" then "cd", the first colour
        // covers 0 to 2 and the second covers 2 to 4.
        mBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            mBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Without this override a ClickableSpan draws in the theme's link colour with
                    // an underline; here the piece keeps its own colour and the chosen underline.
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the full builder again makes the view show every piece appended so far.
        setText(mBuilder);
        return this;
    }
}
