/*
 * Shows one comment's author avatar, name, time and text and lets the user post a reply to it. The
 * comment arrives as a Parcelable extra put there by start; if it is missing, the screen shows a
 * toast and closes. Publishing clears the input, shows loading and calls CourseVm.reqAddComment
 * with the parent comment id. The addComment observer then closes the screen.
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
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;

public class CourseReplyActivity extends BaseActivity<ActivityQsReplyBinding> {
    private CourseVm mCourseVm;
    private QsCommentBean mComment;

    @Override
    protected ActivityQsReplyBinding initBinding(LayoutInflater inflater) {
        return ActivityQsReplyBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mComment = getIntent().getParcelableExtra("qs_comment_data");
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        // finish alone would not stop the code below, so the return keeps the views from binding a
        // null comment.
        if (mComment == null) {
            showToast("数据错误！");
            finish();
            return;
        }
        GlideUtils.loadCircleImage(this, mComment.getUserAvatarUrl(), R.mipmap.ic_avatar_default,
                mBinding.ivReplyAvatar);
        mBinding.tvUserName.setText(mComment.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(mComment.getCreateTime()));
        // Null content becomes an empty string; otherwise leading and trailing whitespace is
        // trimmed.
        mBinding.tvItemContent.setText(null == mComment.getContent() ? "" : mComment.getContent().trim());

        mBinding.tvPublish.setOnClickListener(v -> {
            String result = mBinding.edtReply.getText().toString();
            // Whitespace-only input is rejected, but the text is sent untrimmed.
            if (TextUtils.isEmpty(result.trim())) {
                showToast("请输入内容！");
                return;
            }
            reply(result);
        });
    }

    @Override
    protected void initResponse() {
        // Any addComment emission ends loading and closes the screen, without checking the result.
        mCourseVm.addComment.observe(this, b -> {
            dismissLoading();
            showToast("发表成功");
            finish();
        });
    }

    private void reply(String content) {
        hideInput();
        showLoading();
        mBinding.edtReply.setText("");
        // Course id and type are empty here and the parent comment id is passed, unlike the
        // top-level post in the comment detail screen.
        mCourseVm.reqAddComment("", "", content, mComment.getId());
    }

    public static void start(Context context, QsCommentBean data) {
        Intent intent = new Intent(context, CourseReplyActivity.class);
        intent.putExtra("qs_comment_data", data);
        context.startActivity(intent);
    }
}
