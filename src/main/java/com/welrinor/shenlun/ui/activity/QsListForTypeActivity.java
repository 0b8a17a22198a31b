/*
 * Shows a paged list of the questions in one question type, taking the type id, name and module
 * from the intent. queryData requests the page in mPageIndex through HomeVm, and the questionsData
 * observer appends each page to mDataList, which the adapter shares, and settles the refresh
 * layout. mPageIndex is shared between the refresh listener and the observer, which reads it to
 * decide between clearing and appending and between the refresh and load-more finish calls.
 * Tapping a row opens QsDetailActivity for that question.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQsListForTypeBinding;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.adapter.QsAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：  申论问题类别详情列表
 */
public class QsListForTypeActivity extends BaseActivity<ActivityQsListForTypeBinding> {
    private List<QsBean> mDataList = new ArrayList<>();
    private QsAdapter mAdapter;
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private String mQsTypeId;
    private String mQsTypeName;
    private HomeVm mHomeVm;
    private String mModule;//模块信息 interview

    @Override
    protected ActivityQsListForTypeBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQsListForTypeBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // The module is passed straight through to getQuestions on every page request.
        mModule = getIntent().getStringExtra("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mQsTypeId = getIntent().getStringExtra("qs_type_id");

        // A missing type id closes the screen before any query is made.
        if (TextUtils.isEmpty(mQsTypeId)) {
            showToast("数据错误");
            finish();
            return;
        }

        mQsTypeName = getIntent().getStringExtra("qs_type_name");

        // Without a name the title bar keeps its layout-defined title.
        if (!TextUtils.isEmpty(mQsTypeName)) {
            mBinding.titleBar.setTitle(mQsTypeName);
        }

        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QsAdapter(this, mDataList);
        // Only the question id is passed on.
        mAdapter.setOnItemClickListener((data, position) -> QsDetailActivity.start(QsListForTypeActivity.this,
                data.getId()));
        mBinding.dataRcv.setAdapter(mAdapter);

        mBinding.refreshLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more page is rolled back in the
                // observer.
                mPageIndex++;

                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;

                queryData();
            }
        });

        queryData();
    }

    @Override
    protected void initResponse() {
        mHomeVm.questionsData.observe(this, response -> {
            // The clear happens before the success check, so a failed refresh also empties the
            // list.
            if (mPageIndex == 1) {
                mDataList.clear();
            }

            int size = 0;

            if (response.isSuccess()) {
                List<QsBean> list = response.getData();

                if (CommUtils.isListNotEmpty(list)) {
                    mDataList.addAll(list);
                    size = list.size();
                }

                // Example: with 20 per page, page 3 returning 12 items calls
                // finishLoadMoreWithNoMoreData; a full page of 20 keeps loading enabled, and a
                // later empty page then ends it.
                if (size < mPageSize) {
                    if (mPageIndex == 1) {
                        mBinding.refreshLay.finishRefreshWithNoMoreData();
                    } else {
                        mBinding.refreshLay.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (mPageIndex == 1) {
                        mBinding.refreshLay.finishRefresh();
                    } else {
                        mBinding.refreshLay.finishLoadMore();
                    }
                }
            } else {
                showToast(response.getMessage());
                if (mPageIndex == 1) {
                    mBinding.refreshLay.finishRefresh();
                } else {
                    // Only pages above 1 are rolled back, so a retried load-more asks for the same
                    // page again.
                    mPageIndex--;
                    mBinding.refreshLay.finishLoadMore();
                }
            }

            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 查询申论问题
     */
    private void queryData() {
        // The field list is passed already percent-encoded, with %2C for each comma; the null
        // arguments leave those filters unset.
        mHomeVm.getQuestions(null, mQsTypeId, null, null, true, mPageIndex, mPageSize, "-%2Canswer" +
                "%2Carticle%2Cexplanation", mModule);
    }


    /**
     * The three extras are read back in init; qs_type_id is the only one required.
     */
    public static void start(Context context, String qsTypeId, String qsTypeName, String module) {
        Intent intent = new Intent(context, QsListForTypeActivity.class);
        intent.putExtra("qs_type_id", qsTypeId);
        intent.putExtra("qs_type_name", qsTypeName);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }
}
