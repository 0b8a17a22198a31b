/*
 * Wraps a RecyclerView in a SmartRefreshLayout with an empty-state layout and drives page-numbered
 * loading. Pull-to-refresh resets the page to 1 and load-more advances it, and each asks
 * OnOperateListener for that page. The caller answers by passing the page's items to
 * notifyDataSetChanged, which replaces or appends them in the adapter's list, ends the refresh
 * animations, and switches between the list and the empty layout. initAdapter must come first:
 * before it, pulls request nothing and notifyDataSetChanged does nothing.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.base.BaseMultiRcAdapter;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.LayoutSmartRefreshRecycleviewBinding;
import com.welrinor.shenlun.util.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshRecycleView extends FrameLayout {

    private LayoutSmartRefreshRecycleviewBinding mBinding;
    private RecyclerView.Adapter mAdapter;
    private OnOperateListener mListener;
    /**
     * A 1-based page index, shared by the refresh callbacks and notifyDataSetChanged to decide
     * between replacing and appending.
     */
    private int mPageIndex = 1;
    /**
     * A page shorter than this ends load-more; with the default of 1000, a page must hold 1000
     * items to keep load-more enabled.
     */
    private int mPageSize = 1000;

    public SmartRefreshRecycleView(Context context) {
        super(context);
        init(context);
    }

    public SmartRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = LayoutSmartRefreshRecycleviewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.refreshLay.setEnableOverScrollDrag(true);
        mBinding.refreshLay.setEnableScrollContentWhenRefreshed(true);
        mBinding.refreshLay.setEnableScrollContentWhenLoaded(true);
        mBinding.refreshLay.setEnableFooterFollowWhenNoMoreData(false);
        mBinding.refreshLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(mListener!=null) {
                    // The index advances before the request, so the listener receives the page it
                    // must fetch, e.g. 2 after the first page.
                    ++mPageIndex;
                    mListener.onRequestData(mPageIndex, mPageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(mListener!=null) {
                    mPageIndex = 1;
                    mListener.onRequestData(mPageIndex, mPageSize);
                }
            }
        });
    }

    public void initAdapter(RecyclerView.Adapter adapter, OnOperateListener listener) {
        mAdapter = adapter;
        mListener = listener;
        mBinding.dataRcv.setAdapter(mAdapter);
    }

    public <T>void notifyDataSetChanged(List<T> data) {
        if(mAdapter == null) return;
        // Page 1 replaces the list; later pages append to it.
        if(mPageIndex == 1) {
            getDatas().clear();
        }
        if(CommUtils.isListNotEmpty(data))
            getDatas().addAll(data);
        mAdapter.notifyDataSetChanged();
        // Both finish calls are made because either a refresh or a load-more may have started this
        // request.
        mBinding.refreshLay.finishRefresh();
        mBinding.refreshLay.finishLoadMore();
        // Load-more stays on only after a full page: with pageSize 20, a page of 20 items allows
        // another pull, while 7 items or null ends it.
        mBinding.refreshLay.setEnableLoadMore(data != null && data.size()>=mPageSize);

        if(getDatas().isEmpty()) {
            mBinding.dataRcv.setVisibility(GONE);
            mBinding.emptyLay.setVisibility(VISIBLE);
        } else {
            mBinding.dataRcv.setVisibility(VISIBLE);
            mBinding.emptyLay.setVisibility(GONE);
        }
    }

    /**
     * Only BaseRcAdapter and BaseMultiRcAdapter expose their backing list; for other adapters a
     * new empty list is returned on each call, so clear and addAll have no lasting effect and the
     * empty layout is shown.
     */
    private List getDatas() {
        if(mAdapter instanceof BaseRcAdapter) {
            return ((BaseRcAdapter)mAdapter).getDatas();
        } else if(mAdapter instanceof BaseMultiRcAdapter) {
            return ((BaseMultiRcAdapter)mAdapter).getDatas();
        }
        return new ArrayList();
    }

    public SmartRefreshLayout getRefreshLay() {
        return mBinding.refreshLay;
    }

    public RecyclerView getRecycleView() {
        return mBinding.dataRcv;
    }

    public interface OnOperateListener {
        void onRequestData(int pageIndex, int pageSize);
    }
    public void setEmptyText(String name) {
        mBinding.emptyTextTv.setText(name);
    }

    public void setEmptyIcon(int res) {
        mBinding.emptyIconImv.setImageResource(res);
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }
}
