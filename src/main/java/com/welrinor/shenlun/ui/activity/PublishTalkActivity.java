/*
 * Publishes a discussion thread, then uploads each picked picture against the new thread id and
 * returns home once every upload has answered. publishContent posts the text. The publish response
 * either navigates straight home when there are no pictures, or starts one upload per path in
 * picUrls. The upload observer counts responses, reports failures by their order of arrival, and
 * navigates when the count reaches the picture count.
 */
package com.welrinor.shenlun.ui.activity;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.vm.TalkVm;

import java.io.File;

public class PublishTalkActivity extends BasePublishActivity {

    private TalkVm talkVm;

    private int uploadIndex = 0;

    /**
     * Counts upload responses received, successful or not.
     */
    private int uploadDoneCount = 0;

    @Override
    protected void publishContent(String content) {
        showLoading();
        talkVm.publishThread(content);
    }

    @Override
    protected void init() {
        super.init();
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
    }

    @Override
    protected void initResponse() {
        super.initResponse();
        talkVm.publishThreadData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // With no pictures, the thread is complete as soon as it is created.
                if (picUrls == null || picUrls.size() == 0) {
                    toHome("thread");
                } else {
                    int picNum = picUrls.size();
                    String threadId = response.getData().getId();
                    // All uploads start at once; each one calls showLoading and each response
                    // calls dismissLoading.
                    for (int i = 0; i < picNum; i++) {
                        uploadImage(threadId, new File(picUrls.get(i)));
                    }
                }
            } else {
                showToast(response.getMessage());
            }
        });
        talkVm.uploadImageData.observe(this, response -> {
            dismissLoading();
            uploadDoneCount++;
            if (response.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadDoneCount);
            } else {
                // The number shown is the count of upload responses so far, this one included.
                showToast("第" + uploadDoneCount + "张图片上传失败！");
            }
            // Navigation happens only once the count of finished uploads equals the picture count.
            if (uploadDoneCount == picUrls.size()) {
                toHome("thread");
            }
        });
    }

    private synchronized void uploadImage(String threadId, File pic) {
        showLoading();
        uploadIndex++;
        talkVm.uploadImage(threadId, pic);
    }

    @Override
    protected String setHInt() {
        return "说点什么呢...";
    }

    @Override
    protected String setTitle() {
        return "参与讨论";
    }
}
