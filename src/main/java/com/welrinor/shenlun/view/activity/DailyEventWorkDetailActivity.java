/*
 * Shows one daily-event clock-in post with its paged comment list, and lets the user comment,
 * reply, like, re-sort and delete. init reads the work id from the intent and wires the views,
 * then request() asks the shared DailyClockInVm for the post detail and the first comment page.
 * initResponse observes the view model's results and redraws the screen. pageNumber, sort and the
 * reused params map are shared state, and every comment-list fetch calls setParams first so the
 * map matches the current page and sort. A successful send, comment delete or comment like resets
 * to page 1 and reloads both post and comments.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.DailyEventWorkReplyAdapter;
import com.welrinor.shenlun.adapter.ItemPicsAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ActivityDailyEventWorkDetailBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.utils.UMUtil;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大事件打卡详情
 */
public class DailyEventWorkDetailActivity extends BaseActivity<ActivityDailyEventWorkDetailBinding> implements View.OnClickListener {

    private DailyClockInVm dailyClockInVm;
    private ItemPicsAdapter picsAdapter;
    private List<CommonMediaBean> picsDatas = new ArrayList<>();
    private List<TalkCommentBean> commentDatas = new ArrayList<>();
    private DailyEventWorkReplyAdapter commentAdapter;
    /**
     * Id of the comment being replied to, set by onReplyClick; null means the next send is a
     * top-level comment on the post, and it is cleared after a successful send.
     */
    private String mReplyId;
    private CommonDialog mCommonDialog;
    private String workId;
    private ClockInWork dailyEventWork;
    /**
     * 1-based page of comments last requested; the list observer reads it to decide between
     * replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Server sort key, toggled in onClick between "-topReplyCount" (the start value, labelled by
     * heat) and "-seq" (by time).
     */
    private String sort = "-topReplyCount";
    private String userId;
    /**
     * One map reused for every comment-list request; setParams overwrites the same five keys each
     * time, so nothing from an earlier request lingers.
     */
    private Map<String, Object> params = new HashMap<>();
    @Override
    protected void init() {
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        workId = getIntent().getStringExtra("work_id");
        initView();
        // The loading indicator is dismissed by the detail observer, whether the request succeeds
        // or fails.
        showLoading();
        request();
    }

