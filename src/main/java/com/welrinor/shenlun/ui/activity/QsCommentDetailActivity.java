/*
 * Shows one comment with a paged list of its replies, and lets the user post a reply, delete a
 * reply or toggle a like on one. init reads the comment id from the intent, wires the refresh
 * layout, the reply list and the send button, then requests the comment detail; onResume loads
 * page 1 of the replies. Every result arrives through a HomeVm LiveData observer registered in
 * initResponse, and each successful reply, delete or like resets mPageIndex to 1 and reloads the
 * list. mPageIndex is shared between the request methods and the observers, which read it to
 * decide whether to clear the list or roll a page back.
 */
package com.welrinor.shenlun.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQsCommentDetailBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.ui.adapter.QsReplyAdapter;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：点评详情页
 */
public class QsCommentDetailActivity extends BaseActivity<ActivityQsCommentDetailBinding> {
    private HomeVm mHomeVm;
    private CommonDialog mCommonDialog;
    /**
     * mCommentId comes from the intent; mQsId and mReplyId are set by the detail observer, and
     * mReplyId is later overwritten with the id of whichever list reply the user taps to answer.
     */
    private String mQsId, mReplyId, mCommentId;

    private List<QsCommentBean> replyList = new ArrayList<>();
    private QsReplyAdapter replyAdapter;

    /**
     * Pages are 1-based, and mPageSize is also the last-page test: a page holding fewer than 20
     * items ends loading.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    /**
     * Read only by the title bar back listener, which then returns RESULT_OK to the caller.
     */
    private boolean hasComment = false;// 是否有回复

