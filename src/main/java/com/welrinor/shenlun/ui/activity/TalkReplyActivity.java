/*
 * Shows one comment passed in the intent as "commentBean" and lets the user post a reply to it
 * through TalkVm. init fills the header from the bean and wires the publish button to reply, which
 * sends the comment's thread id, the typed text and the comment's own id. initResponse observes
 * commentOrReplyData: on success it returns RESULT_OK and closes, otherwise it shows the server
 * message. When the bean is missing, init finishes early without creating talkVm, and initResponse
 * then skips observing.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityTalkReplyBinding;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.TalkVm;

/**
 * 回复说说的弹框
 */
public class TalkReplyActivity extends BaseActivity<ActivityTalkReplyBinding> {
    private TalkVm talkVm;
    private TalkCommentBean commentBean;

    @Override
    protected void init() {
        // The extra must be the Serializable bean; without it the activity closes here and talkVm
        // stays null.
        commentBean = (TalkCommentBean) getIntent().getSerializableExtra("commentBean");
        if (commentBean == null) {
            showToast("数据错误！");
            finish();
            return;
        }
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        mBinding.titleBar.setTitle("回复发帖");

        if (StringUtils.isEmpty(commentBean.getUserAvatarUrl())) {
            mBinding.ivReplyAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(this, commentBean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, mBinding.ivReplyAvatar);
        }
        mBinding.tvUserName.setText(commentBean.getUserName());
        mBinding.tvCommentTime.setText(DateUtil.utcToDate(commentBean.getCreateTime()));
        // Null content is shown as an empty string, otherwise surrounding whitespace is trimmed.
        mBinding.tvItemContent.setText(commentBean.getContent() == null ? "" : commentBean.getContent().trim());
        mBinding.tvPublish.setOnClickListener(v -> {
            //评论内容
            String content = mBinding.edtReply.getText().toString();
            // Only whitespace counts as empty, but the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(content.trim())) {
                showToast("请输入内容！");
                return;
            }
            reply(content);
        });

    }

    private void reply(String content) {
        //隐藏输入框
        hideInput();
        showLoading();
        // The comment's own id is the reply target, so the reply is attached to this comment
        // inside its thread.
        talkVm.commentOrReply(commentBean.getThreadId(), content, commentBean.getId());
    }

    @Override
    protected void initResponse() {
        if (talkVm == null) {
            return;
        }
        talkVm.commentOrReplyData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // The typed text is kept until the reply is posted, so it is cleared only here.
                mBinding.edtReply.setText("");
                // An empty RESULT_OK intent is enough for the caller to know a reply was posted.
                setResult(RESULT_OK, new Intent());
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
