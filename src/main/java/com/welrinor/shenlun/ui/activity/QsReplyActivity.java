/*
 * Shows one comment, passed in as a Parcelable, and lets the user post a reply to it. The publish
 * button checks the text and calls reply, which sends the request through HomeVm; the replyData
 * observer then either toasts success and closes the screen or shows the server's message.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQsReplyBinding;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;

/**
 * DESC：申论题目回复页
 */
public class QsReplyActivity extends BaseActivity<ActivityQsReplyBinding> {
    private HomeVm mHomeVm;
    private QsCommentBean mComment;

    @Override
    protected ActivityQsReplyBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQsReplyBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // Without the Parcelable comment the screen closes before the ViewModel or any views are
        // set up.
        mComment = getIntent().getParcelableExtra("qs_comment_data");

        if (mComment == null) {
            showToast("数据错误！");
            finish();
            return;
        }

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        GlideUtils.loadCircleImage(this, mComment.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        mBinding.tvUserName.setText(mComment.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(mComment.getCreateTime()));
        // A null content shows as empty, and surrounding whitespace is trimmed for display only.
        mBinding.tvItemContent.setText(mComment.getContent() == null ? "" : mComment.getContent().trim());

        mBinding.tvPublish.setOnClickListener(v -> {
            String replyContent = mBinding.edtReply.getText().toString();

            // Whitespace-only input is rejected, but the untrimmed text is sent.
            if (TextUtils.isEmpty(replyContent.trim())) {
                showToast("请输入内容！");
            } else {
                reply(replyContent);
            }
        });
    }

    @Override
    protected void initResponse() {
        mHomeVm.replyData.observe(this, response -> {
            dismissLoading();

            if (response.isSuccess()) {
                showToast("发表成功");

                finish();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * 回复
     *
     * @param  replyContent 文本内容
     */
    private void reply(String replyContent) {
        hideInput();

        showLoading();

        // The input is cleared as soon as the request is sent, before the result arrives, so after
        // a failure only the server message is shown.
        mBinding.edtReply.setText("");

        // The reply targets the shown comment's id under its question id.
        mHomeVm.reply(new QsReplyParams(mComment.getQuestionId(), mComment.getId(), replyContent));
    }

    /**
     * The comment must be Parcelable to travel as the qs_comment_data extra.
     */
    public static void start(Context context, QsCommentBean comment) {
        Intent intent = new Intent(context, QsReplyActivity.class);
        intent.putExtra("qs_comment_data", comment);
        context.startActivity(intent);
    }
}
