/*
 * Shows one discussion thread with its pictures and a paged list of its top-level comments, and
 * lets the user like it, comment on it, re-sort the comments and share it as an image. init reads
 * the thread id from the intent and builds both lists, then request asks TalkVm for the thread
 * detail and the first comment page. The observers in initResponse write the results back into the
 * header views and into commentDatas. pageNumber and the shared params map drive every comment
 * fetch: refresh and re-sorting reset the page to 1, load-more increments it, and a failed page
 * rolls it back. Sharing hides the interactive views, draws the layout to a file, compresses it
 * and hands it to ShareActivity through App.shareFile.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.ItemPicsAdapter;
import com.welrinor.shenlun.adapter.TalkCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.ActivityTalkDetailBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.vm.TalkVm;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TalkDetailActivity extends BaseActivity<ActivityTalkDetailBinding> implements View.OnClickListener {
    private TalkVm talkVm;
    private String threadId;
    private ThreadListBean threadBean;
    private ItemPicsAdapter picsAdapter;
    private List<CommonMediaBean> picsDatas = new ArrayList<>();
    private List<TalkCommentBean> commentDatas = new ArrayList<>();
    private TalkCommentAdapter commentAdapter;
    private int pageNumber = 1;
    /**
     * The tv_sort_by click toggles this between the two values, and the string is put unchanged
     * into the sort parameter.
     */
    private String sort = "-topReplyCount";//"-seq" 按时间排序
    /**
     * Reused for every comment request, and setParams overwrites every key. It must therefore be
     * called before each getThreadCommentList so the current pageNumber and sort are sent.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Keeps the screenshot in dealShareEvent to one run per share: it is reset to false when a
     * share starts and set true by the first layout pass that captures.
     */
    boolean screening = false;

    @Override
    protected void init() {
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        threadId = getIntent().getStringExtra("threadId");
        initView();
        // Only the threadDetailData observer dismisses this, so the loading state ends when the
        // header arrives, not when the comments arrive.
        showLoading();
        request();
    }

    private void initView() {
        mBinding.titleBar.setTitle("讨论详情");
        // Pull-to-refresh reloads both the thread header and comment page 1.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        // Load-more fetches only the next comment page. If that fails, the observer decrements
        // pageNumber so the same page is requested again next time.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            setParams();
            talkVm.getThreadCommentList(params);
        });
        mBinding.tvSortBy.setOnClickListener(this);
        mBinding.includeInput.tvSend.setOnClickListener(this);
        mBinding.itemRvTalk.tvItemForward.setOnClickListener(this);
        mBinding.itemRvTalk.tvItemThumb.setOnClickListener(this);
        setPicRv();
        setCommentRv();
    }

    /**
     * Only pageNumber and sort change between calls; the other keys are constant, and the page
     * size is fixed at 20.
     */
    private void setParams() {
        params.put("threadId", threadId);
        params.put("extendTopReply", true);
        params.put("replyId", "_NULL");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("sort", sort);
    }

    /**
     * The two requests go out back to back, and their results come back through separate
     * observers.
     */
    private void request() {
        talkVm.getThreadDetail(threadId);
        setParams();
        talkVm.getThreadCommentList(params);
    }

    private void setPicRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.itemRvTalk.rvItemPics.setLayoutManager(gridLayoutManager);
        mBinding.itemRvTalk.rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        picsAdapter = new ItemPicsAdapter(this, picsDatas);
        mBinding.itemRvTalk.rvItemPics.setAdapter(picsAdapter);
        picsAdapter.setOnItemClickListener((bean, position) -> ToastUtils.showToast(this, "" + position));
    }

    private void setCommentRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(linearLayoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentAdapter = new TalkCommentAdapter(this, commentDatas);
        mBinding.rvTalkDetail.setAdapter(commentAdapter);
    }


    @Override
    protected void initResponse() {
        // Also fires after a like, because the thumbData observer requests the detail again, so
        // this redraws the count and the icon.
        talkVm.threadDetailData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                threadBean = response.getData();
                setThreadData();
            } else {
                showToast(response.getMessage());
            }
        });
        talkVm.threadCommentData.observe(this, response -> {
            // Page 1 arrives after a refresh, a re-sort or a new comment. The old list is cleared
            // before the success check, so a failed first page leaves the list empty.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                commentDatas.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo() != null) {
                    // For example, with pageCount 3, pages 1 and 2 end with finishLoadMore and
                    // page 3 switches the footer to no more data. With no page info, neither call
                    // is made.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                commentDatas.addAll(response.getData());
                commentAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
                mBinding.smartRefreshLayout.finishLoadMore();
                // If page 3 fails, pageNumber goes back to 2, so the next load-more asks for 3
                // again. Page 1 never drops below 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
        // After a successful post, the thread is reloaded from page 1 so the new comment and the
        // updated counts appear.
        talkVm.commentOrReplyData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                pageNumber = 1;
                request();
            } else {
                showToast(response.getMessage());
            }
        });
        // A failed like gives no message. On success, the server's detail, not a local toggle,
        // decides the new count and icon.
        talkVm.thumbData.observe(this, response -> {
            if (response.isSuccess()) {
                talkVm.getThreadDetail(threadId);
            }
        });
    }

    /**
     * The input is emptied before the request is sent, so the typed text is gone even if posting
     * fails.
     */
    private void commentThread(String content) {
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        // A null last argument makes this a comment on the
        // thread itself. TalkReplyActivity passes a comment id there instead.
        talkVm.commentOrReply(threadId, content, null);
    }

    /**
     * Rebuilds the header from threadBean on every detail response. Topic tags are joined with no
     * separator, so ["a","b"] shows as "ab".
     */
    private void setThreadData() {
        //设置头部的内容
        if (StringUtils.isEmpty(threadBean.getUserAvatarUrl())) {
            mBinding.itemRvTalk.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(this, threadBean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.itemRvTalk.ivItemAvatar);
        }
        mBinding.itemRvTalk.tvUserName.setText(threadBean.getUserName());
        mBinding.itemRvTalk.tvItemTime.setText(DateUtil.utcToDate(threadBean.getCreateTime()));
        mBinding.itemRvTalk.tvItemTop.setVisibility(View.GONE);
        mBinding.itemRvTalk.tvItemContent.setText(threadBean.getTitle() == null ? "" : threadBean.getTitle().trim());
        mBinding.itemRvTalk.tvItemComment.setText(String.valueOf(threadBean.getPostCount()));
        threadBean.getLikeCount();
        mBinding.itemRvTalk.tvItemThumb.setText(String.valueOf(threadBean.getLikeCount()));
        Drawable drawable;
        // The same isIsLike flag is inverted when the thumb is tapped, so the icon shows the state
        // that the next tap will reverse.
        if (threadBean.isIsLike()) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb, null);
        }
        mBinding.itemRvTalk.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        String topicContent = "";
        if (threadBean.getSharpTagsJSON() != null && threadBean.getSharpTagsJSON().length > 0) {
            for (int i = 0; i < threadBean.getSharpTagsJSON().length; i++) {
                topicContent = topicContent + threadBean.getSharpTagsJSON()[i];
            }
            mBinding.itemRvTalk.tvTopic.setText(topicContent);
            mBinding.itemRvTalk.tvTopic.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemRvTalk.tvTopic.setVisibility(View.GONE);
        }
        mBinding.itemRvTalk.tvTopic.setOnClickListener(v -> ToastUtils.showToast(this, "话题"));
        // Pictures are replaced only when the thread has media. An empty media list leaves
        // whatever picsDatas already holds.
        if (threadBean.getMedia() != null && threadBean.getMedia().size() > 0) {
            picsDatas.clear();
            picsDatas.addAll(threadBean.getMedia());
            picsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first. Request code 1001 then restores the
        // layout that dealLayoutByShare(true) switched to when sharing began.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    @Override
    protected ActivityTalkDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityTalkDetailBinding.inflate(inflater);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_item_forward:
                dealShareEvent();
                break;
            case R.id.tv_item_thumb:
                // Sends the opposite of the current like state. Ignored until threadBean is loaded.
                if (threadBean != null) {
                    talkVm.thumb(threadId, !threadBean.isIsLike());
                }
                break;
            case R.id.tv_send:
                // Trimming is used only for the blank check; the untrimmed text is what gets
                // posted.
                String content = mBinding.includeInput.edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                } else {
                    commentThread(content);
                }
                break;
            case R.id.tv_sort_by:
                // A re-sort restarts at page 1 and fetches only comments; the thread detail is not
                // requested again.
                pageNumber = 1;
                if (TextUtils.equals("-topReplyCount", sort)) {
                    sort = "-seq";
                    mBinding.tvSortBy.setText("按时间");
                } else {
                    sort = "-topReplyCount";
                    mBinding.tvSortBy.setText("按热度");
                }
                setParams();
                talkVm.getThreadCommentList(params);
                break;
        }
    }

    /**
     * true hides the header, the comment list and the buttons, and shows the share top, share
     * bottom and QR code; false reverses all six, so each call sets every view.
     */
    public void dealLayoutByShare(boolean isShare) {
        mBinding.rlTalkHeader.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvTalkDetail.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.itemRvTalk.rlButtons.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);
    }

    private void dealShareEvent() {
        //要放到一个布局里面
        //要先隐藏一些东西
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass so the visibility changes from
        // dealLayoutByShare are measured before the view is drawn to a file.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, and the screening flag also stops a second
                // capture within this share.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                File screenFile = FileUtils.getFileByView(mBinding.llContains);
                // Compressed output goes to a luban_images folder under the external cache, which
                // is created if missing.
                String ignoreFilePath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File ignoreFlie = new File(ignoreFilePath);
                if (!ignoreFlie.exists()) {
                    ignoreFlie.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(screenFile);
                //忽略小图片
                builder.ignoreBy(1).setTargetDir(ignoreFilePath).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    // Sharing goes ahead either way: success shares the compressed file, and an
                    // error falls back to the uncompressed screenshot.
                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        // The file is passed through a static field on App, so it must be set
                        // before ShareActivity starts.
                        App.shareFile = file;
                        ShareActivity.start(TalkDetailActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        App.shareFile = screenFile;
                        ShareActivity.start(TalkDetailActivity.this);
                    }
                }).launch();
            }
        });
    }

}
