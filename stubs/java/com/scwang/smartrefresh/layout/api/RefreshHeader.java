// Stand-in for SmartRefreshLayout v1's RefreshHeader (com.scwang.smartrefresh.layout), not the
// library: the view SmartRefreshLayout shows at its top while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library's header interface also declares the animation callbacks.
 */
public interface RefreshHeader {
    View getView();
}
