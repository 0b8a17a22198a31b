/*
 * Shows one QsCommentBean passed in under the "qs_comment_data" extra and lets the user post a
 * reply to it. A tap on publish checks the text, clears the input and calls CourseVm.reqAddComment
 * with the comment's id; the addComment observer then closes the screen.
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
import com.welrinor.shenlun.databinding.ActivityQsReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;

/**
 * 课程评论回复
 */
public class CourseReplyActivity extends BaseActivity<ActivityQsReplyBinding> {
    private QsCommentBean mComment;
    private CourseVm mCourseVm;

    @Override
    protected ActivityQsReplyBinding initBinding(LayoutInflater inflater) {
        return ActivityQsReplyBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mComment = getIntent().getParcelableExtra("qs_comment_data");
        // finish() does not end init, so execution continues; the ViewModel is still created, and
        // the later null check stops before any binding reads the comment.
        if (mComment == null) {
            showToast("数据错误！");
            finish();
        }
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        if (mComment == null) {
            return;
        }

        GlideUtils.loadCircleImage(this, mComment.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        mBinding.tvUserName.setText(mComment.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(mComment.getCreateTime()));
        mBinding.tvItemContent.setText(mComment.getContent() == null ? "" : mComment.getContent().trim());

        mBinding.tvPublish.setOnClickListener(view -> {
            String replyContent = mBinding.edtReply.getText().toString();
            // Text made only of whitespace is rejected, but the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(replyContent.trim())) {
                showToast("请输入内容！");
                return;
            }

            reply(replyContent);
        });
    }

    @Override
    protected void initResponse() {
        // Any addComment value dismisses the loading indicator and finishes the screen; the value
        // itself is not checked.
        mCourseVm.addComment.observe(this, b -> {
            dismissLoading();
            showToast("发表成功");
            finish();
        });
    }

    /**
     * Hides the keyboard and shows loading before sending; the first two reqAddComment arguments
     * are empty and the last is the id of the comment being replied to.
     */
    private void reply(String replyContent) {
        hideInput();
        showLoading();
        mBinding.edtReply.setText("");
        mCourseVm.reqAddComment("", "", replyContent, mComment.getId());
    }

    public static void start(Context context, QsCommentBean comment) {
        Intent intent = new Intent(context, CourseReplyActivity.class);
        intent.putExtra("qs_comment_data", comment);
        context.startActivity(intent);
    }
}