    @Override
    protected ActivityQsCommentDetailBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQsCommentDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mCommentId = getIntent().getStringExtra("id");

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is bumped before the request; the failure branch of the replies
                // observer undoes this.
                mPageIndex++;
                queryReply();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryReply();
            }
        });

        setReplyRv();

        mBinding.includeInput.tvSend.setOnClickListener(v -> {
            if (LoginManager.INSTANCE.isLogin()) {
                String replyContent = mBinding.includeInput.edtComment.getText().toString();

                // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(replyContent.trim())) {
                    showToast("请输入内容！");
                } else {
                    reply(replyContent);
                }
            } else {
                // When not logged in, the typed text stays in the field while the login screen
                // opens.
                LoginActivity.start(this);
            }
        });

        mBinding.titleBar.setBackListener(v -> {
            if (hasComment) {
                // The empty Intent carries no data; RESULT_OK alone tells the caller a reply was
                // posted here.
                setResult(Activity.RESULT_OK, new Intent());
            }

            finish();
        });

        // Only the detail is requested here; the reply list is requested by onResume.
        queryDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first page of replies is requested here rather than in init. The list is reloaded
        // from page 1 every time the screen comes back to the foreground.
        mPageIndex = 1;
        queryReply();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsCommentData.observe(this, response -> {
            QsCommentBean commentBean = response.getData();

            if (commentBean != null) {
                mQsId = commentBean.getQuestionId();
                // Until the user picks a reply in the list, new replies target the shown comment
                // itself.
                mReplyId = commentBean.getId();

                String userAvatarUrl = commentBean.getUserAvatarUrl();
                String userName = commentBean.getUserName();
                String createTime = commentBean.getCreateTime();
                String content = commentBean.getContent();

                GlideUtils.loadCircleImage(this, userAvatarUrl, R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
                mBinding.tvUserName.setText(userName);
                mBinding.tvCommentTime.setText(DateUtil.utcToDate(createTime));
                mBinding.tvItemContent.setText(content);
            }
        });

        mHomeVm.qsRepliesData.observe(this, response -> {
            dismissLoading();

            // finishRefresh and the clear run for any page-1 response, success or failure, so a
            // failed refresh leaves an empty list and the no-data view.
            if (mPageIndex == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
            }

            int length = 0;

            if (response.isSuccess()) {
                List<QsCommentBean> list = response.getData();

                if (CommUtils.isListNotEmpty(list)) {
                    length = list.size();
                    replyList.addAll(list);
                }

                // Example: with 20 per page, a response of 7 items stops further loading; exactly
                // 20 leaves load-more enabled.
                if (length < mPageSize) {
                    mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore();
                }
            } else {
                showToast(response.getMessage());
                // Example: if page 3 fails, the index returns to 2, so the next load-more asks for
                // page 3 again.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }

            replyAdapter.notifyDataSetChanged();

            // The no-data view follows the accumulated list, not the last response.
            if (replyList.size() == 0) {
                mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
            }
        });

        // After a successful post the input is cleared and page 1 is reloaded; the input hint and
        // mReplyId keep whatever reply target was last chosen.
        mHomeVm.replyData.observe(this, response -> {
            dismissLoading();

            if (response.isSuccess()) {
                mBinding.includeInput.edtComment.setText("");
                hasComment = true;

                mPageIndex = 1;

                queryReply();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.deleteCommentData.observe(this, response -> {
            dismissLoading();

            if (response.isSuccess()) {
                mPageIndex = 1;

                queryReply();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.qsThumbData.observe(this, response -> {
            dismissLoading();

            if (response.isSuccess()) {
                mPageIndex = 1;

                queryReply();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * 获取评论详情
     */
    private void queryDetail() {
        if (!TextUtils.isEmpty(mCommentId)) {
            mHomeVm.queryQsCommentDetail(mCommentId);
        }
    }

    /**
     * 查询评论回复列表
     */
    private void queryReply() {
        // With no comment id nothing is requested and no loading indicator is shown.
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();

            mHomeVm.getQsCommentReplies(mCommentId, true, mPageIndex, mPageSize, "seq");
        }
    }

    /**
     * 回复
     *
     * @param  replyContent 文本内容
     */
    private void reply(String replyContent) {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();

            // The reply goes to the current target in mReplyId, under the question id taken from
            // the detail response.
            mHomeVm.reply(new QsReplyParams(mQsId, mReplyId, replyContent));
        }
    }

    /**
     * 删除评论
     *
     * @param  id 评论id
     */
    private void deleteComment(String id) {
        if (!TextUtils.isEmpty(id)) {
            showLoading();

            mHomeVm.deleteQsComment(id);
        }
    }

    /**
     * 评论点赞
     */
    private void thumb(String replyId, boolean isThumb) {
        showLoading();

        // isThumb is the state being requested; the list listener passes the opposite of the
        // reply's current like flag.
        QsCommentOpearteParams params = new QsCommentOpearteParams(isThumb, replyId);

        mHomeVm.qsCommentThumb(params);
    }

    /**
     * 设置评论回复列表
     */
    private void setReplyRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mBinding.rvTalkDetail.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider_small));

        mBinding.rvTalkDetail.addItemDecoration(dividerItemDecoration);

        // The adapter is given the same replyList instance, so the observer's clear and addAll
        // followed by notifyDataSetChanged are what refresh the rows.
        replyAdapter = new QsReplyAdapter(this, replyList, mCommentId);

        replyAdapter.setOnReplyClickListener(new QsReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(QsCommentBean commentBean, int position) {
                mBinding.includeInput.edtComment.requestFocus();

                showInput(mBinding.includeInput.edtComment);

                mBinding.includeInput.edtComment.setHint(
                        "@" + commentBean.getUserName());

                // Retargets the next send at this reply; the "@name" hint shows who will be
                // answered.
                mReplyId = commentBean.getId();
            }

            @Override
            public void onDeleteClick(QsCommentBean commentBean, int position) {
                showDeleteDialog(commentBean.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean commentBean, int position) {
                thumb(commentBean.getId(), !commentBean.getLike());
            }
        });

        mBinding.rvTalkDetail.setAdapter(replyAdapter);
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog(String commentId) {

        // Confirming runs deleteComment with the captured id; the field is cleared on dismiss so
        // no stale dialog reference is kept.
        mCommonDialog = new CommonDialog(this, () -> deleteComment(commentId), "您确定要删除该条数据吗?");

        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);

        mCommonDialog.show();
    }

    /**
     * The id extra is read back in init as mCommentId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, QsCommentDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
