/*
 * Collapses long text behind a toggle. setText marks the view for a fresh check. The next
 * onMeasure measures the text at full length, and only when the text runs past the limit does it
 * cut the text and show the toggle. Later toggle taps just flip mCollapsed and the line limit,
 * without repeating the check.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrinor.shenlun.R;

/**
 * Vertical layout holding a text (child id expandable_text) and a toggle (child id
 * expand_collapse). Text longer than MAX_COLLAPSED_LINES is cut to that many lines and the toggle
 * switches between 展开 and 收起; shorter text hides the toggle. Taps on the text itself go to the
 * listener set with setOutSideExpandToggleOnTextClick.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 5;

    private TextView mTv;
    private TextView mToggleTv;
    /**
     * Reset to true by every setText, so new text always starts collapsed.
     */
    private boolean mCollapsed = true;
    /**
     * Set by setText and cleared by the measure pass that runs the line-count check, so the check
     * runs once per text.
     */
    private boolean mRelayout;
    private OnOutSideExpandToggleClickListener mTextClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must exist in the inflated layout; setText, onClick and onMeasure use them
        // without null checks.
        mTv = findViewById(R.id.expandable_text);
        mToggleTv = findViewById(R.id.expand_collapse);
        mToggleTv.setOnClickListener(this);
        mTv.setOnClickListener(v -> {
            if (mTextClickListener != null) {
                mTextClickListener.onClick();
            }
        });
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mCollapsed = true;
        mTv.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    public void setOutSideExpandToggleOnTextClick(OnOutSideExpandToggleClickListener listener) {
        mTextClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // Example: with 8 lines collapsed to 5, a tap shows all 8 with the label 收起, and another
        // tap cuts back to 5 with 展开.
        mToggleTv.setText(mCollapsed ? "展开" : "收起");
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE the flag stays set, so the check runs on the first measure after
        // it becomes visible.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure the full text first to learn whether it needs the toggle at all.
        mToggleTv.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At five lines or fewer the full text fits and the toggle stays hidden.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggleTv.setText(mCollapsed ? "展开" : "收起");
        mToggleTv.setVisibility(VISIBLE);
        // Measuring again makes the height include the cut text and the now-visible toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnOutSideExpandToggleClickListener {
        void onClick();
    }
}
