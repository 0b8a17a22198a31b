// Stand-in for DragView's SonnyJackDragView (com.sonnyjack.widget.dragview), not the library:
// build() puts the view, size x size px, over the activity's content at (left, top); the user
// can drag it, a tap still clicks it, and with needNearEdge it slides to the nearer side edge
// when released.
package com.sonnyjack.widget.dragview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Each build moves the view into the content frame, first taking it from any other parent, and its
 * touch listener works from the margins at touch-down: a move past the touch slop turns the
 * gesture into a drag kept inside the content, a release without a drag clicks it, and with
 * needNearEdge a drag ends by setting leftMargin at once to 0 or the right edge, by the side
 * holding the view's centre.
 */
public class SonnyJackDragView {
    private SonnyJackDragView() {
    }

    public static class Builder {
        private Activity mActivity;
        private View mView;
        private int mLeft;
        private int mTop;
        private int mSize;
        private boolean mNeedNearEdge;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setDefaultLeft(int left) {
            mLeft = left;
            return this;
        }

        public Builder setDefaultTop(int top) {
            mTop = top;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            mNeedNearEdge = needNearEdge;
            return this;
        }

        public Builder setSize(int size) {
            mSize = size;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public SonnyJackDragView build() {
            final FrameLayout content = mActivity.findViewById(android.R.id.content);
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            int size = mSize > 0 ? mSize : FrameLayout.LayoutParams.WRAP_CONTENT;
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.leftMargin = mLeft;
            params.topMargin = mTop;
            content.addView(mView, params);
            final int slop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
            final boolean nearEdge = mNeedNearEdge;
            mView.setOnTouchListener(new View.OnTouchListener() {
                private float mDownX;
                private float mDownY;
                private int mStartLeft;
                private int mStartTop;
                private boolean mDragging;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            mDownX = event.getRawX();
                            mDownY = event.getRawY();
                            mStartLeft = params.leftMargin;
                            mStartTop = params.topMargin;
                            mDragging = false;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            float dx = event.getRawX() - mDownX;
                            float dy = event.getRawY() - mDownY;
                            mDragging = mDragging || Math.abs(dx) > slop || Math.abs(dy) > slop;
                            if (mDragging) {
                                params.leftMargin = clamp(mStartLeft + (int) dx, content.getWidth() - v.getWidth());
                                params.topMargin = clamp(mStartTop + (int) dy, content.getHeight() - v.getHeight());
                                v.setLayoutParams(params);
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (!mDragging) {
                                v.performClick();
                            } else if (nearEdge) {
                                boolean left = params.leftMargin + v.getWidth() / 2 < content.getWidth() / 2;
                                params.leftMargin = left ? 0 : Math.max(0, content.getWidth() - v.getWidth());
                                v.setLayoutParams(params);
                            }
                            return true;
                        default:
                            return true;
                    }
                }
            });
            return new SonnyJackDragView();
        }

        private static int clamp(int value, int max) {
            return Math.max(0, Math.min(value, Math.max(0, max)));
        }
    }
}
