/*
 * Sends the user's feedback text and then its attached pictures, closing the screen once
 * everything has been answered. publishContent posts the text through MineVm. The feedbackData
 * observer either finishes at once when picUrls is empty or uploads each picture against the id
 * returned for the feedback. The uploadImageData observer counts answers and closes the screen
 * when the count reaches the picture count, showing the success toast only if no upload failed.
 */
package com.welrinor.shenlun.view.activity;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.vm.MineVm;

import java.io.File;

public class FeedbackActivity extends BasePublishActivity {

    private MineVm mineVm;
    private int uploadIndex = 0;
    /**
     * Counts uploads answered so far, and whether any of them failed.
     */
    private int answeredCount = 0;
    private boolean uploadFailed = false;

    @Override
    protected String setTitle() {
        return "";
    }

    @Override
    protected void init() {
        super.init();
        mineVm = new ViewModelProvider(this).get(MineVm.class);
    }

    @Override
    protected void publishContent(String str) {
        showLoading();
        mineVm.feedback(str);
    }

    @Override
    protected void initResponse() {
        super.initResponse();
        mineVm.feedbackData.observe(this, response -> {
            dismissLoading();
            // On failure the server message is shown and the screen stays open.
            if (response.isSuccess()) {
                if (picUrls == null || picUrls.size() == 0) {
                    showToast("提交成功！");
                    finish();
                    return;
                }
                int size = picUrls.size();
                String id = response.getData().getId();
                // All uploads are started in this loop without waiting for each other; the number
                // in a failure toast counts answers received, not the picture's place in picUrls.
                for (int i = 0; i < size; i++) {
                    uploadImage(id, new File(picUrls.get(i)));
                }
            } else {
                this.showToast(response.getMessage());
            }
        });
        mineVm.uploadImageData.observe(this, response -> {
            dismissLoading();
            answeredCount++;
            if (response.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + answeredCount);
            }else {
                uploadFailed = true;
                showToast("第"+answeredCount+"张图片上传失败！");
            }
            // The screen closes once the number of answered uploads equals the number of pictures.
            if (answeredCount == picUrls.size()){
                // Example: with three pictures and the second answer failing, that failure toast
                // shows, and on the third answer the screen closes without a success toast.
                if (!uploadFailed) {
                    showToast("提交成功！");
                }
                finish();
            }
        });
    }

    private synchronized void uploadImage(String orderId, File file) {
        // Each upload shows the loading indicator and each answer dismisses it.
        showLoading();
        uploadIndex++;
        mineVm.uploadImage(orderId, file);
    }

    @Override
    protected String setHInt() {
        return "请填写您的意见...";
    }
}
