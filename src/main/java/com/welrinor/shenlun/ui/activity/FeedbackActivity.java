/*
 * Sends free-text user feedback through MineVm, then uploads any chosen images one at a time
 * against the id the feedback call returns. It extends BasePublishActivity, overriding the title,
 * hint and publishContent hooks and adding observers for the feedback and upload results.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.vm.MineVm;

import java.io.File;

/**
 * 用户反馈
 */
public class FeedbackActivity extends BasePublishActivity {

    private MineVm mineVm;
    /**
     * Number of uploads started. In the upload observer it is the 1-based number of the image just
     * answered, and also the index of the next path.
     */
    private int uploadIndex = 0;
    private String questionId;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected String setTitle() {
        return "" ;
    }
    @Override
    protected String setHInt() {
        return "请填写您的意见...";
    }

    @Override
    protected void init() {
        super.init();
        mineVm = new ViewModelProvider(this).get(MineVm.class);
    }

    @Override
    protected void publishContent(String content) {

        showLoading();

        mineVm.feedback(content);


    }

    @Override
    protected void initResponse() {
        // Keeps the base class's observers, then adds the feedback and upload ones.
        super.initResponse();

        mineVm.feedbackData.observe(this, it -> {

            dismissLoading();

            if (it.isSuccess()) {
                if (picUrls == null || picUrls.size() == 0) {
                    showToast("提交成功！");
                    finish();
                }
                int size = picUrls.size();
                String message = it.getData().getId();

                questionId = message;
                uploadIndex = 0;
                // The upload chain starts only when at least one image was chosen.
                if (size > 0) {
                    uploadImage(message, new File(picUrls.get(0)));
                }

            } else {
                showToast(it.getMessage());
            }
        });


        mineVm.uploadImageData.observe(this, it -> {
            dismissLoading();

            if (it.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadIndex);

            } else {
                showToast("第" + uploadIndex + "张图片上传失败！");
            }

            // Equality ends the chain. With two images, results arrive at uploadIndex 1 and then
            // 2; 2 equals the size, so the screen closes.
            if (uploadIndex == picUrls.size()) {
                showToast("提交成功！");
                finish();
            } else {
                uploadImage(questionId, new File(picUrls.get(uploadIndex)));
            }

        });


    }

    /**
     * uploadIndex is advanced before the request, so the observer sees a count that includes this
     * image.
     */
    private synchronized void uploadImage(String questionId, File file) {
        showLoading();
        uploadIndex++;
        mineVm.uploadImage(questionId, file);
    }


}
