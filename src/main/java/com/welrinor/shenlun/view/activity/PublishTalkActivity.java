/*
 * Publishes a discussion thread and then uploads its pictures one at a time. publishContent sends
 * the text. When it succeeds, the first picture from picUrls is uploaded against the new thread
 * id, and each upload response starts the next one until all are sent, after which
 * toHome("thread") is called. A failed upload only shows a toast and does not stop the rest.
 */
package com.welrinor.shenlun.view.activity;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.vm.TalkVm;

import java.io.File;

/**
 * 发表话题
 */
public class PublishTalkActivity extends BasePublishActivity {

    private TalkVm talkVm;
    /**
     * Counts uploads started, not finished: it is raised before each request, so in a response it
     * equals the 1-based number of the picture just answered.
     */
    private int uploadIndex = 0;
    private String threadId;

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
        talkVm.publishThreadData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                // With no pictures, publishing alone completes the flow.
                if (picUrls == null || picUrls.size() == 0) {
                    toHome("thread");
                    return;
                }
                int imgNum = picUrls.size();
                String id = dataResponse.getData().getId();
                threadId = id;
                uploadIndex = 0;
                uploadImage(id, new File(picUrls.get(0)));
            } else {
                showToast(dataResponse.getMessage());
            }
        });

        talkVm.uploadImageData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadIndex);
            } else {
                showToast("第" + uploadIndex + "张图片上传失败！");
            }
            // Trace for two pictures: the first upload sets uploadIndex to 1; its response sees 1
            // != 2 and uploads picUrls[1], which sets it to 2; that response sees 2 == 2 and goes
            // home.
            if (uploadIndex == picUrls.size()) {
                toHome("thread");
            } else {
                uploadImage(threadId, new File(picUrls.get(uploadIndex)));
            }
        });
    }

    /**
     * 上传图片
     */
    private synchronized void uploadImage(String id, File file) {
        showLoading();
        uploadIndex++;
        talkVm.uploadImage(id, file);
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
