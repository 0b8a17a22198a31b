/*
 * Shows a paged list of QsBean items fetched through MineVm.getFootprintList, with pull-to-refresh
 * and load-more. The "type" argument chooses which flag is sent and the sort key, and the module
 * comes from MMKV with "writing" as default. request starts a load, and the observer in
 * initResponse receives it: on page 1 it clears the list, then it appends and updates load-more
 * state and the empty view. pageNumber is shared by the listeners, request and the observer, so it
 * must still hold the requested page when the response arrives.
 */
package com.welrinor.shenlun.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.FragmentFootprintBinding;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.ui.adapter.FootprintAdapter;
import com.welrinor.shenlun.vm.MineVm;

import java.util.ArrayList;
import java.util.List;

public class FootprintFragment extends BaseFragment<FragmentFootprintBinding> {
    private List<QsBean> qsBeanList = new ArrayList<>();
    /**
     * 1-based page index; refresh resets it to 1, load-more increments it before requesting, and a
     * failed load-more decrements it.
     */
    private int pageNumber = 1;
    private FootprintAdapter footprintAdapter;
    private MineVm mineVm;
    private boolean isRead;
    private boolean isLike;
    private boolean isFinish;
    /**
     * Only the share case sets this; the other cases leave its default false.
     */
    private boolean isShare;
    private String sort;
    private String mModule;
    private int type;

    @Override
    protected FragmentFootprintBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFootprintBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // Read once per init; a module changed later is not picked up until init runs again.
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            request();
        });
        // The ViewModel must exist before request, and initData runs before setRv because the
        // adapter is built with type.
        mineVm = new ViewModelProvider(this).get(MineVm.class);
        initData();
        setRv();
        request();
    }

    private void initData() {
        // Without arguments every flag stays false, sort stays null and type stays 0.
        if (getArguments() == null) {
            return;
        }
        type = getArguments().getInt("type");
        switch (type) {
            case Constants.FOOTPRINT_TYPE.HAS_READ:
                isRead = true;
                isLike = false;
                isFinish = false;
                sort = "-readTime";
                break;
            case Constants.FOOTPRINT_TYPE.HAS_THUMB:
                isRead = false;
                isLike = true;
                isFinish = false;
                sort = "-likeTime";
                break;
            case Constants.FOOTPRINT_TYPE.HAS_STUDY:
                isRead = false;
                isLike = false;
                isFinish = true;
                sort = "-finishTime";
                break;
            case Constants.FOOTPRINT_TYPE.HAS_SHARE:
                isRead = false;
                isLike = false;
                isFinish = false;
                isShare = true;
                sort = "-shareTime_v2";
                break;
        }
    }

    private void request() {
        // Paired with dismissLoading at the top of the observer, which runs for both success and
        // failure.
        showLoading();
        mineVm.getFootprintList(isRead, isLike, isFinish, isShare, pageNumber, sort, mModule);
    }

    private void setRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvComment.setLayoutManager(layoutManager);
        footprintAdapter = new FootprintAdapter(getActivity(), qsBeanList, type);
        footprintAdapter.setOnItemClickListener((item, position) -> QsDetailActivity.start(getActivity(), item.getId()));
        mBinding.rvComment.setAdapter(footprintAdapter);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {
        mineVm.footprintListData.observe(this, response -> {
            dismissLoading();
            // A page-1 response ends the refresh and clears old items before the new page is
            // appended.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                qsBeanList.clear();
                footprintAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo() != null) {
                    // With pageCount 3, page 2 just finishes load-more while page 3 marks no more
                    // data; when pageInfo is null neither call is made.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                qsBeanList.addAll(response.getData());
                footprintAdapter.notifyDataSetChanged();
                // The no-data view depends on the accumulated list, not on this page alone.
                if (qsBeanList.size() == 0) {
                    mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
                } else {
                    mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
                }
            } else {
                showToast(response.getMessage());
                // Rolling back makes the next load-more request the same page again; for example,
                // a failed page 3 resets to 2 so the retry asks for 3.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
