/*
 * Subclass of SmartRefreshLayout whose only change is a public notifyStateChanged override.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The refresh layout of PullRefreshRecycleView. It only opens notifyStateChanged to that view,
 * which resets the state before an automatic refresh; everything else is inherited.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyStateChanged(RefreshState state) {
        // The override only delegates, so calling it moves the layout to the given state just as
        // the parent's own code would.
        super.notifyStateChanged(state);
    }
}
