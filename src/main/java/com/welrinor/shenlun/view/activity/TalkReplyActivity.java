/*
 * Shows one comment received in the intent as "commentBean" and posts a reply to it through
 * TalkVm. With no comment in the intent, it shows an error and closes before any view is filled.
 * Publishing checks for non-blank text, hides the keyboard, shows loading and calls commentOrReply
 * with the comment's thread id and its own id. The observer then closes the loading and either
 * finishes with RESULT_OK or shows the server message and keeps the screen open.
 */
package com.welrinor.shenlun.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ActivityTalkReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.TalkVm;

public class TalkReplyActivity extends BaseActivity<ActivityTalkReplyBinding> {
    private TalkVm talkVm;
    private TalkCommentBean commentBean;

    @Override
    protected void init() {
        commentBean = (TalkCommentBean) getIntent().getSerializableExtra("commentBean");
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        // With no comment there is nothing to reply to; returning here skips all view binding
        // after finish.
        if (commentBean == null) {
            showToast("数据错误！");
            finish();
            return;
        }
        mBinding.titleBar.setTitle("回复发帖");
        if (StringUtils.isEmpty(commentBean.getUserAvatarUrl())) {
            mBinding.ivReplyAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(this, commentBean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        }
        mBinding.tvUserName.setText(commentBean.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(commentBean.getCreateTime()));
        mBinding.tvItemContent.setText(commentBean.getContent() == null ? "" : commentBean.getContent().trim());
        mBinding.tvPublish.setOnClickListener(view -> {
            String content = mBinding.edtReply.getText().toString();
            if (TextUtils.isEmpty(content.trim())) {
                showToast("请输入内容！");
            } else {
                reply(content);
            }
        });

    }

    private void reply(String content) {
        hideInput();
        showLoading();
        // The thread id comes from the comment itself, so the reply lands in the thread the
        // comment belongs to.
        talkVm.commentOrReply(commentBean.getThreadId(), content, commentBean.getId());
    }

    @Override
    protected void initResponse() {
        talkVm.commentOrReplyData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // The typed text is kept until the reply is posted, so it is cleared only here.
                mBinding.edtReply.setText("");
                // The result intent carries no extras; the caller learns only that a reply was
                // posted.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityTalkReplyBinding initBinding(LayoutInflater inflater) {
        return ActivityTalkReplyBinding.inflate(inflater);
    }
}
