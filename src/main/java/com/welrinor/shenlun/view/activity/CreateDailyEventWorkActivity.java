/*
 * Creates a clock-in work for the daily event task named by the "dailyEventTaskId" extra and
 * attaches the chosen pictures. The create reply carries the new work id. With no pictures the
 * screen closes at once; otherwise every path in picUrls is uploaded against that id, and each
 * upload reply bumps uploadReplyCount until it equals picUrls.size(), when the screen closes.
 */
package com.welrinor.shenlun.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;

import java.io.File;

public class CreateDailyEventWorkActivity extends BaseClockInWorkActivity {

    private DailyClockInVm dailyClockInVm;
    String dailyEventTaskId;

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
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        dailyEventTaskId = getIntent().getStringExtra("dailyEventTaskId");
    }


    @Override
    protected void publishContent(String content) {
        showLoading();
        // A blank string is sent as one space, so the work is never created with empty text.
        dailyClockInVm.createDailyEventWork(dailyEventTaskId, TextUtils.isEmpty(content) ? " " : content);
    }

    @Override
    protected void initResponse() {
        super.initResponse();

        dailyClockInVm.createWorkResult.observe(this, createWorkResultData -> {
            dismissLoading();
            if (createWorkResultData.isSuccess()) {
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                    finish();
                    return;
                }
                int size = picUrls.size();
                String id = createWorkResultData.getData().getId();
                // Uploads are fired back to back; nothing ties a reply to a particular file except
                // the order in which replies are counted.
                for (int i = 0; i < size; i++) {
                    uploadImage(id, new File(picUrls.get(i)));
                }

            } else {
                showToast(createWorkResultData.getMessage());
            }
        });
        dailyClockInVm.uploadImageData.observe(this, commArrayDataResponse -> {
            dismissLoading();
            // Failed uploads are counted as well, so the screen still closes after the last reply
            // even if some pictures were not stored.
            uploadReplyCount++;
            if (commArrayDataResponse.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadReplyCount);
            } else {
                // uploadReplyCount counts from one, so it doubles as the image number shown.
                showToast("第" + uploadReplyCount + "张图片上传失败！");
            }
            // Finishing depends on the reply counter reaching the size of picUrls.
            if (uploadReplyCount == picUrls.size()) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                finish();
            }
        });
    }

    private int uploadIndex = 0;

    /**
     * Number of upload replies received for this work, from zero.
     */
    private int uploadReplyCount = 0;

    /**
     * Each call shows the loading indicator again and bumps uploadIndex before handing the file to
     * DailyClockInVm.
     */
    private synchronized void uploadImage(String id, File file) {
        showLoading();
        uploadIndex++;
        dailyClockInVm.uploadImage(id, file);
    }

}
