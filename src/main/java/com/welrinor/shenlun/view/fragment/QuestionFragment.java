/*
 * Lists hot questions for the region held by an activity-shared HotVm, 20 per page, through a
 * pull-to-refresh layout. Nothing is fetched until regionData emits; each new region resets to
 * page 1 and queries. Refresh and load-more only set mPageIndex before querying, and the hotQsData
 * observer reads that index when the response arrives to decide between clearing and appending.
 */
package com.welrinor.shenlun.view.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.adapter.HotQsAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.FragmentQuestionBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.vm.HotVm;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment<FragmentQuestionBinding> {

    private HotVm mHotVm;
    private RegionBean mRegionData;

    private HotQsAdapter mQsAdapter;
    /**
     * Changed in place: cleared on page 1, appended on later pages, then the adapter is notified.
     */
    private List<QsBean> mDataList = new ArrayList<>();
    /**
     * 1-based; reset to 1 by a refresh or a region change, and raised by one on each load-more.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;


    @Override
    protected FragmentQuestionBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQuestionBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mHotVm = new ViewModelProvider(mContext).get(HotVm.class);
        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsAdapter = new HotQsAdapter(mContext, mDataList);
        mBinding.dataRcv.setAdapter(mQsAdapter);
        mQsAdapter.setOnItemClickListener((bean, position) -> {
            // A row without a question id cannot be opened, so its replaceTitle is shown as a
            // centered toast instead.
            if (TextUtils.isEmpty(bean.getQuestionId())) {
                ToastUtils.showToast(App.getInstance().getApplicationContext(), bean.getReplaceTitle(), Gravity.CENTER, 0, 0);
                return;
            }
            QsDetailActivity.start(mContext, bean.getQuestionId());
        });

        mBinding.refreshlay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryHotQs();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the query so the observer sees a value above 1; after page 1, a
                // load-more requests page 2, appends the rows and calls finishLoadMore.
                mPageIndex++;
                queryHotQs();
            }
        });
    }

    @Override
    protected void initResponse() {
        mHotVm.regionData.observe(this, bean -> {
            mRegionData = bean;
            mPageIndex = 1;
            queryHotQs();
        });

        mHotVm.hotQsData.observe(this, resp -> {
            dismissLoading();
            // On page 1, old rows are dropped even if the request failed, and the refresh header
            // is closed; later pages close the load-more footer instead.
            if (mPageIndex == 1) {
                mDataList.clear();
                mBinding.refreshlay.finishRefresh();
            } else {
                mBinding.refreshlay.finishLoadMore();
            }
            if (resp.isSuccess()) {
                List<QsBean> list = resp.getData();
                if (CommUtils.isListNotEmpty(list)) {
                    mDataList.addAll(list);
                }
                mQsAdapter.notifyDataSetChanged();
            }else {
                showToast(resp.getMessage());
            }

            //判断展示的内容
            if (CommUtils.isListNotEmpty(mDataList)){
                mBinding.refreshlay.setVisibility(View.VISIBLE);
                mBinding.empty.noDataLay.setVisibility(View.GONE);
            }else {
                mBinding.refreshlay.setVisibility(View.GONE);
                mBinding.empty.noDataLay.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
    }


    /**
     * 查询热门题目
     */
    private void queryHotQs() {
        // Without a region, no request is sent and no loading indicator appears.
        if (mRegionData != null) {
            showLoading();
            mHotVm.getHotQs(mRegionData.getId(), "priority", mPageIndex, mPageSize);
        }
    }
}
