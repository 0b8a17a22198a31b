/*
 * Shows one course comment with its replies, and lets the user reply to it, reply to a reply, like
 * a reply or delete one. Every load goes through CourseVm.getCourseComments2, keyed by the comment
 * id from the "id" extra. The commentList observer treats the first returned item as the top
 * comment: it fills the header from that item and pages the item's top replies into replyList, the
 * list that QsReplyAdapter shares. Posting a reply or liking one reloads page 1 through the
 * observers in initResponse. mReplyId holds the target of the next reply and goes back to the top
 * comment on each successful load.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.QsReplyAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ActivityQsCommentDetailBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentDetailActivity extends BaseActivity<ActivityQsCommentDetailBinding> {

    private String mCommentId, mQsId;
    /**
     * Target id passed to reqAddComment by reply(). loadTopData sets it to the top comment's id,
     * and onReplyClick sets it to the id of a tapped reply.
     */
    private String mReplyId;

    private List<QsCommentBean> replyList = new ArrayList<>();
    private QsReplyAdapter replyAdapter;
    /**
     * Pages start at 1. Page 1 replaces the list and later pages append to it. mPageSize is also
     * the threshold that decides whether more pages exist.
     */
    private int mPageIndex = 1, mPageSize = 20;

    /**
     * Set to true after a reply is posted. The back listener reads it.
     */
    private boolean hasComment = false;
    private CourseVm mCourseVm;
    private CommonDialog mCommonDialog;

    @Override
    protected ActivityQsCommentDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityQsCommentDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        mCommentId = getIntent().getStringExtra("id");

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the observer sees a value
                // above 1 and appends instead of clearing.
                mPageIndex++;
                queryReply();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryReply();
            }
        });

        setReplyRv();
        mBinding.includeInput.tvSend.setOnClickListener(v -> {
            if (DataUtil.isLogin()) {
                String content = mBinding.includeInput.edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                reply(content);
            } else {//未登录
                LoginActivity.start(this);
            }
        });
        mBinding.titleBar.setBackListener(() -> {
            // The result is sent only when a reply was added on this screen.
            if (hasComment) setResult(RESULT_OK, new Intent());
            finish();
        });

        // Same request as queryReply, but without the loading indicator. onResume runs after init
        // and also requests page 1, so a first open sends two identical requests.
        queryDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen rebuilds the list from page 1 rather than keeping later pages.
        mPageIndex = 1;
        queryReply();
    }

    /**
     * 设置顶部数据
     */
    void loadTopData(QsCommentBean questionBean) {
        mQsId = questionBean.getQuestionId();
        // Makes the top comment the default reply target. This runs on every successful non-empty
        // response, so a target picked with onReplyClick lasts only until the next load.
        mReplyId = questionBean.getId();
        String avatarPath = questionBean.getUserAvatarUrl();
        String userName = questionBean.getUserName();
        String time = questionBean.getCreateTime();
        String content = questionBean.getContent();

        //头像
        GlideUtils.loadCircleImage(this, avatarPath, R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        //用户名
        mBinding.tvUserName.setText(userName);
        //时间
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(time));

        //内容
        mBinding.tvItemContent.setText(content);
    }

    //订阅的回调
    @Override
    protected void initResponse() {

        //评论回复列表
        mCourseVm.commentList.observe(this, response -> {
            dismissLoading();
            // Page 1 is a refresh: the list is cleared so the response replaces its contents
            // instead of being appended.
            if (mPageIndex == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
            }
            int dataSize = 0;
            if (response.isSuccess()) {
                List<QsCommentBean> dataList = response.getData();
                if (CommUtils.isListNotEmpty(dataList)) {
                    // The response's first item is taken as the top comment, with the replies in
                    // its topReplies. Any further items are ignored.
                    QsCommentBean commentBean = dataList.get(0);
                    loadTopData(commentBean);
                    dataSize = commentBean.getTopReplies().size();
                    replyList.addAll(commentBean.getTopReplies());
                }
                // A page shorter than mPageSize ends paging. With 20 per page, 7 replies mark no
                // more data, while exactly 20 leave load-more enabled.
                if (dataSize < mPageSize)
                    mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                else
                    mBinding.smartRefreshLayout.finishLoadMore();
            } else {
                showToast(response.getMessage());
                // On failure only the load-more state is closed. A page-1 failure has already
                // cleared the list above.
                mBinding.smartRefreshLayout.finishLoadMore();
            }
            replyAdapter.notifyDataSetChanged();
            // The empty view also appears after a failed page-1 load, because the list was cleared
            // before the result was checked.
            if (replyList.size() == 0)
                mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
            else
                mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
        });

        //评论或回复
        mCourseVm.addComment.observe(this, s -> {
            dismissLoading();
            // Lets the back listener report RESULT_OK to the caller.
            hasComment = true;
            // Only the text is cleared. An "@name" hint set by onReplyClick stays in place.
            mBinding.includeInput.edtComment.setText("");
            mPageIndex = 1;
            queryReply();
        });

        //点赞评论
        mCourseVm.interactionsResponse.observe(this, interactionsEventBean -> {
            // Any interaction response reloads page 1 so the like state shown comes from the
            // server.
            mPageIndex = 1;
            queryReply();
        });
    }

    /**
     * 评论详情
     */
    private void queryDetail() {
        if (!TextUtils.isEmpty(mCommentId)) {
            mCourseVm.getCourseComments2(mCommentId, mPageIndex, mPageSize);
        }
    }

    private void queryReply() {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            mCourseVm.getCourseComments2(mCommentId, mPageIndex, mPageSize);
        }
    }

    private void reply(String content) {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            // Sends the text with mReplyId as the target. It replies to the top comment unless a
            // reply was tapped since the last load.
            mCourseVm.reqAddComment("", "", content, mReplyId);
        }
    }

    private void deleteComment(String commentId) {
        if (!TextUtils.isEmpty(commentId)) {
            showLoading();
            mCourseVm.reqDeleteComment(commentId);
        }
    }

    /**
     * 点赞回复
     */
    private void thumb(String commentId, boolean isLike) {
        // onThumbClick passes the negated like state, and it is negated again here, so the value
        // sent equals the reply's current getLike().
        mCourseVm.reqInteractions("like", "comment", commentId, !isLike);
    }

    private void setReplyRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider_small));
        mBinding.rvTalkDetail.addItemDecoration(dividerItemDecoration);
        // The adapter holds replyList itself, so the observer edits that list in place and then
        // calls notifyDataSetChanged.
        replyAdapter = new QsReplyAdapter(this, replyList, mCommentId);
        replyAdapter.setOnReplyClickListener(new QsReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(QsCommentBean questionBean, int position) {
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                // The hint shows which user the next reply targets. mReplyId is switched to match
                // it on the next line.
                mBinding.includeInput.edtComment.setHint("@" + questionBean.getUserName());
                mReplyId = questionBean.getId();
            }

            //删除
            @Override
            public void onDeleteClick(QsCommentBean userQuestionBean, int position) {
                showDeleteDialog(userQuestionBean.getId());
            }

            //点赞
            @Override
            public void onThumbClick(QsCommentBean userQuestionBean, int position) {
                thumb(userQuestionBean.getId(), !userQuestionBean.getLike());
            }
        });
        mBinding.rvTalkDetail.setAdapter(replyAdapter);

    }

    /**
     * 删除评论对话框
     */
    private void showDeleteDialog(String commentId) {
        // The deletion request is sent only when the dialog's confirm callback runs.
        mCommonDialog = new CommonDialog(this, () -> deleteComment(commentId), "您确定要删除该条数据吗?");
        // Drops the reference once the dialog closes so a dismissed dialog is not held.
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    public static void start(Context context, String commentId) {
        Intent intent = new Intent(context, CourseCommentDetailActivity.class);
        // The "id" key must match the one init reads. An empty or missing id makes every request
        // method return without sending anything.
        intent.putExtra("id", commentId);
        context.startActivity(intent);
    }
}
