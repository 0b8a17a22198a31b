/*
 * Shows one question comment with its paged replies, and lets a logged-in user reply to it, reply
 * to one of its replies, like a reply or delete one. init wires up the refresh list, the input box
 * and the back button, then requests only the comment detail; onResume reloads reply page 1, and
 * the observers registered in initResponse render each HomeVm result. The detail result fills the
 * header and sets mQsId and mReplyId, which reply() sends as the target; tapping a reply's reply
 * action overwrites mReplyId. A successful reply, delete or like each resets to page 1 and
 * reloads, and a sent reply sets hasComment so the title back button returns RESULT_OK.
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
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.databinding.ActivityQsCommentDetailBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class QsCommentDetailActivity extends BaseActivity<ActivityQsCommentDetailBinding> {

    /**
     * One view model serves every request here; each request reports back through a LiveData that
     * initResponse observes.
     */
    private HomeVm mHomeVm;

    /**
     * Handed to the adapter by reference in setReplyRv and changed in place, so the adapter sees
     * changes after notifyDataSetChanged.
     */
    private List<QsCommentBean> replyList = new ArrayList<>();
    private QsReplyAdapter replyAdapter;

    private String mCommentId;

    /**
     * 1-based page number; the replies observer treats 1 as a refresh and clears the list first.
     */
    private int mPageIndex = 1;
    /**
     * Also the threshold for the end of paging: a page with fewer than 20 items stops load-more.
     */
    private int mPageSize = 20;

    private String mQsId;
    /**
     * Target of the next reply: the comment id from the detail response, or the id of a reply
     * picked through onReplyClick.
     */
    private String mReplyId;

    /**
     * Set only after a successful reply, and read only by the title bar's back listener.
     */
    private boolean hasComment = false;

    private CommonDialog mCommonDialog;

    @Override
    protected ActivityQsCommentDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityQsCommentDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // Comment id from start(); if it is missing, queryDetail, queryReply and reply all do
        // nothing.
        mCommentId = getIntent().getStringExtra("id");

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 a pull-up asks for page 2; if that fails, the observer
                // steps back to 1.
                mPageIndex++;
                queryReply();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryReply();
            }
        });

        // Must run after mCommentId is read, because the adapter is given that id.
        setReplyRv();

        mBinding.includeInput.tvSend.setOnClickListener(v -> {
            // A user who is not logged in is sent to the login screen, and the typed text stays in
            // the box.
            if (DataUtil.isLogin()) {
                String content = mBinding.includeInput.edtComment.getText().toString();
                // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                reply(content);
            } else {
                LoginActivity.start(this);
            }
        });
        mBinding.titleBar.setBackListener(() -> {
            if (hasComment) {
                setResult(RESULT_OK, new Intent());
            }

            finish();
        });

        // Only the header is requested here; the reply list is loaded by onResume, which Android
        // calls after creation and on each return to the screen.
        queryDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting to page 1 makes a return to this screen reload from the start instead of
        // appending to the list.
        mPageIndex = 1;
        queryReply();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsCommentData.observe(this, qsCommentBeanDataResponse -> {
            QsCommentBean data = qsCommentBeanDataResponse.getData();
            if (data != null) {
                // mQsId and mReplyId stay null until this response arrives, and reply() passes
                // them as they are.
                mQsId = data.getQuestionId();
                mReplyId = data.getId();
                String userAvatarUrl = data.getUserAvatarUrl();
                String userName = data.getUserName();
                String createTime = data.getCreateTime();
                String content = data.getContent();

                GlideUtils.loadCircleImage(this, userAvatarUrl, R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
                mBinding.tvUserName.setText(userName);
                mBinding.tvCommentTime.setText(DateUtil.utcToDate(createTime));
                mBinding.tvItemContent.setText(content);
            }
        });

        mHomeVm.qsRepliesData.observe(this, listDataResponse -> {
            dismissLoading();
            // Page 1 means a refresh: the refresh animation is ended and the old items are dropped
            // before new ones are added.
            if (mPageIndex == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
            }

            int dataSize = 0;
            if (listDataResponse.isSuccess()) {
                List<QsCommentBean> data = listDataResponse.getData();

                if (CommUtils.isListNotEmpty(data)) {
                    dataSize = data.size();
                    replyList.addAll(data);
                }
                // With a page size of 20, a full page of 20 leaves load-more open; 7 items, or an
                // empty or null list (dataSize 0), mark the end of the data.
                if (dataSize < mPageSize) {
                    mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore();
                }
            } else {
                // On failure the items already shown stay, the page index steps back so the next
                // load-more asks for the same page again, and the load-more state is finished.
                showToast(listDataResponse.getMessage());
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }

            replyAdapter.notifyDataSetChanged();

            // The empty-state view follows the list after each response, including a failed first
            // page that has already been cleared.
            if (replyList.size() == 0) {
                mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
            }
        });

        mHomeVm.replyData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                mBinding.includeInput.edtComment.setText("");
                // Page 1 is reloaded so the new reply shows up, and hasComment makes the back
                // button report a change.
                hasComment = true;
                mPageIndex = 1;
                queryReply();
            } else {
                showToast(dataResponse.getMessage());
            }
        });

        mHomeVm.deleteCommentData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                // After a delete the list is rebuilt from page 1, not patched in place.
                mPageIndex = 1;
                queryReply();
            } else {
                showToast(dataResponse.getMessage());
            }
        });

        mHomeVm.qsThumbData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                // The like state is read back from the server by reloading page 1.
                mPageIndex = 1;
                queryReply();
            } else {
                showToast(dataResponse.getMessage());
            }
        });
    }

    private void queryDetail() {
        if (!TextUtils.isEmpty(mCommentId)) {
            mHomeVm.queryQsCommentDetail(mCommentId);
        }
    }

    private void queryReply() {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            // The loading indicator shown here is dismissed by the qsRepliesData observer; true
            // and "seq" are passed through as given.
            mHomeVm.getQsCommentReplies(mCommentId, true, mPageIndex, mPageSize, "seq");
        }
    }

    private void reply(String content) {
        if (!TextUtils.isEmpty(mCommentId)) {
            showLoading();
            // The guard checks mCommentId, but the request carries mQsId and mReplyId.
            mHomeVm.reply(new QsReplyParams(mQsId, mReplyId, content));
        }
    }

    private void deleteComment(String commentId) {
        if (!TextUtils.isEmpty(commentId)) {
            showLoading();
            mHomeVm.deleteQsComment(commentId);
        }
    }

    private void thumb(String id, boolean isFavor) {
        // Unlike deleteComment, no check is made on the id before the request.
        showLoading();
        QsCommentOpearteParams params = new QsCommentOpearteParams(isFavor, id);
        mHomeVm.qsCommentThumb(params);
    }

    private void setReplyRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_divider_small));
        mBinding.rvTalkDetail.addItemDecoration(itemDecoration);

        // The adapter shares replyList and also receives the comment id.
        replyAdapter = new QsReplyAdapter(this, replyList, mCommentId);
        replyAdapter.setOnReplyClickListener(new QsReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(QsCommentBean bean, int position) {
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                mBinding.includeInput.edtComment.setHint("@" + bean.getUserName());

                // Later sends go to this reply until another reply is tapped or a new detail
                // response resets mReplyId.
                mReplyId = bean.getId();
            }

            @Override
            public void onDeleteClick(QsCommentBean bean, int position) {
                showDeleteDialog(bean.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean bean, int position) {
                // Sends the opposite of the current state; for example, a liked reply sends false.
                thumb(bean.getId(), !bean.getLike());
            }
        });
        mBinding.rvTalkDetail.setAdapter(replyAdapter);
    }

    private void showDeleteDialog(String id) {
        // The delete runs only when the dialog is confirmed; clearing the field on dismiss drops
        // the reference to the closed dialog.
        mCommonDialog = new CommonDialog(this, () -> deleteComment(id), "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    /**
     * The id passed here becomes mCommentId in init.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, QsCommentDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

}
