/*
 * Shows a paged, pull-to-refresh list of questions filtered by one of four kinds chosen from the
 * "type" argument. init reads the module key, wires the refresh and load-more listeners, gets the
 * view model, and then runs initData, setRv and the first request in that order. Replies arrive
 * through footprintListData, observed in initResponse, which clears or appends to qsBeanList and
 * notifies the adapter. qsBeanList is the same list the adapter holds. pageNumber is shared by the
 * listeners, request and the observer, which reads it to tell a first page from a later one.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.adapter.FootprintAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.FragmentFootprintBinding;
import com.welrinor.shenlun.view.activity.QsDetailActivity;
import com.welrinor.shenlun.vm.MineVm;

import java.util.ArrayList;
import java.util.List;

public class FootprintFragment extends BaseFragment<FragmentFootprintBinding> {
    private FootprintAdapter footprintAdapter;
    /**
     * The adapter is given this same list, so it is changed in place and never reassigned; the
     * adapter always reads the current rows.
     */
    private List<QsBean> qsBeanList = new ArrayList<>();
    private MineVm mineVm;
    private int type;
    private boolean isRead;
    private boolean isLike;
    private boolean isFinish;
    private boolean isShare;
    /**
     * 1-based page index. Load-more raises it before the request, and the observer lowers it again
     * if that request fails.
     */
    private int pageNumber = 1;
    private String sort;
    private String mModule;

    public FootprintFragment() { }
    @Override
    protected FragmentFootprintBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentFootprintBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void init() {
        // The module comes from default MMKV storage and falls back to "writing"; it is passed
        // unchanged to every list request.
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the observer clear the old rows when the reply arrives.
            pageNumber = 1;
            request();

        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            request();
        });

        mineVm = new ViewModelProvider(this).get(MineVm.class);
        // initData must run before setRv, because the adapter is built with type. It must also run
        // before request, which sends the flags and sort that initData sets.
        initData();
        setRv();
        request();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {
        mineVm.footprintListData.observe(this, response -> {
            dismissLoading();
            // A page-1 reply replaces the list, and the rows are cleared before the success check,
            // so a failed refresh also leaves the list empty.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                qsBeanList.clear();
                footprintAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo() != null) {
                    // For example, with pageCount 3, pages 1 and 2 keep load-more enabled and page
                    // 3 switches to no more data. Without page info the footer state is left
                    // unchanged.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                qsBeanList.addAll(response.getData());
                footprintAdapter.notifyDataSetChanged();
                // The empty view depends on the total row count after appending, not on the size
                // of this page.
                if (qsBeanList.size() == 0) {
                    mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
                } else {
                    mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
                }
            } else {
                showToast(response.getMessage());
                // This undoes the load-more increment so the next pull asks for the same page
                // again; page 1 is never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initData() {
        if (getArguments() == null) {
            return;
        }
        // getInt returns 0 when the key is absent, which selects case 0. A value outside 0 to 3
        // leaves every flag false and sort null.
        type = getArguments().getInt("type");
        switch (type) {
            case 0://最近浏览
                isRead = true;
                isLike = false;
                isFinish = false;
                sort = "-readTime";
                break;
            case 1://最近点赞
                isRead = false;
                isLike = true;
                isFinish = false;
                sort = "-likeTime";
                break;
            case 2://已答题目
                isRead = false;
                isLike = false;
                isFinish = true;
                sort = "-finishTime";
                break;
            case 3://已分享
                isRead = false;
                isLike = false;
                isFinish = false;
                // isShare is set only here. It stays false in the other cases because initData
                // runs once per instance.
                isShare = true;
                sort = "-shareTime_v2";
                break;
        }
    }

    private void request() {
        // Every request shows the loading indicator, and the observer dismisses it on each reply,
        // whether it succeeded or failed.
        showLoading();
        mineVm.getFootprintList(isRead, isLike, isFinish, isShare, pageNumber,
                sort,mModule);
    }

    private void setRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvComment.setLayoutManager(layoutManager);
        footprintAdapter = new FootprintAdapter(getActivity(), qsBeanList, type);
        // A tapped row opens the detail screen with only that question's id.
        footprintAdapter.setOnItemClickListener((item, position) -> {
            QsDetailActivity.start(getActivity(), item.getId());
        });
        mBinding.rvComment.setAdapter(footprintAdapter);
    }
}
