/*
 * A ViewPager that leaves horizontal drags over any nested ViewPager to that inner pager instead
 * of paging itself.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting any child ViewPager as scrollable stops this pager from intercepting the drag,
        // so the inner pager receives it.
        if (v!=this&&v instanceof ViewPager){
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
