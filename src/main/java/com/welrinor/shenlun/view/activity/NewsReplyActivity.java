/*
 * Shows one news comment passed in through the Intent and publishes the typed text as a reply to
 * it. init reads the parcelable comment, fills the header views and wires the publish button.
 * initResponse finishes the screen once HomeVm reports the publish succeeded, and shows the
 * returned message otherwise.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.databinding.ActivityNewsReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;

public class NewsReplyActivity extends BaseActivity<ActivityNewsReplyBinding> {

    private HomeVm mHomeVm;
    private NewsCommentBean mComment;

    @Override
    protected ActivityNewsReplyBinding initBinding(LayoutInflater inflater) {
        return ActivityNewsReplyBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mComment = getIntent().getParcelableExtra("entity");
        // Without the comment there is nothing to show or reply to, so the screen closes. The
        // return keeps the code below from dereferencing null.
        if(mComment == null){
            showToast("数据错误！");
            finish();
            return;
        }
        GlideUtils.loadCircleImage(this,mComment.getUserAvatarUrl(),R.mipmap.ic_avatar_default,mBinding.ivReplyAvatar);
        mBinding.tvUserName.setText(mComment.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(mComment.getCreateTime()));
        // A null content shows as empty text; otherwise the text is trimmed for display only.
        mBinding.tvItemContent.setText(mComment.getContent() == null?"":mComment.getContent().trim());


        mBinding.tvPublish.setOnClickListener(v -> {
            String content = mBinding.edtReply.getText().toString();
            // Whitespace-only input is rejected, but the untrimmed text is what reply() sends.
            if (TextUtils.isEmpty(content.trim())) {
                showToast("请输入内容！");
                return;
            }
            reply(content);
        });
    }

    @Override
    protected void initResponse() {
        mHomeVm.newsCommentPublishData.observe(this,response -> {
            dismissLoading();
            if(response.isSuccess()){
                showToast("发表成功");
                finish();
            }else{
                showToast(response.getMessage());
            }
        });
    }

    private void reply(String content){
        if(mComment != null){
            showLoading();
            // The comment's own news id and id become the news and reply target, so the reply is
            // attached under this comment.
            mHomeVm.publishNewsComment(new NewsCommentPublishParams(mComment.getHotspotNewsId(),content,mComment.getId()));
        }
    }
    /**
     * Stores the comment under the "entity" extra that init reads back with getParcelableExtra.
     */
    public static void start(Context context,NewsCommentBean bean){
        Intent intent = new Intent(context,NewsReplyActivity.class);
        intent.putExtra("entity",bean);
        context.startActivity(intent);
    }
}
