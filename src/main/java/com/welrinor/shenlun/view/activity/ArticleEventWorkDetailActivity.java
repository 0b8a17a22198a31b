/*
 * Shows one clock-in writing work with its paged comment list, and lets the user comment, reply,
 * like, sort and delete. init reads the work id from the intent and wires the views, then
 * request() asks the view model for the detail and page one of the comments; the observers in
 * initResponse fill the header and the list as results arrive. pageNumber, sort and params are
 * shared state: each list request sends params rebuilt by setParams. Successful comments, replies,
 * comment likes and comment deletes reset pageNumber to 1 and reload both detail and list.
 * mReplyId carries the reply target from a tapped row to the next send.
 */
package com.welrinor.shenlun.view.activity;

import android.app.Activity;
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
import com.welrinor.shenlun.ui.adapter.DailyEventWorkReplyAdapter;
import com.welrinor.shenlun.ui.adapter.ItemPicsAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ActivityArticleEventWorkDetailBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.util.UMUtil;
import com.welrinor.shenlun.vm.ArticleClockInVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;
import com.welrinor.shenlun.ui.activity.ImagesActicity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleEventWorkDetailActivity extends BaseActivity<ActivityArticleEventWorkDetailBinding> implements View.OnClickListener {
    private ArticleClockInVm articleClockInVm;
    private ClockInWork articleEventWork;
    private ItemPicsAdapter picsAdapter;
    private String workId;
    private List<CommonMediaBean> picsDatas = new ArrayList<>();
    private List<TalkCommentBean> commentDatas = new ArrayList<>();
    /**
     * Id of the comment being replied to, or null for a top-level comment; it is cleared after a
     * successful send.
     */
    private String mReplyId;
    private DailyEventWorkReplyAdapter commentAdapter;
    private String userId;
    private CommonDialog mCommonDialog;
    /**
     * 1-based page of the comment list; load-more raises it before the request, and the list
     * observer lowers it again on failure.
     */
    private int pageNumber=1;
    /**
     * Server sort key sent with every list request; tv_sort_by toggles between this reply-count
     * order and "-seq".
     */
    private String sort="-topReplyCount";
    /**
     * Reused map: setParams writes the same five keys before each list request, so the latest page
     * and sort replace earlier values.
     */
    private Map<String,Object> params =new HashMap<>();
    @Override
    protected void init() {
        articleClockInVm = new ViewModelProvider(this).get(ArticleClockInVm.class);
        workId=getIntent().getStringExtra("id");

        initView();
        // This loading indicator is dismissed by the detail observer, not the list observer.
        showLoading();
        request();
    }

    private void initView() {
        userId = MMKV.defaultMMKV().getString("user_id", null);
        mBinding.titleBar.setTitle("详情");
        // Refresh resets to page 1 and reloads detail and list; the list observer then drops the
        // old rows because pageNumber is 1.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout->{
            pageNumber=1;
            request();
        });
        // Load-more fetches only the next comment page; the header is not reloaded.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            setParams();
            articleClockInVm.reqArticleEventWorkCommentList(params);
        });
        mBinding.tvSortBy.setOnClickListener(this);
        mBinding.includeInput.tvSend.setOnClickListener(this);
        setPicRv();
        setCommentRv();
    }
    private void setParams(){
        // bizType scopes the comments to this kind of work; the page size of 20, together with the
        // server's page count, decides when load-more stops.
        params.put("bizId",workId);
        params.put("bizType", "writingEventWork");
        params.put("pageNumber",pageNumber);
        params.put("pageSize",20);
        params.put("sort",sort);
    }
    private void request(){
        articleClockInVm.reqArticleEventWorkDetail(workId);
        setParams();
        articleClockInVm.reqArticleEventWorkCommentList(params);

    }
    private void setPicRv(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.itemRvTalk.rvItemPics.setLayoutManager(gridLayoutManager);
        mBinding.itemRvTalk.rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        picsAdapter = new ItemPicsAdapter(this, picsDatas);
        mBinding.itemRvTalk.rvItemPics.setAdapter(picsAdapter);

        // The URL list is rebuilt from all pictures on each click, so the viewer can page through
        // every picture starting at the tapped position.
        picsAdapter.setOnItemClickListener((item, position) -> {
            List<String> list=new ArrayList<>();
            for (int i = 0; i < picsDatas.size(); i++) {
                list.add(picsDatas.get(i).getPublicURL());
            }
            ImagesActicity.start(this,list,position);
        });
    }
    private void setCommentRv(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(layoutManager);
        mBinding.rvTalkDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentAdapter = new DailyEventWorkReplyAdapter(this, commentDatas,workId);
        commentAdapter.setOnReplyClickListener(new DailyEventWorkReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(TalkCommentBean bean, int position) {
                // Focusing the field, opening the keyboard and showing "@name" signal that the
                // next send is a reply; mReplyId routes it.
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
                // The current like state is passed so the view model can choose like or unlike;
                // success reloads from page 1.
                articleClockInVm.articleEventWorkCommentThumb(bean.getId(), bean.isIsLike());
            }
        });
        mBinding.rvTalkDetail.setAdapter(commentAdapter);
    }

    @Override
    protected void initResponse() {
        //获取详情
        articleClockInVm.articleEventWorkDetail.observe(this, response -> {
            // Pairs with the showLoading in init.
            dismissLoading();
            if (response.isSuccess()) {
                //获得详情的统计数据
                articleEventWork = response.getData();
                // The header is bound only after a successful detail response; setThreadData reads
                // articleEventWork throughout.
                setThreadData();
            } else {
                showToast(response.getMessage());
            }
        });
        //列表
        articleClockInVm.articleEventWorkCommentList.observe(this, response -> {
            // Page 1 means a fresh load (init, refresh, sort change or a write), so old rows are
            // dropped before the new page is added. After a sort change, for example, page 1
            // replaces the rows instead of appending.
            if (pageNumber == 1) {
                mBinding.smartRefreshLayout.finishRefresh();
                commentDatas.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()) {
                if (response.getPageInfo()!=null){
                    // With a pageCount of 3, pages 1 and 2 leave load-more enabled, and page 3
                    // marks the list as having no more data.
                    if (pageNumber<response.getPageInfo().getPageCount()){
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                commentDatas.addAll(response.getData());
                commentAdapter.notifyDataSetChanged();

            } else {
                showToast(response.getMessage());
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 stays at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        //评论 回复
        articleClockInVm.commentOrReplyResult.observe(this, response -> {
            // Pairs with the showLoading in commentThread.
            dismissLoading();
            if (response.isSuccess()) {
              // Reloads from page 1 to show the new comment, then clears the reply target and hint
              // so the next send is a top-level comment.
              pageNumber=1;
              request();
              mReplyId=null;
              mBinding.includeInput.edtComment.setHint("说点什么呢...");
            } else {
                showToast(response.getMessage());
            }
        });
        //点赞
        articleClockInVm.articleEventWorkThumbResult.observe(this, response -> {
            if (response.isSuccess()) {
                // Only the header reloads, which updates the like count and the icon through
                // setThreadData.
                articleClockInVm.reqArticleEventWorkDetail(articleEventWork.getId());
            }
        });
        //删除
        articleClockInVm.deleteWorkResult.observe(this, response -> {
            if (response.isSuccess()) {
                // The work is gone, so the screen closes.
                finish();
            }
        });
        //删除回复
        articleClockInVm.deleteWorkCommentResult.observe(this, response -> {
            if (response.isSuccess()) {
              // Reloads from page 1, so the list observer clears the rows before refilling.
              pageNumber=1;
              request();
            }
        });
        //点赞回复
        articleClockInVm.articleEventWorkCommentThumbResult.observe(this, response -> {
            if (response.isSuccess()) {
                // A comment-like change reloads the list from page 1 to show the new count.
                pageNumber=1;
                request();
            }
        });
    }

    private void commentThread(String comment) {
        // The field is cleared before the request, so the text is not kept if the send fails.
        hideInput();
        showLoading();
        mBinding.includeInput.edtComment.setText("");
        // workId is the detail id, so this works before the detail response. mReplyId is null
        // unless a reply row was tapped.
        articleClockInVm.commentOrReply(workId, comment, mReplyId);
    }

    private void setThreadData() {
        // An empty avatar URL uses the default image directly; otherwise Glide loads a circular
        // image with the same default.
        if (StringUtils.isEmpty(articleEventWork.getUserAvatarUrl())) {
            mBinding.itemRvTalk.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(this, articleEventWork.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.itemRvTalk.ivItemAvatar);
        }
        mBinding.itemRvTalk.tvUserName.setText(articleEventWork.getUserName());
        mBinding.itemRvTalk.tvItemTime.setText(DateUtil.utcToDate(articleEventWork.getCreateTime()));
        // A null or unknown category hides the tag.
        String category = getCategory(articleEventWork.getArticleCategory());
        if (category != null && !category.equals("")) {
            mBinding.itemRvTalk.tvCatagory.setVisibility(View.VISIBLE);
            mBinding.itemRvTalk.tvCatagory.setText(category);
        } else {
            mBinding.itemRvTalk.tvCatagory.setVisibility(View.GONE);
        }
        if (articleEventWork.isPinned()) {
            mBinding.itemRvTalk.tvItemTop.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemRvTalk.tvItemTop.setVisibility(View.GONE);
        }
        // Null content shows as empty text; other content is trimmed.
        mBinding.itemRvTalk.tvItemContent.setText(articleEventWork.getContent()!=null?articleEventWork.getContent().trim():"");
        mBinding.itemRvTalk.tvItemComment.setText(String.valueOf(articleEventWork.getCommentCount()));
        mBinding.itemRvTalk.tvItemThumb.setText(String.valueOf(articleEventWork.getLikeCount()));
        Drawable drawable;
        // The highlighted thumb icon marks a work the user has already liked.
        if (articleEventWork.isLike()) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_talk_thumb, null);
        }
        mBinding.itemRvTalk.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mBinding.itemRvTalk.tvItemThumb.setOnClickListener(v -> {
            // The listener reads articleEventWork when clicked, so after a detail reload it acts
            // on the newest like state.
            articleClockInVm.articleEventWorkThumb(articleEventWork.getId(), articleEventWork.isLike());
        });
        // Delete is shown only to the author; INVISIBLE keeps its layout space.
        if (articleEventWork.getUserId().equals(userId)) {
            mBinding.itemRvTalk.tvDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemRvTalk.tvDelete.setVisibility(View.INVISIBLE);
        }
        mBinding.itemRvTalk.tvDelete.setOnClickListener(v -> {
            // A one-element array lets the dismiss lambda clear the dialog reference held by this
            // click.
            CommonDialog[] mCommonDialog = {new CommonDialog(this, () -> {
                articleClockInVm.deleteArticleEventWork(articleEventWork.getId());
            }, "您确定要删除该条打卡吗?")};
            mCommonDialog[0].setOnDismissListener(dialog -> mCommonDialog[0] = null);
            mCommonDialog[0].show();
        });
        mBinding.itemRvTalk.tvTopic.setOnClickListener(v -> ToastUtils.showToast(this, "话题"));
        // Pictures are replaced only when media are present; a null or empty list leaves earlier
        // pictures in place.
        if (articleEventWork.getMedia() != null && articleEventWork.getMedia().size() > 0) {
            picsDatas.clear();
            picsDatas.addAll(articleEventWork.getMedia());
            picsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the server keys category1 to category5 to display labels; null or any other key gives
     * null.
     */
    private String getCategory(String category) {
        if (category == null) {
            return null;
        }
        switch (category) {
            case "category1":
                return "一类文";
            case "category2":
                return "二类文";
            case "category3":
                return "三类文";
            case "category4":
                return "四类文";
            case "category5":
                return "五类文";
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library receives every result before this screen checks its own.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK reloads from page 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            pageNumber=1;
            request();
        }
    }

    @Override
    protected ActivityArticleEventWorkDetailBinding initBinding(LayoutInflater inflate) {
        return ActivityArticleEventWorkDetailBinding.inflate(inflate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_forward:
                new UMUtil().shareWithWeb(this, "http://www.baidu.com", "hhha", "https://tse4-mm.cn.bing.net/th/id/OIP-C.9Lyy1G1N0Fy7_YuKtKT3nAHaEo?pid=ImgDet&rs=1", "qq");
                break;
            case R.id.tv_send:
                // Whitespace-only text is rejected; otherwise the untrimmed text is sent.
                String comment0 = mBinding.includeInput.edtComment.getText().toString();
                if (TextUtils.isEmpty(comment0.trim())) {
                    showToast("请输入内容！");
                } else {
                    commentThread(comment0);
                }
                break;
            case R.id.tv_sort_by:
                // Toggles between reply-count and sequence order, and the label names the order
                // now in use. Only the list reloads, and page 1 makes the observer replace the
                // rows.
                pageNumber=1;
                if (TextUtils.equals("-topReplyCount",sort)){
                    sort="-seq";
                    mBinding.tvSortBy.setText("按时间");
                }else {
                    sort="-topReplyCount";
                    mBinding.tvSortBy.setText("按热度");
                }
                setParams();
                articleClockInVm.reqArticleEventWorkCommentList(params);
                break;
            default:
                break;
        }
    }



    /**
     * Keeps the dialog in a field until it is dismissed; confirming deletes the comment, and
     * success reloads from page 1.
     */
    private void showDeleteDialog(String commentId) {
        mCommonDialog = new CommonDialog(this, () -> {
            articleClockInVm.deleteWorkComment(commentId);
        }, "您确定要删除该条回复吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }
}
