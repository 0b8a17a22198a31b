/*
 * Shows one discussion thread with its paginated comments and lets the user like it, reply, switch
 * comment sort, and share a screenshot of it. init reads the thread id from the intent, wires the
 * views, and request() asks TalkVm for both the detail and the first comment page; the LiveData
 * observers registered in initResponse then fill the header and the list. pageNumber, sort and the
 * reused params map are shared by refresh, load-more, sort switching and reply, and setParams must
 * run after any of them change before fetching comments. Sharing switches the layout into share
 * mode, captures llContains after the next layout pass, compresses the capture with Luban, stores
 * it on App and opens ShareActivity for a result. When that result returns, onActivityResult
 * restores the normal layout.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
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
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityTalkDetailBinding;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.ui.adapter.ItemPicsAdapter;
import com.welrinor.shenlun.ui.adapter.TalkCommentAdapter;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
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
    /**
     * Stays null until the first successful detail response, which is why the like click checks it
     * first.
     */
    private ThreadListBean threadBean;
    private String threadId;
    private List<CommonMediaBean> picsDatas = new ArrayList<>();
    private ItemPicsAdapter picsAdapter;
    private List<TalkCommentBean> commentDatas = new ArrayList<>();
    private TalkCommentAdapter commentAdapter;
    /**
     * Pages are 1-based; refresh, sort change and a successful reply reset to 1, load-more
     * increments, and a failed load rolls back by one.
     */
    private int pageNumber = 1;
    /**
     * Toggled between "-topReplyCount" and "-seq" by the sort button and sent to the server as is.
     */
    private String sort = "-topReplyCount";
    /**
     * One map is reused; setParams overwrites every key, so stale values never survive between
     * requests.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void init() {
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        // The key must match the one written by start.
        threadId = getIntent().getStringExtra("thread_Id");
        initView();
        showLoading();
        request();
    }

    public static void start(Context context, String threadId) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra("thread_Id", threadId);
        context.startActivity(intent);
    }

    private void initView() {
        mBinding.titleBar.setTitle("讨论详情");
        // Resetting to page 1 makes the comment observer clear the list before appending fresh
        // results.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        // Incrementing before setParams means the request and the observer both see the new page,
        // e.g. page 2 after page 1 loaded.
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


    private void setParams() {
        // Six keys are sent each time: extendTopReply, the "_NULL" replyId and a page size of 20
        // are fixed, while the thread id, page number and sort vary.
        params.put("threadId", threadId);
        params.put("extendTopReply", true);
        params.put("replyId", "_NULL");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("sort", sort);
    }

    /**
     * Both requests are sent together; only the detail observer dismisses the loading indicator.
     */
    private void request() {
        talkVm.getThreadDetail(threadId);
        setParams();
        talkVm.getThreadCommentList(params);
    }

    private void setPicRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.itemRvTalk.rvItemPics.setLayoutManager(gridLayoutManager);
        // Span count 3 in the decoration matches the grid's 3 columns, with 10dp spacing.
        mBinding.itemRvTalk.rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        picsAdapter = new ItemPicsAdapter(this, picsDatas);
        mBinding.itemRvTalk.rvItemPics.setAdapter(picsAdapter);
        // A picture click only toasts its position.
        picsAdapter.setOnItemClickListener((item, position) -> ToastUtils.showToast(this, position + ""));
    }

    private void setCommentRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentAdapter = new TalkCommentAdapter(this, commentDatas);
        mBinding.rvTalkDetail.setAdapter(commentAdapter);
    }


    @Override
    protected void initResponse() {
        talkVm.threadDetailData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                threadBean = dataResponse.getData();
                setThreadData();
            } else
                showToast(dataResponse.getMessage());
        });
        talkVm.threadCommentData.observe(this, dataResponse -> {
            // On page 1 the refresh is finished and the list is cleared before any result is
            // handled, so a failed first page leaves the list empty.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                commentDatas.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (dataResponse.isSuccess()) {
                if (dataResponse.getPageInfo() != null) {
                    // With pageCount 3, pages 1 and 2 end with finishLoadMore while page 3 ends
                    // with finishRefreshWithNoMoreData, which stops further loads; without
                    // pageInfo neither is called.
                    if (pageNumber < dataResponse.getPageInfo().getPageCount())
                        mBinding.smartRefreshLayout.finishLoadMore();
                    else
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                }
                commentDatas.addAll(dataResponse.getData());
                commentAdapter.notifyDataSetChanged();
            } else {
                showToast(dataResponse.getMessage());
                // Rolling back means the next pull retries the same page instead of skipping it;
                // page 1 stays at 1.
                if (pageNumber > 1) pageNumber--;
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        // A successful reply reloads from page 1 with the detail too, so the new comment and post
        // count appear.
        talkVm.commentOrReplyData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                pageNumber = 1;
                request();
            } else
                showToast(dataResponse.getMessage());
        });
        // After a successful like only the detail is refetched, which updates the count and icon
        // through setThreadData; a failure shows nothing.
        talkVm.thumbData.observe(this, dataResponse -> {
            if (dataResponse.isSuccess()) {
                talkVm.getThreadDetail(threadId);
            }
        });
    }

    private void commentThread(String content) {
        // The loading indicator shown here is dismissed by the commentOrReplyData observer.
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        // The reply goes to the thread opened from the intent, so it does not wait for the detail.
        talkVm.commentOrReply(threadId, content, null);
    }

    private void setThreadData() {
        // An empty avatar URL falls back to the default avatar resource, which Glide also uses as
        // its placeholder.
        if (StringUtils.isEmpty(threadBean.getUserAvatarUrl())) {
            mBinding.itemRvTalk.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else
            GlideUtils.loadCircleImage(this, threadBean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.itemRvTalk.ivItemAvatar);
        mBinding.itemRvTalk.tvUserName.setText(threadBean.getUserName());
        mBinding.itemRvTalk.tvItemTime.setText(DateUtil.utcToDate(threadBean.getCreateTime()));
        mBinding.itemRvTalk.tvItemTop.setVisibility(View.GONE);
        // A null title shows as empty text; otherwise it is trimmed.
        mBinding.itemRvTalk.tvItemContent.setText(threadBean.getTitle() == null ? "" : threadBean.getTitle().trim());
        mBinding.itemRvTalk.tvItemComment.setText(String.valueOf(threadBean.getPostCount()));
        threadBean.getLikeCount();
        mBinding.itemRvTalk.tvItemThumb.setText(String.valueOf(threadBean.getLikeCount()));
        Drawable drawable;
        // The highlighted thumb icon marks a thread the user already likes, matching the state
        // sent on the next like click.
        if (threadBean.isIsLike()) drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        else drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb, null);
        mBinding.itemRvTalk.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        // Tags are joined with no separator, so ["#a#", "#b#"] shows as "#a##b#".
        String topics = "";
        if (threadBean.getSharpTagsJSON() != null && threadBean.getSharpTagsJSON().length > 0) {
            for (int i = 0; i < threadBean.getSharpTagsJSON().length; i++) {
                topics += threadBean.getSharpTagsJSON()[i];
            }
            mBinding.itemRvTalk.tvTopic.setText(topics);
            mBinding.itemRvTalk.tvTopic.setVisibility(View.VISIBLE);
        } else mBinding.itemRvTalk.tvTopic.setVisibility(View.GONE);
        mBinding.itemRvTalk.tvTopic.setOnClickListener(v -> ToastUtils.showToast(this, "话题"));
        // Pictures are replaced only when media is non-empty; otherwise the grid keeps its
        // previous items.
        if (threadBean.getMedia() != null && threadBean.getMedia().size() > 0) {
            picsDatas.clear();
            picsDatas.addAll(threadBean.getMedia());
            picsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first; the share-mode layout is undone when
        // ShareActivity returns, whatever its result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == ShareActivity.REQUEST_CODE) {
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
            case R.id.tv_item_forward://分享
                dealShareEvent();
                break;
            case R.id.tv_item_thumb://点赞
                // Sends the opposite of the current like state. Nothing is sent until threadBean
                // is loaded.
                if (threadBean == null) break;
                talkVm.thumb(threadId, !threadBean.isIsLike());
                break;
            case R.id.tv_send://回复
                // Emptiness is judged on the trimmed text, but the untrimmed text is what gets
                // sent.
                String content = mBinding.includeInput.edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                commentThread(content);
                break;
            case R.id.tv_sort_by://排序
                // Only the comment list is refetched, starting again at page 1; the button label
                // names the sort now in use.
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
     * true hides the header, comment list and action buttons and shows the share bars and QR code,
     * so the capture holds the share layout; false reverses each view.
     */
    public void dealLayoutByShare(boolean isStart) {
        mBinding.rlTalkHeader.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mBinding.rvTalkDetail.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mBinding.itemRvTalk.rlButtons.setVisibility(isStart ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isStart ? View.VISIBLE : View.GONE);
    }

    /**
     * 截取分享布局，压缩后跳转分享页
     */
    boolean screening = false;
    /**
     * screening is reset here and set inside the layout callback so one share request captures at
     * most once.
     */
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire only once, on the layout pass after
                // the share-mode views are shown, so the capture sees their final size.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                final File screenFile = FileUtils.getFileByView(mBinding.llContains);
                //compress file
                final String lubanFilePath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                // Compressed output goes to a luban_images folder in the external cache, created
                // if absent.
                File lubanDir = new File(lubanFilePath);
                if (!lubanDir.exists()) {
                    lubanDir.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(screenFile);
                // ignoreBy(1) skips compressing files under 1 KB; the filter drops empty paths and
                // GIFs.
                builder.ignoreBy(1).setTargetDir(lubanFilePath)
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                //send compress file
                                App.Companion.setShareFile(file);
                                // Starting for a result is what lets onActivityResult restore the
                                // layout afterwards.
                                ShareActivity.start(TalkDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // 压缩失败时分享原截图
                                App.Companion.setShareFile(screenFile);
                                // If compression fails, the uncompressed capture is shared
                                // instead, so the share screen still opens.
                                ShareActivity.start(TalkDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }
}
