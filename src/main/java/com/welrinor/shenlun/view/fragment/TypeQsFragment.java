/*
 * Shows a paged list of questions of one type, with the type id and module read from the fragment
 * arguments. Pull-to-refresh resets to page 1 and load-more raises the page index, and both call
 * queryQs. The observer clears the list for page 1, adds any rows that came back, and switches
 * between the list and a no-data layout based on the total collected. On failure the page index is
 * restored so the same page is tried again. Tapping a row opens that question's details.
 */
package com.welrinor.shenlun.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.adapter.QsAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.FragmentTypeQsBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.view.activity.QsDetailActivity;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：各类型试题
 */
public class TypeQsFragment extends BaseFragment<FragmentTypeQsBinding> {
    private List<QsBean> mDataList = new ArrayList<>();
    private QsAdapter mQsAdapter;

    private HomeVm mHomeVm;
    private String mQsTypeId;
    /**
     * Pages start at 1 and hold 20 questions each.
     */
    private int mPageIndex = 1, mPageSize = 20;
    private String mModule;


    @Override
    protected FragmentTypeQsBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTypeQsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // getArguments() must be non-null, with the "module" and "qs_type_id" keys set before the
        // fragment is shown.
        mModule = getArguments().getString("module");

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mQsTypeId = getArguments().getString("qs_type_id");

        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsAdapter = new QsAdapter(mContext, mDataList);
        mBinding.dataRcv.setAdapter(mQsAdapter);
        //item-点击
        mQsAdapter.setOnItemClickListener((data, position) -> {
            QsDetailActivity.start(mContext, data.getId());
        });

        //下拉刷新-上拉加载
        mBinding.refreshLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the query, and the observer lowers it again if the
                // request fails.
                mPageIndex++;
                queryQs();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful reply replace the list instead of
                // adding to it.
                mPageIndex = 1;
                queryQs();
            }
        });

        //查询
        queryQs();
    }

    @Override
    protected void initResponse() {
        mHomeVm.questionsData.observe(this, response -> {
            dismissLoading();

            if (response.isSuccess()) {
                List<QsBean> data = response.getData();

                //刷新处理
                if (mPageIndex == 1) {
                    // Clears the old rows only once the page-1 reply arrives, so the current list
                    // stays on screen until new data is ready.
                    mDataList.clear();
                    mBinding.refreshLay.finishRefresh();
                } else {
                    mBinding.refreshLay.finishLoadMore();
                }

                //添加集合
                if (CommUtils.isListNotEmpty(data)) {
                    mDataList.addAll(data);
                }
                mQsAdapter.notifyDataSetChanged();
                // Visibility depends on the whole collected list, not on the last page. If page 1
                // comes back empty, the refresh layout is hidden and the no-data layout shown.
                if (CommUtils.isListNotEmpty(mDataList)) {
                    mBinding.refreshLay.setVisibility(View.VISIBLE);
                    mBinding.include.noDataLay.setVisibility(View.GONE);
                } else {
                    mBinding.refreshLay.setVisibility(View.GONE);
                    mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                }

            } else {
                // A failed page-1 request leaves the current rows in place. A failed later page
                // lowers the index so the same page is tried again.
                if (mPageIndex == 1) {
                    mBinding.refreshLay.finishRefresh(false);
                } else {
                    mPageIndex--;
                    mBinding.refreshLay.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * 功能描述:查询
     */

    private void queryQs() {
        // Without a type id, no loading dialog is shown and no request is sent.
        if (TextUtils.isEmpty(mQsTypeId)) {
            return;
        }
        showLoading();
        // Passes the type id, the current page index and page size, a fixed field string and the
        // module, with the other filters left null.
        mHomeVm.getQuestions(null, mQsTypeId, null, null, true, mPageIndex, mPageSize, "-,answer,article,explanation", mModule);
    }

}
