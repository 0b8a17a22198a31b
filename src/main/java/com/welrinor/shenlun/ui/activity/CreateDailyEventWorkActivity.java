/*
 * Creates a daily clock-in work for the task id taken from the intent. It then uploads each picked
 * image to that new work and closes once every upload has answered. It overrides the publish, hint
 * and title hooks of BaseClockInWorkActivity and reads the picUrls list that class holds. Create
 * and upload results both arrive through DailyClockInVm LiveData observed in initResponse.
 */
package com.welrinor.shenlun.ui.activity;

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
    protected void publishContent(String content) {
        showLoading();
        // Empty content is sent as a single space instead.
        dailyClockInVm.createDailyEventWork(dailyEventTaskId, TextUtils.isEmpty(content) ? " " : content);
    }

    @Override
    protected void init() {
        super.init();
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        dailyEventTaskId = getIntent().getStringExtra("dailyEventTaskId");
    }

    @Override
    protected void initResponse() {
        super.initResponse();

        dailyClockInVm.createWorkResult.observe(this, item -> {
            dismissLoading();
            if (item.isSuccess()) {
                // Without images the screen finishes right away. With images, the id of the
                // created work is needed before any upload can start.
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                    finish();
                } else {
                    int size = picUrls.size();
                    String dailyEventWorkId = item.getData().getId();
                    for (int i = 0; i < size; i++) {
                        // All uploads are sent at once, so their responses may arrive in any
                        // order.
                        uploadImage(dailyEventWorkId, new File(picUrls.get(i)));
                    }
                }
            } else {
                showToast(item.getMessage());
            }
        });

        dailyClockInVm.uploadImageData.observe(this, item -> {
            dismissLoading();
            // uploadDone counts responses, whether success or failure, so the number in the
            // failure toast is the order of arrival, not the image's position in picUrls.
            uploadDone++;
            if (item.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 "+uploadDone);
            } else {
                showToast("第"+uploadDone+"张图片上传失败！");
            }
            // Finishes once uploadDone equals the number of images.
            if (uploadDone == picUrls.size()) {
                // With 3 images, the third response closes the screen even if one of the uploads
                // failed.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡成功");
                finish();
            }
        });
    }

    /**
     * uploadIndex counts upload requests sent; uploadDone counts responses received.
     */
    private int  uploadIndex = 0;
    private int uploadDone = 0;
    private synchronized void uploadImage(String id, File image) {
        showLoading();
        uploadIndex++;
        dailyClockInVm.uploadImage(id, image);
    }

    @Override
    protected String setHInt() {
        return "要认真作答哦...";
    }

    @Override
    protected String setTitle() {
        return "创建打卡";
    }
}
