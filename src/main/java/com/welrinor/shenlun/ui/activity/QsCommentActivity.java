/*
 * Lets the user write a reply to one question and send it through HomeVm. init reads the question
 * id and an optional title from the intent, closes at once if the id is empty, and wires the
 * publish button. publish shows loading and sends the reply. The replyData observer hides loading,
 * then closes the screen on success or shows the server message on failure.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQsCommentBinding;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.vm.HomeVm;

/**
 * 回复题目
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
        if (TextUtils.isEmpty(mQuestionId)) {
            showToast("数据错误");
            finish();
            return;
        }
        // The title is optional: an empty or missing title hides the view instead of showing blank
        // text.
        if (!TextUtils.isEmpty(mQsTitle)) {
            mBinding.qsTitleTv.setVisibility(View.VISIBLE);
            mBinding.qsTitleTv.setText(mQsTitle);
        } else {
            mBinding.qsTitleTv.setVisibility(View.GONE);
        }
        mBinding.publishTv.setOnClickListener(view -> {
            String content = mBinding.contentEdt.getText().toString();
            // Only empty text is rejected; content made only of whitespace still goes through.
            if (TextUtils.isEmpty(content)) {
                showToast("请输入评论内容");
                return;
            }
            publish(content);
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
        // The middle argument is left null; only the question id and the content are filled in.
        mHomeVm.reply(new QsReplyParams(mQuestionId,
                null, content));
    }

    /**
     * qsTitle may be null; init checks only questionId.
     */
    public static void start(Context context, String questionId, String qsTitle) {
        Intent intent = new Intent(context, QsCommentActivity.class);
        intent.putExtra("qs_id", questionId);
        intent.putExtra("qs_title", qsTitle);
        context.startActivity(intent);
    }
}
