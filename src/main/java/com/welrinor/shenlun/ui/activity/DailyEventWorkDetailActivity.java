/*
 * Shows one daily-event work (author avatar, name, time, text, like and comment counts, images and
 * an optional audio clip) above a paged list of its comments. The user can comment, reply, like,
 * delete and re-sort from here. init reads the work id passed by start, then request asks the
 * shared view model for the work detail and the first comment page; the observers registered in
 * initResponse apply each result to the views. The fields pageNumber, sort and params are shared
 * state: every comment-list request rebuilds params from them, and the list observer reads
 * pageNumber when a result arrives to decide whether to clear or append. Successful comment,
 * comment-delete and comment-like results reset to page one and reload both the detail and the
 * comments.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityDailyEventWorkDetailBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.ui.adapter.DailyEventWorkReplyAdapter;
import com.welrinor.shenlun.ui.adapter.ItemPicsAdapter;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.util.UMUtil;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyEventWorkDetailActivity extends BaseActivity<ActivityDailyEventWorkDetailBinding> implements View.OnClickListener {
    private DailyEventWorkReplyAdapter commentAdapter;
    private ItemPicsAdapter picsAdapter;
    /**
     * Backs picsAdapter; it is only cleared and refilled, never reassigned, so the adapter keeps
     * seeing the same list.
     */
    private List<CommonMediaBean> picsDatas = new ArrayList<>();
    /**
     * Backs commentAdapter and is mutated in place for the same reason as picsDatas.
     */
    private List<TalkCommentBean> commentDatas = new ArrayList<>();
    private DailyClockInVm dailyClockInVm;
    private ClockInWork dailyEventWork;
    /**
     * Id of the comment being replied to; null means the next send posts a top-level comment. It
     * is set by onReplyClick and cleared after a successful post.
     */
    private String mReplyId;
    private String workId;
    private String userId;
    private CommonDialog mCommonDialog;
    /**
     * 1-based index of the comment page most recently requested.
     */
    private int pageNumber = 1;
    private String sort = "-topReplyCount";     //默认按热度
    /**
     * Reused request map; setParams overwrites all five keys on every call, so no stale paging or
     * sort value survives between requests.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void init() {
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        // The key must match the one written by start.
        workId = getIntent().getStringExtra("work_id");
        initView();
        // The spinner is dismissed by the detail observer, not by the comment-list observer.
        showLoading();
        request();
    }

    private void initView() {
        userId = LoginManager.INSTANCE.getUserId();
        mBinding.titleBar.setTitle("讨论详情");
        // Pull-to-refresh goes back to page one and reloads both the detail and the comments.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            request();
        });
        // The page is advanced before the request; if the request fails, the list observer steps
        // it back. Only comments are fetched here, not the detail.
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


    private void setParams() {
        params.put("bizId", workId);
        params.put("bizType", "dailyEventWork");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("sort", sort);
    }

    private void request() {
        // The detail and comment requests run independently, so their responses can arrive in
        // either order.
        dailyClockInVm.reqDailyEventWorkDetail(workId);
        setParams();
        dailyClockInVm.reqDailyEventWorkCommentList(params);
    }

    private void setPicRv() {
        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 3);
        mBinding.itemRvTalk.rvItemPics.setLayoutManager(picLayoutManager);
        // Three columns with 10dp spacing, matching the grid span of 3.
        mBinding.itemRvTalk.rvItemPics.addItemDecoration(new SpaceItemDecoration(3,SizeUtils.dp2px(10),false));
        picsAdapter = new ItemPicsAdapter(this, picsDatas);
        mBinding.itemRvTalk.rvItemPics.setAdapter(picsAdapter);
        // Collects every image URL so the viewer can page through them all, opening at the tapped
        // position.
        picsAdapter.setOnItemClickListener((bean, position) -> {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < picsDatas.size(); i++) {
                list.add(picsDatas.get(i).getPublicURL());
            }
            ImagesActicity.start(this, list, position);
        });
    }

    private void setCommentRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(linearLayoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentAdapter = new DailyEventWorkReplyAdapter(this, commentDatas,workId);
        commentAdapter.setOnReplyClickListener(new DailyEventWorkReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(TalkCommentBean commentBean, int pos) {
                // Focuses the input, opens the keyboard and shows the target user in the hint.
                // Storing the id makes the next send a reply to this comment.
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                mBinding.includeInput.edtComment.setHint("@" + commentBean.getUserName());
                mReplyId = commentBean.getId();
            }

            @Override
            public void onDeleteClick(TalkCommentBean bean, int position) {
                showDeleteDialog(bean.getId());
            }

            @Override
            public void onThumbClick(TalkCommentBean commentBean, int pos) {
                // The current like state is passed along with the id; the result observer then
                // reloads the comment list from page one.
                dailyClockInVm.dailyEventWorkCommentThumb(commentBean.getId(), commentBean.isIsLike());
            }
        });
        mBinding.rvTalkDetail.setAdapter(commentAdapter);
    }

    @Override
    protected void initResponse() {
        dailyClockInVm.dailyEventWorkDetail.observe(this, response -> {
            // Also ends the spinner started in init and in commentThread.
            dismissLoading();
            if (response.isSuccess()) {
                dailyEventWork = response.getData();
                setThreadData();
            } else {
                showToast(response.getMessage());
            }
        });

        dailyClockInVm.dailyEventWorkCommentList.observe(this, response -> {
            // pageNumber is read when the response arrives; a value of 1 means a refresh, re-sort
            // or reload, so old rows are dropped before the new page is appended.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                commentDatas.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo() != null) {
                    // With a page count of 3, pages 1 and 2 finish loading normally and page 3
                    // marks no more data. If pageInfo is null, the load-more state is left
                    // untouched.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                commentDatas.addAll(response.getData());
                commentAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
                // Example: a failed request for page 2 restores pageNumber to 1, so the next
                // load-more asks for page 2 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        dailyClockInVm.commentOrReplyResult.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                //评论/回复成功后从第一页
                pageNumber = 1;
                request();
                // Clears the reply target and restores the default hint, so the next send is a
                // top-level comment.
                mReplyId = null;
                mBinding.includeInput.edtComment.setHint("说点什么呢...");
            } else {
                showToast(response.getMessage());
            }
        });

        dailyClockInVm.dailyEventWorkThumbResult.observe(this,response -> {
            if(response.isSuccess()){
                // Only the detail is reloaded, which refreshes the like count and icon through
                // setThreadData.
                dailyClockInVm.reqDailyEventWorkDetail(dailyEventWork.getId());
            }
        });

        dailyClockInVm.deleteWorkResult.observe(this,response -> {
            if(response.isSuccess()){
                // Once the work itself is deleted, this screen has nothing left to show, so it
                // closes.
                finish();
            }
        });

        dailyClockInVm.deleteWorkCommentResult.observe(this,response -> {
            if(response.isSuccess()){
                pageNumber = 1;
                request();
            }
        });

        dailyClockInVm.dailyEventWorkCommentThumbResult.observe(this,response -> {
            if(response.isSuccess()){
                pageNumber = 1;
                request();
            }
        });
    }

    private void commentThread(String content) {
        // The keyboard is hidden and the input cleared before the request is sent. mReplyId
        // decides whether the post is a comment or a reply.
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        dailyClockInVm.commentOrReply(workId, content, mReplyId);
    }

    private void setThreadData() {
        if (StringUtils.isEmpty(dailyEventWork.getUserAvatarUrl())) {
            // An empty avatar URL skips image loading and shows the default avatar directly.
            mBinding.itemRvTalk.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(this, dailyEventWork.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.itemRvTalk.ivItemAvatar);
        }
        mBinding.itemRvTalk.tvUserName.setText(dailyEventWork.getUserName());
        mBinding.itemRvTalk.tvItemTime.setText(DateUtil.utcToDate(dailyEventWork.getCreateTime()));
        mBinding.itemRvTalk.tvItemTop.setVisibility(View.GONE);
        // A null body shows as empty text; otherwise surrounding whitespace is trimmed.
        mBinding.itemRvTalk.tvItemContent.setText(dailyEventWork.getContent() == null ? "" : dailyEventWork.getContent().trim());
        mBinding.itemRvTalk.tvItemComment.setText(String.valueOf(dailyEventWork.getCommentCount()));
        mBinding.itemRvTalk.tvItemThumb.setText(String.valueOf(dailyEventWork.getLikeCount()));

        Drawable thumbDrawable;
        // The highlighted icon marks a work the current user already likes; it is re-chosen on
        // every detail reload.
        if (dailyEventWork.isLike()) {
            thumbDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            thumbDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb, null);
        }
        mBinding.itemRvTalk.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(thumbDrawable, null, null, null);

        //点赞
        mBinding.itemRvTalk.tvItemThumb.setOnClickListener(v -> dailyClockInVm.dailyEventWorkThumb(dailyEventWork.getId(), dailyEventWork.isLike()));
        //删除
        if (DateUtil.isToday(dailyEventWork.getDate()) && dailyEventWork.getUserId().equals(userId)) {
            // Delete appears only when the work is dated today and belongs to the logged-in user.
            // INVISIBLE keeps its layout space, so the row does not shift.
            mBinding.itemRvTalk.tvDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemRvTalk.tvDelete.setVisibility(View.INVISIBLE);
        }

        mBinding.itemRvTalk.tvDelete.setOnClickListener(v -> {
            // A one-element array lets the dismiss lambda null the reference, because captured
            // locals must be effectively final.
            final CommonDialog[] commonDialog = { new CommonDialog(this,
                    () -> dailyClockInVm.deleteDailyEventWork(dailyEventWork.getId()),
                    "您确定要删除该条打卡吗?")
            };
            commonDialog[0].setOnDismissListener(dialog -> {
                commonDialog[0] = null;
            });
            commonDialog[0].show();
        });

        //话题
        mBinding.itemRvTalk.tvTopic.setOnClickListener(v -> ToastUtils.showToast(this, "话题"));

        //图片列表、音频
        List<CommonMediaBean> media = dailyEventWork.getMedia();
        // When media is null or empty, the image grid and audio view keep whatever they showed
        // before.
        if (CommUtils.isListNotEmpty(media)) {
            List<CommonMediaBean> picList = new ArrayList<>();
            CommonMediaBean voiceBean = null;
            // Types other than image and audio are ignored. If several audio items are present,
            // the last one wins.
            for (CommonMediaBean item : media) {
                switch (item.getType()) {
                    case "image":
                        picList.add(item);
                        break;
                    case "audio":
                        voiceBean = item;
                        break;
                }
            }
            // The list is refilled in place, so repeated detail reloads replace the images instead
            // of duplicating them.
            picsDatas.clear();
            picsDatas.addAll(picList);
            picsAdapter.notifyDataSetChanged();

            // The audio view is only made visible here and is never hidden again on later reloads.
            if (voiceBean != null) {
                mBinding.itemRvTalk.audioView.setVisibility(View.VISIBLE);
                mBinding.itemRvTalk.audioView.init(voiceBean.getPublicURL(), voiceBean.getDuration());
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so that its share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 100 returning OK triggers a full reload from page one.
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

                String comment = mBinding.includeInput.edtComment.getText().toString();
                // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(comment.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                commentThread(comment);
                break;

            case R.id.tv_sort_by:
                // Toggling the sort goes back to page one and reloads only the comments. Example:
                // with sort at -topReplyCount, a tap switches it to -seq, relabels the button, and
                // setParams writes the new sort into params.
                pageNumber = 1;
                if (TextUtils.equals("-topReplyCount", sort)) {
                    sort = "-seq";
                    mBinding.tvSortBy.setText("按时间");
                } else {
                    sort = "-topReplyCount";
                    mBinding.tvSortBy.setText("按热度");
                }
                setParams();
                dailyClockInVm.reqDailyEventWorkCommentList(params);
                break;

            case R.id.tv_item_forward:
                UMUtil umUtil = new UMUtil();
                umUtil.shareWithWeb(this, "http://www.baidu.com",
                        "hhha", "https://tse4-mm.cn.bing.net/th/id/OIP-C.9Lyy1G1N0Fy7_YuKtKT3nAHaEo?pid=ImgDet&rs=1",
                        "qq");
                break;

            default:
                break;
        }
    }

    private void showDeleteDialog(final String replyId) {
        // Confirming the dialog deletes the comment; on success, the delete observer reloads from
        // page one.
        mCommonDialog = new CommonDialog(this, () ->
                dailyClockInVm.deleteWorkComment(replyId), "您确定要删除该条回复吗?");
        mCommonDialog.setOnDismissListener(dialog -> {
            // The reference is dropped on dismiss so that a closed dialog is not held.
            mCommonDialog = null;
        });
        mCommonDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses audio playback when the screen leaves the foreground.
        mBinding.itemRvTalk.audioView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio view along with the activity.
        mBinding.itemRvTalk.audioView.onDestroy();
    }

    /**
     * Entry point; stores the work id under the key that init reads.
     */
    public static void start(Context context, String workId) {
        Intent intent = new Intent(context, DailyEventWorkDetailActivity.class);
        intent.putExtra("work_id", workId);
        context.startActivity(intent);
    }
}
