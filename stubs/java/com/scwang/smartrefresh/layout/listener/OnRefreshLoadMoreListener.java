// Stand-in for SmartRefreshLayout v1's OnRefreshLoadMoreListener, not the library: both
// listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
