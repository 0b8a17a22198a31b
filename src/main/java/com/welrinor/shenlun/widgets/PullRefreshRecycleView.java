/*
 * Wraps a RecyclerView in a pull-to-refresh layout and drives page-based loading through it. The
 * host supplies a BaseQuickAdapter and an OnRequestListener. A pull down or up calls onRefresh or
 * onLoadMore, which set the mode and ask the listener to fetch. The host hands the result back to
 * dealRecycleViewData, which replaces or appends the data, finishes the spinner, reattaches the
 * empty view, and then either advances page or marks the list exhausted. Many helpers use adapter
 * directly, so setAdapter must come before them.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PullRefreshRecycleView extends LinearLayout implements OnRefreshLoadMoreListener {
    RecyclerView recyclerView;
    OnRequestListener onRequestListener;
    /**
     * Next page to request: reset to 1 by onRefresh and advanced by dealLoadMoreState only after a
     * full page arrives, so getPage() inside onDeal gives the page to fetch.
     */
    int page = 1;
    int pageSize = 50;
    /**
     * True after a load-more request and false after a refresh; it decides whether returned data
     * is appended or replaces the list, and how page advances.
     */
    boolean isLoadMoreState;
    CustomSmartRefreshLayout pullRefreshLayout;
    BaseQuickAdapter adapter;
    boolean isRefresheEnable = true;
    private ImageView ivLoad;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private View emptyView;
    boolean isLoadMoreEnable = true;
    View view;
    /**
     * Height for the empty view in dp; 0 leaves its layout height untouched, as
     * completeRefreshOrLoadMore checks.
     */
    int emptyViewDpHeight = 0;
    public OnItemClickListener mOnItemClickListener;
    public OnItemChildClickListener mOnItemChildClickListener;
    RecyclerView.LayoutManager layoutManager;
    Context mContext;

    public PullRefreshRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        view = inflate(context, R.layout.layout_pull_refrish_list, this);
        pullRefreshLayout = (CustomSmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // Inflated without a parent so it can later be handed to the adapter as its empty view;
        // its image and text are reached through mIvEmpty and mTvEmpty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_data, null, false);
        mIvEmpty = emptyView.findViewById(R.id.ivNoData);
        mTvEmpty = emptyView.findViewById(R.id.noDataTextTv);

        // A vertical LinearLayoutManager is the default until setLayoutManager replaces it on the
        // RecyclerView.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        pullRefreshLayout.setEnableOverScrollDrag(true);
        pullRefreshLayout.setEnableScrollContentWhenLoaded(true);
        pullRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        pullRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        // These are static setters on SmartRefreshLayout, so the classic header and footer become
        // the default for refresh layouts app-wide, not only for this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public PullRefreshRecycleView setEnableOverScrollDrag(boolean enableOverScrollDrag) {
        pullRefreshLayout.setEnableOverScrollDrag(enableOverScrollDrag);
        return this;
    }

    public PullRefreshRecycleView setEmptyVisibility(boolean isShow) {
        getAdapter().isUseEmpty(isShow);

        return this;
    }


    public PullRefreshRecycleView setLoadLayout(int layoutRes) {
        ivLoad.setImageResource(layoutRes);//这是加载控件
        return this;
    }

    public PullRefreshRecycleView setEmptyLayoutIV(int emptyResourceid) {
        mIvEmpty.setImageDrawable(getResources().getDrawable(emptyResourceid));// 这里是 日常开发常用的那个显示空的图片
        return this;
    }

    public PullRefreshRecycleView setEmptyLayout(int emptyResourceid, String emptyStr) {
        mIvEmpty.setImageDrawable(getResources().getDrawable(emptyResourceid));// 这里是 日常开发常用的那个显示空的图片
        mTvEmpty.setText(emptyStr);//这里可以设置文字
        return this;
    }

    public PullRefreshRecycleView setEmptyLayoutHeight(int emptyViewHeight) {
        emptyViewDpHeight = emptyViewHeight;
        return this;
    }

    public PullRefreshRecycleView setEmptyLayoutTV(String emptyStr) {
        mTvEmpty.setText(emptyStr);//这里可以设置文字
        return this;
    }


    /**
     * Only swaps the field; the adapter shows the new view after the next
     * completeRefreshOrLoadMore or two-argument setAdapter call, both of which pass emptyView to
     * setEmptyView.
     */
    public PullRefreshRecycleView setEmptyLayout(View emptyView) {
        this.emptyView = emptyView;
        //替换无数据时显示的视图
        return this;
    }

    public PullRefreshRecycleView showHeaderAndFooterView() {
        adapter.setHeaderFooterEmpty(true, true);
        return this;
    }

    public PullRefreshRecycleView showHeaderView() {
        adapter.setHeaderFooterEmpty(true, false);
        return this;
    }

    /**
     * 定位到最后一项
     */
    public void smoothToLastPosition() {
        // Jumps without animation to index size - 1 of the adapter's data, using the manager
        // created in initView.
        layoutManager.scrollToPosition(adapter.getData().size() - 1);

    }

    /**
     * Needs setAdapter first, since adapter is dereferenced here; the wrapper resolves the clicked
     * position to its data item before calling the stored listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter.getItem(position), position, view);
                }
            }
        });
    }

    /**
     * Unlike the item-click wrapper, this passes the adapter itself rather than the item, leaving
     * the lookup by position to the caller.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemClickListener) {
        mOnItemChildClickListener = onItemClickListener;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(adapter, position, view);
                }
            }
        });
    }


    /**
     * Static-list mode: both pull gestures are turned off and no empty view or request listener is
     * attached.
     */
    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        this.adapter = baseQuickAdapter;
        recyclerView.setAdapter(adapter);

    }

    /**
     * Paging mode: the refresh callbacks are routed to this view only when a listener is given;
     * with null, this call registers no refresh or load-more listener on the layout.
     */
    public void setAdapter(BaseQuickAdapter baseQuickAdapter, OnRequestListener onRequestListener) {
        if (onRequestListener != null) {
            this.onRequestListener = onRequestListener;
            pullRefreshLayout.setOnRefreshLoadMoreListener(this);
        }

        this.adapter = baseQuickAdapter;
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

    }


    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * With pageSize 50, a refresh returning 50 items sets page to 2, a following load more of 50
     * sets 3, and one of 20 marks no more data so the footer stops loading with page left at 3. A
     * full page also clears an earlier no-more-data mark.
     */
    synchronized <T> void dealLoadMoreState(List<T> list2) {


        if (list2.size() >= pageSize) {
            if (isLoadMoreState) {
                page = page + 1;
            } else {
                page = 2;
            }
            pullRefreshLayout.resetNoMoreData();

        } else {
            pullRefreshLayout.finishLoadMoreWithNoMoreData();

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before onDeal because dealRecycleViewData, called when the host's data arrives,
        // reads it to choose appending.
        isLoadMoreState = true;
        onRequestListener.onDeal(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page goes back to 1 before the listener runs, so the host's fetch reads page 1 via
        // getPage().
        page = 1;
        isLoadMoreState = false;
        onRequestListener.onDeal(false);

    }


    /**
     * Entry point for the host's fetch result. A null result becomes an empty list, which clears
     * the data after a refresh, appends nothing after a load more, and, being shorter than a
     * positive pageSize, marks no more data.
     */
    public <T> void dealRecycleViewData(List<T> list2) {
        if (null == list2) {
            list2 = new ArrayList<>();
        }
        if (isLoadMoreState) {
            addRecycleViewData(list2);
        } else {
            setRecycleViewData(list2);
        }
        dealLoadMoreState(list2);
    }


    public <T> void setRecycleViewData(List<T> list2) {


        // Without an adapter this returns before the finish calls, so the refresh animation is not
        // ended here.
        if (null == this.adapter) {
            return;
        }

        if (!isNotEmpty(list2)) {
            list2 = new ArrayList<T>();
        }

        // replaceData swaps the whole list for the refresh path; addRecycleViewData uses addData
        // for the load-more path.
        this.adapter.replaceData(list2);


        completeRefreshOrLoadMore();

    }

    public boolean isNotEmpty(Collection<?> collection) {

        return null != collection && !collection.isEmpty();
    }


    public <T> void addRecycleViewData(List<T> list2) {
        if (null == this.adapter) {
            return;
        }

        adapter.addData(list2);

        completeRefreshOrLoadMore();
    }


    public void notifyDataSetChanged() {
        if (null == this.adapter) {
            return;
        }
        this.adapter.notifyDataSetChanged();


        completeRefreshOrLoadMore();
    }

    public void notifyItemChanged(int id) {
        if (null == this.adapter) {
            return;
        }
        // id is used as an adapter position.
        this.adapter.notifyItemChanged(id);
        completeRefreshOrLoadMore();
    }

    public void removeItem(int position) {
        if (null == this.adapter) {
            return;
        }
        // Unlike the notify methods, this does not call completeRefreshOrLoadMore.
        adapter.remove(position);
    }

    public <T> List<T> getData() {
        if (null == this.adapter) {
            return null;
        }
        return adapter.getData();
    }


    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    public PullRefreshRecycleView addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);

        return this;
    }


    public PullRefreshRecycleView removeHeadView(View view) {
        adapter.removeHeaderView(view);

        return this;
    }

    public PullRefreshRecycleView removeHeaderAndFootView() {

        adapter.removeAllFooterView();
        adapter.removeAllHeaderView();

        return this;
    }

    public PullRefreshRecycleView addHeaderView(View view, boolean needHeadWithNoDataView) {
        adapter.addHeaderView(view);
        // Decides whether the header stays visible while the empty view is shown.
        adapter.setHeaderAndEmpty(needHeadWithNoDataView);
        return this;
    }

    public void addFootView(View view) {
        adapter.addFooterView(view);
    }

    /**
     * Finishes both the refresh and the load-more animation whichever one was running, then
     * reattaches emptyView so a view set by setEmptyLayout(View) takes effect.
     */
    public PullRefreshRecycleView completeRefreshOrLoadMore() {
        pullRefreshLayout.finishRefresh();
        pullRefreshLayout.finishLoadMore();
        adapter.setEmptyView(emptyView);

        // With emptyViewDpHeight 200 on a density-2 screen, the height becomes 400 px.
        if (emptyViewDpHeight != 0) {
            emptyView.getLayoutParams().height = dp2sp(emptyViewDpHeight);
        }

        return this;
    }

    /**
     * Converts dp to pixels via COMPLEX_UNIT_DIP; the int cast truncates, so 1.5 dp at density 1
     * gives 1 px.
     */
    public int dp2sp(float dpValue) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());

    }


    public PullRefreshRecycleView hideRefreshAndLoadMoreLayout() {

        // Zero heights keep the header and footer from showing while the enable flags are left as
        // they are.
        pullRefreshLayout.setHeaderHeight(0);
        pullRefreshLayout.setFooterHeight(0);

        return this;
    }

    public PullRefreshRecycleView autoRefresh() {
        // Returns the layout to idle and closes any open header or footer, then ends any running
        // refresh or load more before requesting a new refresh. That refresh reaches onRefresh
        // through the registered listener.
        pullRefreshLayout.notifyStateChanged(RefreshState.None);
        pullRefreshLayout.closeHeaderOrFooter();
        pullRefreshLayout.finishRefresh();
        pullRefreshLayout.finishLoadMore();
        pullRefreshLayout.autoRefresh();

        return this;
    }

    public PullRefreshRecycleView autoRefresh(boolean needAutoRefresh) {
        if (needAutoRefresh) {
            autoRefresh();
        }

        return this;
    }

    public PullRefreshRecycleView autoLoading(boolean needAutoload) {
        if (needAutoload) {
            pullRefreshLayout.autoLoadMore();
        }

        return this;
    }


    public PullRefreshRecycleView setRefreshAndLoadMoreEnable(boolean enabled) {
        setLoadMoreEnable(enabled);
        setRefreshEnable(enabled);
        return this;

    }

    public PullRefreshRecycleView setRefreshAndLoadMoreEnable(boolean refreshEnAble, boolean loadEnable) {
        setLoadMoreEnable(loadEnable);
        setRefreshEnable(refreshEnAble);
        return this;
    }


    public PullRefreshRecycleView setLoadMoreEnable(boolean enabled) {
        this.isLoadMoreEnable = enabled;
        pullRefreshLayout.setEnableLoadMore(enabled);
        return this;
    }

    public PullRefreshRecycleView setRefreshEnable(boolean enabled) {
        this.isRefresheEnable = enabled;
        pullRefreshLayout.setEnableRefresh(enabled);
        return this;
    }


    public PullRefreshRecycleView setLayoutManager(RecyclerView.LayoutManager layout) {
        // Clears the views held by the old manager when it has items, before handing the
        // RecyclerView the new one.
        if (recyclerView.getLayoutManager().getItemCount() != 0) {
            recyclerView.getLayoutManager().removeAllViews();
        }

        recyclerView.setLayoutManager(layout);

        return this;
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public SmartRefreshLayout getPullRefreshLayout() {
        return pullRefreshLayout;
    }

    public interface OnRequestListener {
        /**
         * The argument is true for a load-more request and false for a refresh; the host fetches
         * page getPage() and returns the result through dealRecycleViewData.
         */
        void onDeal(boolean list);


    }

    public View getContainsView() {


        return view;
    }

    public interface OnItemClickListener {
        <T> void onItemClick(T data, int position, View view);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, int position, View view);
    }
}
