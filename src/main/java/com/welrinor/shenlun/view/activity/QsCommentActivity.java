/*
 * Lets the user post a text comment on one question. The question id ("qs_id") is required:
 * without it, the screen shows an error and closes. The title ("qs_title") is optional and its
 * label is hidden when empty. Tapping publish rejects empty text, otherwise sends a QsReplyParams
 * through HomeVm; the replyData observer closes the screen on success or shows the server message
 * on failure.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.databinding.ActivityQsCommentBinding;
import com.welrinor.shenlun.vm.HomeVm;

/**
 * 题目评论
 */
public class QsCommentActivity extends BaseActivity<ActivityQsCommentBinding> {

    private HomeVm mHomeVm;
    private String mQuestionId;
    private String mQsTitle;

    @Override
    protected ActivityQsCommentBinding initBinding(LayoutInflater inflater) {
        return ActivityQsCommentBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mQuestionId = getIntent().getStringExtra("qs_id");
        mQsTitle = getIntent().getStringExtra("qs_title");
        // Only the id is required; a missing title just hides its label below.
        if (TextUtils.isEmpty(mQuestionId)) {
            showToast("数据错误");
            finish();
            return;
        }
        if (!TextUtils.isEmpty(mQsTitle)) {
            mBinding.qsTitleTv.setVisibility(View.VISIBLE);
            mBinding.qsTitleTv.setText(mQsTitle);
        } else {
            mBinding.qsTitleTv.setVisibility(View.GONE);
        }
        mBinding.publishTv.setOnClickListener(v -> {
            String text = mBinding.contentEdt.getText().toString();
            // Whitespace-only text passes this check, since TextUtils.isEmpty only rejects null or
            // zero length.
            if (TextUtils.isEmpty(text)) {
                showToast("请输入评论内容");
            } else {
                publish(text);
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

    private void publish(String content) {
        showLoading();
        // The middle argument is passed as null, and only the question id and the text are given.
        mHomeVm.reply(new QsReplyParams(mQuestionId, null, content));
    }

    /**
     * qsTitle may be null or empty; init then hides the title label instead of rejecting the
     * request.
     */
    public static void start(Context context, String qsId, String qsTitle) {
        Intent intent = new Intent(context, QsCommentActivity.class);
        intent.putExtra("qs_id", qsId);
        intent.putExtra("qs_title", qsTitle);
        context.startActivity(intent);
    }
}
