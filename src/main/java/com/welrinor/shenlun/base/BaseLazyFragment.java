/*
 * Delays a subclass's first data load until the host activity exists and the fragment is marked
 * visible, then runs onLazyLoad once. Both callbacks re-run the same check, so whichever arrives
 * second triggers it.
 */
package com.welrinor.shenlun.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isLazyLoaded;
    private boolean isPrepared;

    @Override
    protected abstract void init();
    @Override
    protected abstract void initResponse();
    protected abstract void onLazyLoad();
    public abstract boolean onBackPressed();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onLazyLoad();
            // Set only after onLazyLoad returns, so later visibility changes do not repeat the
            // load.
            isLazyLoaded = true;
        }
    }


    protected abstract int getLayout();
}
