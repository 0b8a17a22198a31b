/*
 * ViewPager whose swipe handling is switched by one flag that is off by default: while canSlide is
 * false it neither intercepts nor consumes touches, so child views receive them and pages change
 * only through code.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlideViewPager extends ViewPager {

    private boolean canSlide = false;

    public SlideViewPager(Context context) {
        super(context);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    /**
     * 事件分发：是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canSlide;
    }

    /**
     * 是否消费滑动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canSlide;
    }
}
