/*
 * Shows one news comment with a paged list of its replies, plus an input bar for answering the
 * comment or one of its replies. init reads the comment id from the launching Intent and wires
 * refresh/load-more, the reply list and the send button. It then requests the comment detail and
 * the first reply page. All results arrive through the HomeVm LiveData observers set in
 * initResponse. The detail response supplies the news id and the default reply target that
 * publishing needs. Every successful publish, like or delete reloads the replies from page 1, and
 * a successful publish also makes the title-bar back return RESULT_OK.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.NewCommentReplyAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentLikeParams;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.databinding.ActivityNewsCommentDetailBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentDetailActivity extends BaseActivity<ActivityNewsCommentDetailBinding> {

    private HomeVm mHomeVm;

    /**
     * 1-based page of replies last requested. Load-more raises it before asking, and the failure
     * branch lowers it again.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    private NewCommentReplyAdapter replyAdapter;

    private CommonDialog mCommonDialog;

    private String mCommentId;
    /**
     * Id the next published reply points at. It is set to the shown comment once its detail loads,
     * replaced by a list item's id when that item's reply action is tapped, and kept until one of
     * those runs again.
     */
    private String mReplyId;
    /**
     * Null until the detail response arrives; reply() sends nothing before that.
     */
    private String mNewsId;

    /**
     * Set after a successful publish, so the title-bar back listener reports RESULT_OK to the
     * caller.
     */
    private boolean hasComment = false;
    /**
     * The same list instance the adapter was built with. Observers change it in place and then
     * notify the adapter, so it must not be replaced by a new list.
     */
    private List<NewsCommentBean> replyList = new ArrayList<>();

    @Override
    protected ActivityNewsCommentDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityNewsCommentDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // Read before setReplyRv, which hands this id to the adapter, and before both queries,
        // which skip the request when it is empty.
        mCommentId = getIntent().getStringExtra("id");


        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the query. The failure branch in initResponse steps it
                // back, so the same page is asked for again.
                mPageIndex ++;
                queryReply();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryReply();
            }
        });
        setReplyRv();
        mBinding.includeInput.tvSend.setOnClickListener(v->{
            if (LoginManager.INSTANCE.isLogin()) {
                String content = mBinding.includeInput.edtComment.getText().toString();
                // Only whitespace counts as empty, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入内容！");
                    return;
                }
                reply(content);

            } else {
                LoginActivity.start(this);
            }
        });

        mBinding.titleBar.setBackListener(v -> {
            if(hasComment){
                setResult(RESULT_OK,new Intent());
            }
            finish();
        });
        // The detail and the first reply page are requested together. Only the reply query shows a
        // loading indicator.
        queryDetail();
        queryReply();
    }

    @Override
    protected void initResponse() {
        mHomeVm.newsCommentData.observe(this, response -> {
            if(response.isSuccess()){
                NewsCommentBean bean = response.getData();
                if(bean != null){
                    mReplyId = mCommentId;
                    mNewsId = bean.getHotspotNewsId();
                    String avatar = bean.getUserAvatarUrl();
                    String userName = bean.getUserName();
                    String time = bean.getCreateTime();
                    String content = bean.getContent();
                    GlideUtils.loadCircleImage(this,avatar, R.mipmap.ic_avatar_default,mBinding.ivReplyAvatar);
                    mBinding.tvUserName.setText(userName);
                    mBinding.tvCommentTime.setText(DateUtil.utcToDate(time));
                    mBinding.tvItemContent.setText(content);


                }
            }else{
                showToast(response.getMessage());
            }
        });
        mHomeVm.newsCommentsData.observe(this,response -> {
            dismissLoading();
            // Page 1 replaces the list, so the list is cleared here before the success check. A
            // failed first page therefore leaves the list empty.
            if(mPageIndex == 1){
                mBinding.smartRefreshLayout.finishRefresh();
                replyList.clear();
            }
            if(response.isSuccess()){
                int size = 0;
                List<NewsCommentBean> list = response.getData();
                if(CommUtils.isListNotEmpty(list)){
                    size = list.size();
                    replyList.addAll(list);
                }
                // A short page ends paging. With mPageSize 20, a page of 13 replies marks no more
                // data, while exactly 20 leaves load-more open even if the next page turns out
                // empty.
                if(size < mPageSize){
                    mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                }else{
                    mBinding.smartRefreshLayout.finishLoadMore();
                }

            }else{
                showToast(response.getMessage());
                // Example: loading page 3 fails, mPageIndex goes back to 2, and the next load-more
                // asks for page 3 again.
                if(mPageIndex > 1){
                    mPageIndex--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
            replyAdapter.notifyDataSetChanged();
        });
        mHomeVm.newsCommentPublishData.observe(this,response -> {
            dismissLoading();
            if(response.isSuccess()){
                // Clears the input and reloads from page 1, so the new reply appears in the list.
                mBinding.includeInput.edtComment.setText("");
                hasComment = true;
                mPageIndex = 1;
                queryReply();
            }else{
                showToast(response.getMessage());
            }
        });
        // Each like result reloads the whole list from page 1 so the adapter shows the new like
        // state. This path shows no loading dialog.
        mHomeVm.likeNewsCommentData.observe(this,response -> {
            if(response.isSuccess()){
                mPageIndex = 1;
                queryReply();
            }else{
                showToast(response.getMessage());
            }
        });
        mHomeVm.deleteNewsCommentData.observe(this, response -> {
            dismissLoading();
            if(response.isSuccess()){
                mPageIndex = 1;
                queryReply();
            }else{
                showToast(response.getMessage());
            }
        });
    }

    private void queryDetail(){
        if(!TextUtils.isEmpty(mCommentId)){
            mHomeVm.queryNewsCommentDetail(mCommentId);
        }
    }

    /**
     * Requests page mPageIndex of mPageSize replies under mCommentId. Nothing is sent, and no
     * loading is shown, when the id is missing.
     */
    private void queryReply(){
        if(!TextUtils.isEmpty(mCommentId)){
            showLoading();
            mHomeVm.getNewsComments(null,true,mCommentId,mPageIndex,mPageSize,"seq");
        }
    }
    /**
     * Publishes under the news id with mReplyId as the target. It returns silently when the detail
     * has not yet supplied the news id.
     */
    private void reply(String content){
        if(!TextUtils.isEmpty(mNewsId)){
            showLoading();
            mHomeVm.publishNewsComment(new NewsCommentPublishParams(mNewsId,content,mReplyId));
        }
    }

    private void setReplyRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rvTalkDetail.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_item_divider_small));
        mBinding.rvTalkDetail.addItemDecoration(divider);
        // The adapter keeps replyList and the shown comment id. onReplyClick later changes only
        // mReplyId, not the adapter.
        replyAdapter = new NewCommentReplyAdapter(this, replyList,mCommentId);
        replyAdapter.setOnReplyClickListener(new NewCommentReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(NewsCommentBean item, int position) {
                mBinding.includeInput.edtComment.requestFocus();
                showInput(mBinding.includeInput.edtComment);
                // The hint shows who will be answered, and mReplyId is switched to that item, so
                // the next send replies to it instead of the top comment.
                mBinding.includeInput.edtComment.setHint("@" + item.getUserName());
                mReplyId = item.getId();
            }

            @Override
            public void onDeleteClick(NewsCommentBean item, int position) {
                showDeleteDialog(item.getId());
            }

            @Override
            public void onThumbClick(NewsCommentBean item, int position) {
                if (LoginManager.INSTANCE.isLogin()) {
                    // Sends the negation of the item's current getIsLike() value. The list
                    // reloaded after the response shows the result.
                    likeComment(!item.getIsLike(), item.getId());
                } else {
                    LoginActivity.start(NewsCommentDetailActivity.this);
                }
            }
        });
        mBinding.rvTalkDetail.setAdapter(replyAdapter);
    }


    private void likeComment(Boolean isDislike, String commentId) {
        mHomeVm.likeNewsComment(new NewsCommentLikeParams(isDislike,commentId));
    }

    private void deleteAnswerComment(String commentId) {
        showLoading();
        mHomeVm.deleteNewsComment(commentId);
    }

    /**
     * The delete runs only from the dialog's confirm callback. The dismiss listener drops the
     * field so a closed dialog is not kept.
     */
    private void showDeleteDialog(String commentId) {
        mCommonDialog = new CommonDialog(this, () ->
                deleteAnswerComment(commentId), "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    /**
     * Puts the comment id under the "id" extra that init reads.
     */
    public static void start(Context context,String commentId){
        Intent intent = new Intent(context,NewsCommentDetailActivity.class);
        intent.putExtra("id",commentId);
        context.startActivity(intent);
    }
}
