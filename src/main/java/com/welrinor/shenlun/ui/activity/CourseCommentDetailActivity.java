/*
 * Shows one course comment with a paged list of its replies and lets the user post replies, like
 * or delete them. The id passed to start() is the only input; every load calls the view model's
 * getCourseComments2 with it, and the observer in initResponse renders the first returned comment
 * at the top and its replies into the shared list. Replies, deletes and likes go to the view
 * model. The reply and like results trigger a reload from page 1. The hasComment flag decides
 * whether the back button reports RESULT_OK to the caller.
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
import com.welrinor.shenlun.ui.adapter.QsReplyAdapter;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentDetailActivity extends BaseActivity<ActivityQsCommentDetailBinding> {
    /**
     * Comment id taken from the "id" extra that start() puts in; when it is empty, no query or
     * reply request is sent.
     */
    private String mCommentId;
    private String mQsId;
    /**
     * Parent id for the next reply: loadTopData resets it to the top comment on every response,
     * and tapping a reply retargets it to that reply.
     */
    private String mReplyId;
    /**
     * The adapter holds this same list instance, so the observer mutates it in place and then
     * calls notifyDataSetChanged instead of creating a new list.
     */
    private List<QsCommentBean> replyList = new ArrayList<>();
    private QsReplyAdapter replyAdapter;
    /**
     * One-based page number; loading more increments it, and anything that reloads the screen
     * resets it to 1.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private CourseVm mCourseVm;
    private CommonDialog mCommonDialog;

    //是否评论过，返回时据此设置结果
    private boolean hasComment = false;

    @Override
    protected ActivityQsCommentDetailBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQsCommentDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        mCommentId= getIntent().getStringExtra("id");
        // Pull-to-refresh restarts at page 1 and load-more asks for the next page; both go through
        // queryReply, so a loading indicator is shown.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Sending requires a login, otherwise the login screen opens; input that is only
        // whitespace is rejected, but the untrimmed text is what gets sent.
        mBinding.includeInput.tvSend.setOnClickListener(view -> {
            if (LoginManager. INSTANCE.isLogin()) {
                String replyContent = mBinding.includeInput.edtComment.getText().toString();
                if (TextUtils.isEmpty(replyContent.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                reply(replyContent);
            } else {
                LoginActivity.start(this);
            }
        });

        mBinding.titleBar.setBackListener(v -> {
            if (hasComment) {
                setResult(Activity.RESULT_OK, new Intent());
            }
            finish();
        });
        // Runs without a loading indicator. onResume follows and requests page 1 again with a
        // spinner.
        queryDetail();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including the first show after init, and always
        // reloads from page 1.
        super.onResume();
        mPageIndex = 1;
        queryReply();
    }

    void loadTopData(QsCommentBean bean) {
        mQsId = bean.getQuestionId();
        mReplyId = bean.getId();
        String userAvtarUrl = bean.getUserAvatarUrl();
        String userName = bean.getUserName();
        String createTime = bean.getCreateTime();
        String content = bean.getContent();

        GlideUtils.loadCircleImage(this, userAvtarUrl, R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        mBinding.tvUserName.setText(userName);
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(createTime));
        mBinding.tvItemContent.setText(content);
    }

    @Override
    protected void initResponse() {
        mCourseVm.commentList.observe(this, response -> {
            dismissLoading();
            // Page 1 replaces the list, so it is cleared before new data arrives, and the
            // pull-to-refresh state is also closed here.
            if (mPageIndex == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
            } 
            if (response.isSuccess()) {
                List<QsCommentBean> commentList = response.getData();
                int size=0;
                // Only the first returned comment is used: it fills the header and its top replies
                // are appended. With a page size of 20, a batch of 7 replies ends paging with no
                // more data, while exactly 20 leaves load-more enabled.
                if(CommUtils.isListNotEmpty(commentList)){
                    QsCommentBean commentBean = commentList.get(0);
                    loadTopData(commentBean);
                     size= commentBean.getTopReplies().size();
                    replyList.addAll(commentBean.getTopReplies());
                }
                if (size < mPageSize) {
                    mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore();
                }
            } else {
                showToast(response.getMessage());
                mBinding.smartRefreshLayout.finishLoadMore();
            }
            replyAdapter.notifyDataSetChanged();
            // Runs for success and failure alike, so the empty view reflects whatever the list
            // holds after this response.
            if (replyList.size() == 0) {
                mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
            }
        });

        // A posted reply marks the screen as changed for the back button, clears the input and
        // reloads the replies from page 1.
        mCourseVm.addComment.observe(this, aBoolean -> {
            dismissLoading();
            hasComment = true;
            mBinding.includeInput.edtComment.setText("");
            mPageIndex = 1;
            queryReply();
        });

        mCourseVm.interactionsResponse.observe(this, aBoolean -> {
            mPageIndex = 1;
            queryReply();
        });
    }

    private void queryDetail() {
        if (!TextUtils.isEmpty(mCommentId)) {
            mCourseVm.getCourseComments2(mCommentId,mPageIndex, mPageSize);
        }
    }

    private void queryReply() {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            mCourseVm.getCourseComments2(mCommentId,mPageIndex, mPageSize);
        }
    }

    /**
     * The reply is attached to mReplyId, which is either the top comment or the reply the user
     * last tapped.
     */
    private void reply(String replyContent) {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            mCourseVm.reqAddComment("","",replyContent,mReplyId);
        }
    }

    private void deleteComment(String commentId) {
        if (!TextUtils.isEmpty(commentId)) {
            showLoading();
            mCourseVm.reqDeleteComment(commentId);
        }
    }

    private void thumb(String commentId, boolean isLike) {
        // The adapter passes the negation of the reply's current like flag. For a reply whose
        // getLike() is true, isLike is false and the request carries true.
        mCourseVm.reqInteractions("like", "comment", commentId, !isLike);
    }

    private void setReplyRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider_small));
        mBinding.rvTalkDetail.addItemDecoration(decoration);
        replyAdapter = new QsReplyAdapter(this, replyList,mCommentId);
        replyAdapter.setOnReplyClickListener(new QsReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(QsCommentBean commentBean, int position) {
                mBinding.includeInput.edtComment.requestFocus();
                // Focuses the input and opens the keyboard, and the hint shows the target user.
                // Only mReplyId changes the request that is sent.
                showInput(mBinding.includeInput.edtComment);
                mBinding.includeInput.edtComment.setHint("@" + commentBean.getUserName());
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

    private void showDeleteDialog(String commentId) {
        // Deletion runs only from the dialog's confirm callback. Dismissing clears the field, so a
        // later call always builds a new dialog.
        mCommonDialog = new CommonDialog(this, () -> deleteComment(commentId),
                "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    public static void start(Context context, String commentId) {
        Intent intent = new Intent(context, CourseCommentDetailActivity.class);
        intent.putExtra("id",commentId);
        context.startActivity(intent);
    }
}
