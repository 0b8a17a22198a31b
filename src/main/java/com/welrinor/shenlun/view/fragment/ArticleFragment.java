/*
 * Shows a paged list of hot news articles for the region held in the activity-scoped HotVm.
 * Nothing is fetched until regionData emits; the observer then stores the region, resets to page 1
 * and queries. Pull-to-refresh and load-more reuse that stored region, with pages starting at 1
 * and 20 items per page. The hotNewData observer replaces the list for page 1 or appends for later
 * pages. On failure it rolls the page number back, and in every case it switches between the list
 * and the empty view.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.adapter.ArticleAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.FragmentArticleBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.view.activity.ArticleDetailAtivity;
import com.welrinor.shenlun.vm.HotVm;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment<FragmentArticleBinding> {

    private ArticleAdapter mArticleAdapter;
    /**
     * The adapter receives this same list object, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<HotNewsBean> mArticleList = new ArrayList<>();
    /**
     * Pages start at 1. Page 1 means the list is replaced; a higher page means results are
     * appended.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private HotVm mHotVm;
    private RegionBean mRegionData;

    @Override
    protected FragmentArticleBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentArticleBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mHotVm = new ViewModelProvider(mContext).get(HotVm.class);
        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mArticleAdapter = new ArticleAdapter(mContext, mArticleList);
        mBinding.dataRcv.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemClickListener((item, position) -> {
            ArticleDetailAtivity.start(mContext, item.getId());
        });
        mBinding.refreshlay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. The hotNewData observer lowers it
                // again if the request fails.
                mPageIndex++;
                queryHotNews();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryHotNews();
            }
        });
    }

    @Override
    protected void initResponse() {
        // LiveData delivers its latest value to a new observer. Because HotVm is activity-scoped,
        // a recreated view receives the current region again and reloads page 1.
        mHotVm.regionData.observe(getViewLifecycleOwner(), new Observer<RegionBean>() {
            @Override
            public void onChanged(RegionBean regionBean) {
                mRegionData = regionBean;
                mPageIndex = 1;
                queryHotNews();
            }
        });
        mHotVm.hotNewData.observe(this, new Observer<DataResponse<List<HotNewsBean>>>() {
            @Override
            public void onChanged(DataResponse<List<HotNewsBean>> listDataResponse) {
                // The current page number decides whether the list is cleared and the refresh
                // finished, or the load-more is finished.
                if (mPageIndex == 1) {
                    mArticleList.clear();
                    mBinding.refreshlay.finishRefresh();
                } else {
                    mBinding.refreshlay.finishLoadMore();
                }
                if (listDataResponse.isSuccess()) {
                    List<HotNewsBean> hotNewsBeans = listDataResponse.getData();
                    if (CommUtils.isListNotEmpty(hotNewsBeans)) {
                        mArticleList.addAll(hotNewsBeans);
                    }
                    mArticleAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment from onLoadMore. For example, a failed load of page 3
                    // leaves mPageIndex at 2, so the next load-more asks for page 3 again. Page 1
                    // is never lowered.
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                    showToast(listDataResponse.getMessage());
                }
                // The empty view depends on the accumulated list, not on this response. A failed
                // load-more therefore keeps the rows that are already shown.
                if (CommUtils.isListNotEmpty(mArticleList)) {
                    mBinding.refreshlay.setVisibility(View.VISIBLE);
                    mBinding.empty.noDataLay.setVisibility(View.GONE);
                } else {
                    mBinding.refreshlay.setVisibility(View.GONE);
                    mBinding.empty.noDataLay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    private void queryHotNews() {
        // Asks for page mPageIndex, mPageSize items long, for the stored region. The results come
        // back through the hotNewData observer, not as a return value.
        mHotVm.getHotNews(mRegionData.getId(), "priority", true, mPageIndex, mPageSize, "-%2Ccontent%2Cmindmap%2Cmemory", null);
    }
}
