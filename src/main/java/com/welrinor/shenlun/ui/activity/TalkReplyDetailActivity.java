/*
 * Shows one top-level comment taken from the "commentBean" extra, with a paged list of its
 * replies, and lets the user reply either to the comment or to a reply picked in the list. request
 * resets replyId to the comment id, fills params and calls TalkVm.getTopRepliesList. The
 * topRepliesData observer fills the shared replyList and clears it whenever pageNumber is 1.
 * Pull-to-refresh and load-more change pageNumber before calling request. A successful post
 * through commentOrReplyData sets hasComment and reloads page 1, and the title bar back button
 * then returns RESULT_OK.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityReplyDetailBinding;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.ui.adapter.ReplyAdapter;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回复详情
 */
public class TalkReplyDetailActivity extends BaseActivity<ActivityReplyDetailBinding> {

    private ReplyAdapter replyAdapter;
    private List<TalkCommentBean> replyList = new ArrayList<>();
    private TalkVm talkVm;
    private Map<String, Object> params = new HashMap<>();
    private int pageNumber = 1;
    private TalkCommentBean commentBean;
    private String replyId;//回复对象的id
    private boolean hasComment = false;

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("回复详情");
        commentBean = (TalkCommentBean) getIntent().getSerializableExtra("commentBean");
        // Header fields are read straight from the intent bean; an empty avatar URL falls back to
        // the default image.
        String userAvatarUrl = commentBean.getUserAvatarUrl();
        String userName = commentBean.getUserName();
        String createTime = commentBean.getCreateTime();
        String content = commentBean.getContent();
        if (StringUtils.isEmpty(userAvatarUrl)) {
            mBinding.ivReplyAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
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
            // The page is advanced before the request; on failure the observer steps it back, so
            // page 3 failing leaves pageNumber at 2 and the next load-more asks for 3 again.
            pageNumber++;
            request();
        });
        setReplyRv();
        mBinding.includeInput.tvSend.setOnClickListener(v -> {
            //回复内容
            String content1 = mBinding.includeInput.edtComment.getText().toString();
            if (TextUtils.isEmpty(content1.trim())) {
                showToast("请输入内容！");
                return;
            }
            reply(content1);
        });
        //回复有修改，要把结果返回要activity刷新列表
        mBinding.titleBar.setBackListener(v -> {
            // hasComment only becomes true after a successful post, so leaving without posting
            // sets no result.
            if (hasComment) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        });
        showLoading();
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        request();
    }

    private void reply(String content) {
        //隐藏输入框
        hideInput();

        showLoading();
        // The input is cleared as soon as the request is sent, before the response arrives.
        mBinding.includeInput.edtComment.setText("");
        // replyId is the comment id set by request, or a reply id chosen in onReplyClick; each
        // reload resets it, so a specific reply must be picked again after one.
        talkVm.commentOrReply(commentBean.getThreadId(), content, replyId);
    }

    private void setReplyRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(linearLayoutManager);
        //分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mBinding.rvTalkDetail.addItemDecoration(dividerItemDecoration);

        // The adapter holds the same replyList instance, so every clear or addAll on it is
        // followed by notifyDataSetChanged.
        replyAdapter = new ReplyAdapter(this, replyList, commentBean.getId());
        //设置点赞、回复点击事件监听
        replyAdapter.setOnReplyClickListener(new ReplyAdapter.OnReplyClickListener() {
            @Override
            public void onThumbClick(TalkCommentBean commentBean, int pos) {

            }

            @Override
            public void onReplyClick(TalkCommentBean commentBean, int pos) {
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                // The hint shows whose reply will be answered; the next send uses that reply's id.
                mBinding.includeInput.edtComment.setHint("@" + commentBean.getUserName());
                //回复该条回复
                replyId = commentBean.getId();
            }

            @Override
            public void onDeleteClick(TalkCommentBean commentBean, int pos) {

            }
        });
        mBinding.rvTalkDetail.setAdapter(replyAdapter);

    }

    private void setParams() {
        // request sets replyId to the comment id just before this, so the query always asks for
        // this comment's replies; the map is reused and each key is overwritten.
        params.put("topReplyId", replyId);
        params.put("extendTopReply", true);
        params.put("pageNumber", pageNumber);
        // Pages hold 20 replies, ordered by "seq".
        params.put("pageSize", 20);
        params.put("sort", "seq");
    }


    private void request() {
        //以当前评论的id作为顶级回复id查询
        replyId = commentBean.getId();
        setParams();
        //查询回复详情
        talkVm.getTopRepliesList(params);
    }

    @Override
    protected void initResponse() {
        talkVm.topRepliesData.observe(this, response -> {
            dismissLoading();
            // Page 1 covers both refresh and the reload after posting: the refresh animation stops
            // and old rows are dropped before the new ones are appended.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
                replyAdapter.notifyDataSetChanged();
            }

            if (response.isSuccess()) {
                //pageNumber达到pageCount时没有更多数据
                if (response.getPageInfo() != null) {
                    // With pageCount 3, pages 1 and 2 end the load normally and page 3 marks no
                    // more data; without page info neither call is made.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        //结束加载
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // Rows are appended, so earlier pages stay unless page 1 cleared them above.
                replyList.addAll(response.getData());
                replyAdapter.notifyDataSetChanged();

            } else {
                showToast(response.getMessage());
                // Undoes the increment from load-more so the failed page can be retried; page 1 is
                // never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        // A successful post triggers a full reload of the reply list so the new reply appears.
        talkVm.commentOrReplyData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                //重新查询回复列表
                hasComment = true;
                // The reload restarts at page 1, so the observer clears the list first.
                pageNumber = 1;
                request();
            } else {
                showToast(response.getMessage());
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
