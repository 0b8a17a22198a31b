/*
 * Paged list of the current user's comments for the module stored in MMKV, with pull-to-refresh,
 * load-more and delete. Refresh resets pageNumber to 1 and load-more increments it, and both call
 * request. The mineCommentsData observer reads the same pageNumber to decide whether to clear the
 * list before appending. Tapping a row opens the question detail. Deleting goes through a
 * confirmation dialog and, on success, reloads from page 1.
 */
package com.welrinor.shenlun.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.MineCommentAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ActivityMineCommentsBinding;
import com.welrinor.shenlun.vm.MineVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论页面
 */
public class MineCommentActivity extends BaseActivity<ActivityMineCommentsBinding> {

    /**
     * Owned by this activity and shared by reference with the adapter, so it is changed in place
     * and followed by notifyDataSetChanged.
     */
    private List<QsCommentBean> qsCommentBeans = new ArrayList<>();
    private MineCommentAdapter mineCommentAdapter;
    /**
     * 1-based page index, kept in sync with the refresh layout and rolled back when a load-more
     * fails.
     */
    private int pageNumber = 1;
    private MineVm mineVm;
    private String userId;
    private CommonDialog mCommonDialog;
    private String mModule;

    @Override
    protected ActivityMineCommentsBinding initBinding(LayoutInflater inflater) {
        return ActivityMineCommentsBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // Falls back to "writing" when no module has been stored.
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            request();
        });
        setCommentRv();
        // Defaults to an empty string when no user id is stored.
        userId = MMKV.defaultMMKV().getString("user_id", "");
        mineVm = new ViewModelProvider(this).get(MineVm.class);
        request();
    }

    private void request() {
        showLoading();
        mineVm.getMineComments(userId,pageNumber,mModule);
    }

    private void setCommentRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvComment.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider));
        mBinding.rvComment.addItemDecoration(dividerItemDecoration);
        mineCommentAdapter = new MineCommentAdapter(this, qsCommentBeans);
        mineCommentAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<QsCommentBean>() {
            @Override
            public void onItemClick(QsCommentBean commentBean, int position) {
                QsDetailActivity.start(MineCommentActivity.this,commentBean.getQuestionId());
            }
        });
        // The delete button only opens a confirmation; deletion starts after the user confirms.
        mineCommentAdapter.setOnDeleteClickListener((bean, position) -> showDeleteDialog(bean.getId()));
        mBinding.rvComment.setAdapter(mineCommentAdapter);
    }

    /**
     * 删除评论
     * @param commentId
     */
    private void showDeleteDialog(String commentId) {
        mCommonDialog = new CommonDialog(this, () -> {
            showLoading();
            mineVm.deleteMineComments(commentId);
        },"您确定要删除该条评论吗?");
        // Clearing the field on dismiss keeps it pointing only at a dialog that is still showing.
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    @Override
    protected void initResponse() {
        mineVm.mineCommentsData.observe(this, response -> {
            dismissLoading();
            // A page-1 result replaces the list, so old rows are cleared even if the request then
            // failed.
            if (pageNumber == 1){
                mBinding.smartRefreshLayout.finishRefresh();
                qsCommentBeans.clear();
                mineCommentAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()){
                if(response.getPageInfo() != null){
                    // More pages remain while pageNumber is below pageCount: page 2 of 3 finishes
                    // normally, page 3 of 3 marks no more data.
                    if (pageNumber < response.getPageInfo().getPageCount()){
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                qsCommentBeans.addAll(response.getData());
                mineCommentAdapter.notifyDataSetChanged();
                // The empty-state view is shown only when the list holds no comments after the
                // merge.
                if (qsCommentBeans.size() == 0){
                    mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
                }else {
                    mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
                }
            }else {
                showToast(response.getMessage());
                // Stepping back after a failure makes the next load-more retry the same page: a
                // failed page 3 sets 2, and the next load-more asks for 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mineVm.deleteCommentsData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()){
                showToast("删除成功！");
                // After a delete the whole list is reloaded from page 1, since removing a row can
                // shift later pages.
                pageNumber = 1;
                request();
            }else {
                showToast(response.getMessage());
            }
        });
    }

}