    private void initView() {
        userId = MMKV.defaultMMKV().getString("userId", null);
        mBinding.titleBar.setTitle("讨论详情");
        // Pull-to-refresh starts again at page 1 and reloads the post as well as the comments.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        // Load-more bumps the page before building params; if that page fails, the list observer
        // rolls the counter back.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            setParams();
            dailyClockInVm.reqDailyEventWorkCommentList(params);
        });
        mBinding.tvSortBy.setOnClickListener(this);
        mBinding.includeInput.tvSend.setOnClickListener(this);
        setPicRv();
        setCommentRv();

    }

    /**
     * Example: after a first load and two load-mores the map holds pageNumber 3 and pageSize 20
     * with the current sort, so page 3 covers items 41 to 60.
     */
    private void setParams(){
        params.put("bizId", workId);
        params.put("bizType", "dailyEventWork");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("sort", sort);
    }
    private void request(){
        dailyClockInVm.reqDailyEventWorkDetail(workId);
        setParams();
        dailyClockInVm.reqDailyEventWorkCommentList(params);
    }

    private void setPicRv() {
        // Pictures sit in a three-column grid with 10dp spacing.
        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 3);
        mBinding.itemRvTalk.rvItemPics.setLayoutManager(picLayoutManager);
        mBinding.itemRvTalk.rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        picsAdapter = new ItemPicsAdapter(this, picsDatas);
        mBinding.itemRvTalk.rvItemPics.setAdapter(picsAdapter);
        picsAdapter.setOnItemClickListener((bean, position) -> {
            // The viewer gets the URLs of all pictures in display order, so the tapped position
            // opens the matching image.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < picsDatas.size(); i++) {
                list.add(picsDatas.get(i).getPublicURL());
            }
            ImagesActicity.start(DailyEventWorkDetailActivity.this, list, position);
        });
    }

    private void setCommentRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentAdapter = new DailyEventWorkReplyAdapter(this, commentDatas,workId);
        commentAdapter.setOnReplyClickListener(new DailyEventWorkReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(TalkCommentBean bean, int position) {
                // Focuses the input, shows the target user in the hint and stores the comment id
                // so the next send becomes a reply to it.
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                mBinding.includeInput.edtComment.setHint("@" + bean.getUserName());
                mReplyId = bean.getId();
            }

            @Override
            public void onDeleteClick(TalkCommentBean bean, int position) {
                showDeleteDialog(bean.getId());
            }

            @Override
            public void onThumbClick(TalkCommentBean bean, int position) {
                // Sends the comment's id along with its current like flag.
                dailyClockInVm.dailyEventWorkCommentThumb(bean.getId(),bean.isIsLike());
            }
        });
        mBinding.rvTalkDetail.setAdapter(commentAdapter);
    }

    /**
     * 显示删除确定框
     */
    private void showDeleteDialog(String id) {
        // The delete request runs only when the user confirms; dismissing the dialog clears the
        // field.
        mCommonDialog = new CommonDialog(this, () -> {
            dailyClockInVm.deleteWorkComment(id);
        }, "您确定要删除该条回复吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    @Override
    protected void initResponse() {
        dailyClockInVm.dailyEventWorkDetail.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                dailyEventWork = response.getData();
                setThreadData();
            } else {
                showToast(response.getMessage());
            }
        });
        dailyClockInVm.dailyEventWorkCommentList.observe(this,response -> {
            // For a page-1 response, the refresh spinner stops and the old list is emptied before
            // the new items are appended, so a reload replaces instead of duplicating. This runs
            // before the success check, so a failed page-1 load leaves the list empty.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                commentDatas.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo() != null) {
                    // Example: with pageCount 3, pages 1 and 2 end with finishLoadMore, while page
                    // 3 ends with no-more-data, which stops further load-more. Without page info,
                    // neither runs.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                commentDatas.addAll(response.getData());
                commentAdapter.notifyDataSetChanged();
            }else {
                showToast(response.getMessage());
                // Rolling back lets the next load-more ask for the same page again: if page 3
                // fails the counter drops to 2, and the next pull requests 3 once more.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        dailyClockInVm.commentOrReplyResult.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()){
                // After a successful send, both post and comments reload from page 1, and the
                // reply target and hint reset so the next send is top-level.
                pageNumber = 1;
                request();
                mReplyId = null;
                mBinding.includeInput.edtComment.setHint("说点什么呢...");
            }else {
                showToast(response.getMessage());
            }
        });
        dailyClockInVm.dailyEventWorkThumbResult.observe(this,response -> {
            if (response.isSuccess()){
                // A like on the post refetches only the detail, and its observer redraws the count
                // and icon through setThreadData.
                dailyClockInVm.reqDailyEventWorkDetail(dailyEventWork.getId());
            }
        });
        dailyClockInVm.deleteWorkResult.observe(this,response -> {
            if (response.isSuccess()){
                // Once the post itself is deleted, the screen closes.
                finish();
            }
        });
        dailyClockInVm.deleteWorkCommentResult.observe(this,response -> {
            if (response.isSuccess()){
                pageNumber = 1;
                request();
            }
        });
        dailyClockInVm.dailyEventWorkCommentThumbResult.observe(this,response -> {
            if (response.isSuccess()){
                pageNumber = 1;
                request();
            }
        });
    }

    private void commentThread(String content) {
        // Hides the keyboard and shows the loading indicator, which the commentOrReplyResult
        // observer dismisses. The input is cleared before the request is sent, and mReplyId
        // decides whether it is a reply or a new comment.
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        dailyClockInVm.commentOrReply(workId, content, mReplyId);
    }

    private void setThreadData() {
        // An empty avatar URL falls back to the default image without going through Glide.
        if (StringUtils.isEmpty(dailyEventWork.getUserAvatarUrl())){
            mBinding.itemRvTalk.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }else {
            GlideUtils.loadCircleImage(this,dailyEventWork.getUserAvatarUrl(),R.mipmap.ic_avatar_default,mBinding.itemRvTalk.ivItemAvatar);
        }
        mBinding.itemRvTalk.tvUserName.setText(dailyEventWork.getUserName());
        mBinding.itemRvTalk.tvItemTime.setText(DateUtil.utcToDate(dailyEventWork.getCreateTime()));
        mBinding.itemRvTalk.tvItemTop.setVisibility(View.GONE);
        // Null content shows as an empty string; any other content is trimmed.
        mBinding.itemRvTalk.tvItemContent.setText(dailyEventWork.getContent() == null ? "" : dailyEventWork.getContent().trim());
        mBinding.itemRvTalk.tvItemComment.setText(String.valueOf(dailyEventWork.getCommentCount()));
        mBinding.itemRvTalk.tvItemThumb.setText(String.valueOf(dailyEventWork.getLikeCount()));
        Drawable draThumb;
        // The thumb icon is highlighted only when the current user has liked the post.
        if (dailyEventWork.isLike()) {
            draThumb = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            draThumb = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb, null);
        }
        mBinding.itemRvTalk.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(draThumb, null, null, null);
        mBinding.itemRvTalk.tvItemThumb.setOnClickListener(v -> dailyClockInVm.dailyEventWorkThumb(dailyEventWork.getId(),dailyEventWork.isLike()));
        // Delete shows only for the current user's own post dated today; a null stored userId
        // never matches. INVISIBLE keeps the layout space reserved.
        if (DateUtil.isToday(dailyEventWork.getDate()) && dailyEventWork.getUserId().equals(userId)){
            mBinding.itemRvTalk.tvDelete.setVisibility(View.VISIBLE);
        }else {
            mBinding.itemRvTalk.tvDelete.setVisibility(View.INVISIBLE);
        }
        mBinding.itemRvTalk.tvDelete.setOnClickListener(v -> {
                    CommonDialog[] mCommonDialog = {new CommonDialog(this, () -> {
                        dailyClockInVm.deleteDailyEventWork(dailyEventWork.getId());
                    }, "您确定要删除该条打卡吗?")};
                    mCommonDialog[0].setOnDismissListener(dialog -> mCommonDialog[0] = null);
                    mCommonDialog[0].show();
                }
        );
        mBinding.itemRvTalk.tvTopic.setOnClickListener(v -> ToastUtils.showToast(this,"话题"));

        // Images fill the grid and an audio item feeds the player; with several audio items the
        // last one wins, and other types are ignored. With no media, the grid and player keep
        // their earlier state.
        List<CommonMediaBean> mediaList = dailyEventWork.getMedia();
        if (CommUtils.isListNotEmpty(mediaList)){
            List<CommonMediaBean> picList = new ArrayList<>();
            CommonMediaBean mediaBean = null;
            for (CommonMediaBean media : mediaList) {
                switch (media.getType()){
                    case "image":
                        picList.add(media);
                        break;
                    case "audio":
                        mediaBean = media;
                        break;
                }
            }
            picsDatas.clear();
            picsDatas.addAll(picList);
            picsAdapter.notifyDataSetChanged();
            if (mediaBean != null){
                mBinding.itemRvTalk.audioView.setVisibility(View.VISIBLE);
                mBinding.itemRvTalk.audioView.init(mediaBean.getPublicURL(),mediaBean.getDuration());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives the result first. Request code 100 with RESULT_OK then reloads
        // from page 1.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNumber = 1;
            request();
        }
    }

    @Override
    protected ActivityDailyEventWorkDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityDailyEventWorkDetailBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String content = mBinding.includeInput.edtComment.getText().toString();
                // Whitespace-only input is refused with a toast. The untrimmed text is what gets
                // sent.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                commentThread(content);
                break;
            case R.id.tv_item_forward:
                new UMUtil().shareWithWeb(this, "http://www.baidu.com", "hhha", "https://tse4-mm.cn.bing.net/th/id/OIP-C.9Lyy1G1N0Fy7_YuKtKT3nAHaEo?pid=ImgDet&rs=1", "qq");
                break;
            case R.id.tv_sort_by:
                // Example: while sort is "-topReplyCount", a tap switches it to "-seq" and the
                // label to by-time, and the next tap switches back. Only the comment list reloads,
                // and resetting to page 1 makes the observer clear the old order first.
                pageNumber = 1;
                if (TextUtils.equals("-topReplyCount", sort)){
                    sort = "-seq";
                    mBinding.tvSortBy.setText("按时间");
                }else {
                    sort = "-topReplyCount";
                    mBinding.tvSortBy.setText("按热度");
                }
                setParams();
                dailyClockInVm.reqDailyEventWorkCommentList(params);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The audio player is paused and released along with the activity lifecycle.
        mBinding.itemRvTalk.audioView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.itemRvTalk.audioView.onDestroy();
    }

    /**
     * Puts the work id under the "work_id" key that init reads.
     */
    public static void start(Context context,String workId) {
        Intent intent = new Intent(context, DailyEventWorkDetailActivity.class);
        intent.putExtra("work_id",workId);
        context.startActivity(intent);
    }
}
