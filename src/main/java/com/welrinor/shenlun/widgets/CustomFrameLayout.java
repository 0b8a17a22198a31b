/*
 * Turns a quick tap anywhere in the layout into a click of the layout itself, even when a child
 * consumes the touch. dispatchTouchEvent watches every event on its way to the children and tracks
 * whether the gesture is still a tap. onTouchEvent marks gestures that no child took, and those
 * are left to the normal click path.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * FrameLayout whose click listener also fires for taps on a child that eats touches (a WebView).
 * Touches still reach the children, so they keep scrolling; only a short tap that stays within the
 * touch slop counts as a click of this layout.
 */
public class CustomFrameLayout extends FrameLayout {
    private float mDownX;
    private float mDownY;
    /**
     * True from the down event until the finger leaves the slop or the gesture is cancelled.
     */
    private boolean mIsTap;
    /**
     * Set when this layout's own onTouchEvent sees the down event, which means no child took it.
     */
    private boolean mSelfTouch;
    private final int mTouchSlop;

    public CustomFrameLayout(Context context) {
        this(context, null);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsTap = true;
                mSelfTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the slop on either axis ends the tap: with a slop of 16 px, moving
                // 20 px sideways turns the gesture into a drag.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mIsTap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // When no child took the touch, onTouchEvent gets it and clicks as usual.
                if (mIsTap && !mSelfTouch && hasOnClickListeners()
                        && ev.getEventTime() - ev.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                    // The up event still reaches the children first, so the child finishes its own
                    // gesture, and the result the child reports is returned.
                    boolean handled = super.dispatchTouchEvent(ev);
                    performClick();
                    return handled;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel, for example when a parent takes over the gesture, never counts as a
                // tap.
                mIsTap = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSelfTouch = true;
        }
        return super.onTouchEvent(event);
    }
}
