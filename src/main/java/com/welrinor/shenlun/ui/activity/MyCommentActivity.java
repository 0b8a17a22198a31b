/*
 * Lists the current user's comments page by page, for the module stored in MMKV under "module".
 * Pull-to-refresh resets to page 1 and load-more advances pageNumber; both go through request(). A
 * single observer uses pageNumber to decide whether to replace the list or append to it. Tapping a
 * comment opens its question. Deleting asks for confirmation, calls the view model, and on success
 * reloads from page 1. pageNumber is shared by the listeners and the observer, and must name the
 * page the pending response belongs to.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ActivityMineCommentsBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.ui.adapter.MineCommentAdapter;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.vm.MineVm;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity<ActivityMineCommentsBinding> {

    private MineVm mineVm;
    private List<QsCommentBean> qsCommentBeans = new ArrayList<>();
    private MineCommentAdapter mineCommentAdapter;
    /**
     * 1-based page of the last request. The observer reads it to tell a refresh from a load-more.
     */
    private int pageNumber = 1;

    private CommonDialog mCommonDialog;
    private String userId;

    private String mModule;

    @Override
    protected ActivityMineCommentsBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMineCommentsBinding.inflate(layoutInflater);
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
            // Incremented before the request; if the load-more fails, the observer steps it back.
            pageNumber++;
            request();
        });

        setCommentRv();
        // userId and mineVm are set before the first request() below, which needs both.
        userId = LoginManager.INSTANCE.getUserId();
        mineVm = new ViewModelProvider(this).get(MineVm.class);

        request();
    }

    private void request() {
        showLoading();
        mineVm.getMineComments(userId, pageNumber, mModule);
    }

    private void setCommentRv() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvComment.setLayoutManager(linearLayoutManager);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider));
        mBinding.rvComment.addItemDecoration(itemDecoration);
        mineCommentAdapter = new MineCommentAdapter(this, qsCommentBeans);
        mineCommentAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<QsCommentBean>() {
            @Override
            public void onItemClick(QsCommentBean qsCommentBean, int position) {
                // Opens the commented question by its question id, not by the comment's id.
                QsDetailActivity.start(MyCommentActivity.this, qsCommentBean.getQuestionId());
            }
        });

        mineCommentAdapter.setOnDeleteClickListener((data, position) -> {
            showDeleteDialog(data.getId());

        });
        mBinding.rvComment.setAdapter(mineCommentAdapter);

    }

    private void showDeleteDialog(String commentId) {
        // The delete call runs only from the dialog's confirm callback; its result arrives in
        // deleteCommentsData.
        mCommonDialog = new CommonDialog(this, () -> {
            showLoading();
            mineVm.deleteMineComments(commentId);

        }, "您确定要删除该条评论吗?");

        mCommonDialog.setOnDismissListener(dialogInterface -> {
            mCommonDialog = null;
        });
        mCommonDialog.show();
    }


    @Override
    protected void initResponse() {
        mineVm.mineCommentsData.observe(this, it -> {
            dismissLoading();

            // A page-1 response always clears the old list, whether or not it succeeded.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                qsCommentBeans.clear();
                mineCommentAdapter.notifyDataSetChanged();
            }

            if (it.isSuccess()) {
                if (it.getPageInfo() != null) {
                    // With pageCount 3, pages 1 and 2 end the load-more normally, and page 3 marks
                    // that no more data exists.
                    if (pageNumber < it.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                qsCommentBeans.addAll(it.getData());
                mineCommentAdapter.notifyDataSetChanged();
                // The empty view appears only when no comments have been loaded on any page.
                if (qsCommentBeans.size() == 0) {
                    mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
                } else {
                    mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
                }

            } else {
                showToast(it.getMessage());
                // Stepping back makes the next load-more ask for the same page again. If page 3
                // fails, pageNumber returns to 2, and the next load asks for 3.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });


        mineVm.deleteCommentsData.observe(this, it -> {

            dismissLoading();

            if (it.isSuccess()) {
                showToast("删除成功！");
                // After a deletion the whole list is reloaded from page 1; the row is not removed
                // locally.
                pageNumber = 1;
                request();
            } else {
                showToast(it.getMessage());
            }

        });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }
}
