/*
 * Lists the questions of one type in pages of 20, with pull-to-refresh and load-more, and opens
 * QsDetailActivity for a tapped item. init reads the type id, name and module from the intent,
 * closes if the id is missing, and loads page 1. The questionsData observer replaces the list
 * (page 1) or appends to it, then sets the paging state.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.adapter.QsAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ActivityQsListForTypeBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 按分类查询题目列表
 */
public class QsListForTypeActivity extends BaseActivity<ActivityQsListForTypeBinding> {

    private HomeVm mHomeVm;
    private String mQsTypeId;
    private String mQsTypeName;
    private String mModule;
    private QsAdapter mAdapter;
    private List<QsBean> mDataList = new ArrayList<>();

    /**
     * 1-based page number; page 1 makes the observer clear the list before adding items.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    @Override
    protected ActivityQsListForTypeBinding initBinding(LayoutInflater inflater) {
        return ActivityQsListForTypeBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // Used only as the last argument to getQuestions.
        mModule = getIntent().getStringExtra("module");

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mQsTypeId = getIntent().getStringExtra("qs_type_id");
        if (TextUtils.isEmpty(mQsTypeId)) {
            showToast("数据错误");
            finish();
            return;
        }
        mQsTypeName = getIntent().getStringExtra("qs_type_name");
        if (!TextUtils.isEmpty(mQsTypeName)) {
            mBinding.titleBar.setTitle(mQsTypeName);
        }

        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QsAdapter(this, mDataList);
        // Only the question id is passed; QsDetailActivity reads the module from MMKV itself.
        mAdapter.setOnItemClickListener((bean, position) -> QsDetailActivity.start(this, bean.getId()));
        mBinding.dataRcv.setAdapter(mAdapter);

        mBinding.refreshLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageIndex++;
                queryData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryData();
            }
        });

        // This is the only load at start; there is no onResume reload here.
        queryData();
    }

    @Override
    protected void initResponse() {
        mHomeVm.questionsData.observe(this, listDataResponse -> {
            // The list is cleared before success is checked, so a failed page 1 leaves the list
            // empty.
            if (mPageIndex == 1) {
                mDataList.clear();
            }

            int dataSize = 0;
            // The refresh is ended for every response, including load-more pages.
            mBinding.refreshLay.finishRefresh();
            if (listDataResponse.isSuccess()) {
                List<QsBean> data = listDataResponse.getData();

                if (CommUtils.isListNotEmpty(data)) {
                    mDataList.addAll(data);
                    dataSize = data.size();
                }
                // For example, 20 items leave load-more open, while 12 items or an empty or null
                // list (dataSize 0) mark the end of the data.
                if (dataSize < mPageSize) {
                    mBinding.refreshLay.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLay.finishLoadMore();
                }
            } else {
                showToast(listDataResponse.getMessage());
                // Steps back so that the next pull-up asks for the failed page again; page 1 stays
                // at 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mBinding.refreshLay.finishLoadMore();
            }

            mAdapter.notifyDataSetChanged();
        });
    }

    private void queryData() {
        // The nulls and the field string are passed to HomeVm as they are.
        mHomeVm.getQuestions(null, mQsTypeId, null, null, true, mPageIndex, mPageSize, "-%2Canswer%2Carticle%2Cexplanation",mModule);
    }

    public static void start(Context context, String id, String name, String module) {
        Intent starter = new Intent(context, QsListForTypeActivity.class);
        starter.putExtra("qs_type_id", id);
        starter.putExtra("qs_type_name", name);
        starter.putExtra("module", module);
        context.startActivity(starter);
    }

}
