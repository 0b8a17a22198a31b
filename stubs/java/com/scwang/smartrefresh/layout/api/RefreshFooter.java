// Stand-in for SmartRefreshLayout v1's RefreshFooter (com.scwang.smartrefresh.layout), not the
// library: the view SmartRefreshLayout shows at its bottom while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library's footer interface also declares the animation callbacks.
 */
public interface RefreshFooter {
    View getView();

    boolean setNoMoreData(boolean noMoreData);
}
