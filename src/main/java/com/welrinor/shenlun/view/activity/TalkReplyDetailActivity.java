/*
 * Shows one top-level comment from a talk thread with a paged list of its replies, and lets the
 * user post a reply to it or to one of those replies. The comment arrives through the launching
 * intent. Refresh, load-more and a successful post all go through request(), which sends the
 * shared params map through TalkVm. The topRepliesData observer then fills replyList page by page.
 * replyId and pageNumber are shared by the click handlers, request() and the observers, so each
 * request reads whatever they hold at that moment.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.ReplyAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ActivityReplyDetailBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkReplyDetailActivity extends BaseActivity<ActivityReplyDetailBinding> {
    private List<TalkCommentBean> replyList = new ArrayList<>();
    private ReplyAdapter replyAdapter;
    /** 一级评论bean */
    private TalkCommentBean commentBean;
    private TalkVm talkVm;
    private Map<String, Object> params = new HashMap<>();
    private int pageNumber = 1;
    /**
     * Target of the next post. request() resets it to the top-level comment's id, and tapping a
     * reply switches it to that reply's id, so a send with no reply tapped since the last load
     * goes to the top-level comment.
     */
    private String replyId;
    /**
     * Set once any post succeeds; decides whether the title bar back button reports RESULT_OK to
     * the caller.
     */
    private boolean hasComment = false;

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("回复详情");
        // The launching intent must carry a TalkCommentBean under "commentBean"; the header below
        // and every later request read it.
        commentBean = (TalkCommentBean) getIntent().getSerializableExtra("commentBean");
        String userAvatarUrl = commentBean.getUserAvatarUrl();
        String userName = commentBean.getUserName();
        String createTime = commentBean.getCreateTime();
        String content = commentBean.getContent();
        // An empty avatar URL skips the image loader and shows the default avatar directly.
        if (StringUtils.isEmpty(userAvatarUrl)){
            mBinding.ivReplyAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }else {
            GlideUtils.loadCircleImage(this, userAvatarUrl, R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        }
        mBinding.tvUserName.setText(userName);
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(createTime));
        mBinding.tvItemContent.setText(content);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            request();
        });
        setReplyRv();
        mBinding.includeInput.tvSend.setOnClickListener(v -> {
            String str =mBinding.includeInput.edtComment.getText().toString();
            // Whitespace-only input is rejected, but the untrimmed text is what gets posted.
            if(TextUtils.isEmpty(str.trim())){
                showToast("请输入内容！");
                return;
            }
            reply(str);
        });

        mBinding.titleBar.setBackListener(() -> {
            // 此页面有新回复时，返回RESULT_OK
            if (hasComment){
                setResult(RESULT_OK, new Intent());
            }
            finish();
        });

        showLoading();
        // talkVm must exist before request() runs here; the listeners above only reach it later,
        // when the user refreshes, loads more or sends.
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        request();
    }

    /** 回复 */
    private void reply(String content){
        // The box is cleared at once; the result arrives in the commentOrReplyData observer, which
        // dismisses the loading view.
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        talkVm.commentOrReply(commentBean.getThreadId(), content, replyId);
    }

    private void setReplyRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        replyAdapter = new ReplyAdapter(this, replyList, commentBean.getId());
        replyAdapter.setOnReplyClickListener(new ReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(TalkCommentBean cBean, int position) {
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                mBinding.includeInput.edtComment.setHint("@"+cBean.getUserName());
                replyId = cBean.getId();
            }

            @Override
            public void onThumbClick(TalkCommentBean cBean, int position) {

            }

            @Override
            public void onDeleteClick(TalkCommentBean cBean, int position) {

            }
        });
        mBinding.rvTalkDetail.setAdapter(replyAdapter);
    }

    private void setParams(){
        // The same map is reused for every request, and each call overwrites all five keys, so
        // nothing from an earlier page lingers.
        params.put("topReplyId", replyId);
        params.put("extendTopReply", true);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("sort", "seq");
    }

    private void request(){
        // Resets the target to the top-level comment, so its replies are listed and the next send
        // goes to it unless a reply is tapped again.
        replyId = commentBean.getId();
        // 请求回复的评论
        setParams();
        talkVm.getTopRepliesList(params);
    }

    @Override
    protected void initResponse() {
        /** 提交回复的网络请求结果 */
        talkVm.commentOrReplyData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()){
                // 回复成功
                hasComment = true;
                // Reloads from page 1, which clears the list first.
                pageNumber = 1;
                request();
            }else {
                showToast(response.getMessage());
            }
        });

        talkVm.topRepliesData.observe(this, response -> {
            dismissLoading();
            // Page 1 clears the old replies even when the request then fails, so a failed refresh
            // leaves the list empty.
            if (pageNumber==1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
                replyAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()){
                if (response.getPageInfo() != null) {
                    // With a page count of 3, pages 1 and 2 end with finishLoadMore and page 3
                    // marks the list as having no more data.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                replyList.addAll(response.getData());
                replyAdapter.notifyDataSetChanged();
            }else {
                showToast(response.getMessage());
                // Stepping back on failure makes the next load-more ask for the same page again;
                // page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityReplyDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityReplyDetailBinding.inflate(inflater);
    }
}
