/*
 * Creates a clock-in work for the article event task whose id arrives in the "articleEventTaskId"
 * extra, then uploads the chosen pictures to it. publishContent sends the text. On success, the
 * work id from the reply is used to upload every path in picUrls at once, and each upload reply
 * increments uploadReplyCount until it matches picUrls.size() and the screen closes. Without
 * pictures the screen closes as soon as the work is created.
 */
package com.welrinor.shenlun.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.vm.ArticleClockInVm;
import com.welrinor.shenlun.ui.activity.BaseClockInWorkActivity;

import java.io.File;

public class CreateArticleEventWorkActivity extends BaseClockInWorkActivity {

    private ArticleClockInVm articleClockInVm;
    String articleEventTaskId;

    @Override
    protected String setTitle() {
        return "创建打卡";
    }

    @Override
    protected String setHInt() {
        return "要认真作答哦...";
    }

    @Override
    protected void init() {
        super.init();
        articleClockInVm = new ViewModelProvider(this).get(ArticleClockInVm.class);
        articleEventTaskId = getIntent().getStringExtra("articleEventTaskId");
    }


    @Override
    protected void publishContent(String content) {
        showLoading();
        // Empty content is replaced by a single space, so the request never carries an empty
        // string.
        articleClockInVm.createArticleEventWork(articleEventTaskId, TextUtils.isEmpty(content) ? " " : content);
    }

    @Override
    protected void initResponse() {
        super.initResponse();

        articleClockInVm.createWorkResult.observe(this, createWorkResultData -> {
            dismissLoading();
            if (createWorkResultData.isSuccess()) {
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                    finish();
                    return;
                }
                int size = picUrls.size();
                String id = createWorkResultData.getData().getId();
                // All uploads are started together without waiting for replies; replies are
                // matched to them only by counting.
                for (int i = 0; i < size; i++) {
                    uploadImage(id, new File(picUrls.get(i)));
                }

            } else {
                showToast(createWorkResultData.getMessage());
            }
        });
        articleClockInVm.uploadImageData.observe(this, commArrayDataResponse -> {
            dismissLoading();
            // The counter grows on failure too, so a failed picture still counts toward closing
            // the screen.
            uploadReplyCount++;
            if (commArrayDataResponse.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadReplyCount);
            } else {
                // uploadReplyCount is one-based here, so it is used directly as the image number in
                // the message.
                showToast("第" + uploadReplyCount + "张图片上传失败！");
            }
            // The screen closes once the reply counter equals the number of chosen images.
            if (uploadReplyCount == picUrls.size()) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                finish();
            }
        });
    }

    private int uploadIndex = 0;

    /**
     * Number of upload replies received for the current work, starting at zero.
     */
    private int uploadReplyCount = 0;

    /**
     * Shows loading for each upload, which every reply dismisses; uploadIndex counts the uploads
     * issued.
     */
    private synchronized void uploadImage(String id, File file) {
        showLoading();
        uploadIndex++;
        articleClockInVm.uploadImage(id, file);
    }

}
