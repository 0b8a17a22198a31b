/*
 * Shows a single comment passed in as a Parcelable and lets the user send one reply to it, closing
 * the screen once the send succeeds. The reply goes to the comment's question id and the comment's
 * own id, through the replyData result that initResponse observes.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.databinding.ActivityQsReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.HomeVm;

public class QsReplyActivity extends BaseActivity<ActivityQsReplyBinding> {

    private QsCommentBean mComment;
    private HomeVm mHomeVm;

    @Override
    protected ActivityQsReplyBinding initBinding(LayoutInflater inflater) {
        return ActivityQsReplyBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The screen cannot work without the comment, so a missing extra closes it at once.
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
        // Null content is shown as empty text; otherwise it is trimmed for display.
        mBinding.tvItemContent.setText(mComment.getContent() == null ? "" : mComment.getContent().trim());

        mBinding.tvPublish.setOnClickListener(v -> {
            String userInput = mBinding.edtReply.getText().toString();
            // Whitespace-only input is rejected, but the untrimmed text is sent.
            if (TextUtils.isEmpty(userInput.trim())) {
                showToast("请输入内容！");
                return;
            }

            reply(userInput);
        });
    }

    @Override
    protected void initResponse() {
        // On success a toast is shown and the screen closes; on failure the screen stays open and
        // shows the server message.
        mHomeVm.replyData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                showToast("发表成功");
                finish();
            } else {
                showToast(dataResponse.getMessage());
            }
        });
    }


    private void reply(String content) {
        // The keyboard is hidden and the field cleared as soon as the request goes out, before
        // replyData reports the outcome.
        hideInput();
        showLoading();
        mBinding.edtReply.setText("");
        mHomeVm.reply(new QsReplyParams(mComment.getQuestionId(), mComment.getId(), content));
    }

    public static void start(Context context, QsCommentBean commentBean) {
        Intent starter = new Intent(context, QsReplyActivity.class);
        // The bean is put in as a Parcelable extra and read back in init under the same key.
        starter.putExtra("qs_comment_data", commentBean);

        context.startActivity(starter);
    }
}
