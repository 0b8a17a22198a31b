/*
 * Builds a daily clock-in post from typed text, up to nine pictures and at most one recorded voice
 * clip, then publishes it in two stages. Publishing first asks DailyClockInVm to create the work.
 * When createWorkResult reports success, each picture path in mPicUrls and the voice file are
 * uploaded against the id it returns. The upload observers set mIsPicUpload and mIsAudioUpload,
 * and showSuccess closes the screen only once every attached kind of media has reported. Pictures
 * come from PictureSelector after camera and storage permissions are granted, and the voice clip
 * comes from AudioRecordDialog after the microphone permission.
 */
package com.welrinor.shenlun.view.interview.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.IPublishPicAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.DurationBean;
import com.welrinor.shenlun.databinding.ActivityIclockInCreateBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.AudioDeleteDialog;
import com.welrinor.shenlun.widgets.AudioRecordDialog;
import com.welrinor.shenlun.widgets.PicSelectorDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IClockInCreateActivity extends BaseActivity<ActivityIclockInCreateBinding> {

    /**
     * Source chosen for the next picture pick. The picker dialog sets it before initPermission, so
     * the asynchronous permission callback knows whether to open the gallery or the camera.
     */
    private boolean mIsFromAlbum;

    private IPublishPicAdapter mPicAdapter;
    /**
     * Local file paths of the chosen pictures, handed to mPicAdapter at construction. Every add or
     * remove here is followed by notifyDataSetChanged so the grid matches the list.
     */
    public List<String> mPicUrls = new ArrayList<>();

    /**
     * Cap on pictures per post. It also bounds the gallery pick as MAX_COUNT minus the pictures
     * already chosen.
     */
    private final int MAX_COUNT = 9;

    /**
     * The recorded clip. Null means no voice is attached, which enables the add-audio button and
     * selects the branch taken in showSuccess.
     */
    private File mAudioFile;

    /**
     * Id of the clock-in task this post belongs to, read from the clock_in_id extra that start
     * puts in.
     */
    private String mId;
    private DailyClockInVm mClockInVm;

    private boolean mIsPicUpload; //图片是否上传成功
    private boolean mIsAudioUpload;//语音是否上传成功

    /**
     * Counts images handed to uploadImage.
     */
    private int uploadIndex = 0;//上传图片时的索引

    /**
     * Counts image upload replies. The image observer compares it with mPicUrls.size() to decide
     * when every image has answered.
     */
    private int uploadReplyCount = 0;

    @Override
    protected ActivityIclockInCreateBinding initBinding(LayoutInflater inflater) {
        return ActivityIclockInCreateBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mId = getIntent().getStringExtra("clock_in_id");
        mClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);

        GridLayoutManager lgm = new GridLayoutManager(this, 3);
        mBinding.picRcv.setLayoutManager(lgm);
        // Three columns with a 10dp gap between cells.
        mBinding.picRcv.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        mPicAdapter = new IPublishPicAdapter(this, mPicUrls);
        // Removing a picture always frees a slot, so the add button returns to full opacity
        // whatever the count was.
        mPicAdapter.setListener((v, position) -> {
            mPicUrls.remove(position);
            mPicAdapter.notifyDataSetChanged();
            mBinding.addPicTv.setAlpha(1F);
        });
        mBinding.cancelTv.setOnClickListener(v -> finish());
        mBinding.picRcv.setAdapter(mPicAdapter);
        mBinding.addPicTv.setOnClickListener(v -> {
            // Example: with 7 pictures chosen the dialog opens and the gallery later allows 2
            // more; at 9 only the toast is shown.
            if (mPicUrls.size() < MAX_COUNT) {
                showPicDialog();
            } else {
                showToast("最多添加9张图片");
            }
        });
        mBinding.addAudioTv.setOnClickListener(v -> {
            // Only one clip is allowed, so recording is offered only while no file is held.
            if (mAudioFile == null) {
                checkPermission();
            } else {
                showToast("最多添加1条语音");
            }
        });
        mBinding.addAudioTv.setAlpha(1F);
        mBinding.publishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.contentEdt.getText().toString();
                // A post needs at least one of text, picture or voice; any one alone is enough to
                // publish.
                if (TextUtils.isEmpty(content) && mPicUrls.isEmpty() && mAudioFile == null) {
                    showToast("请先输入内容");
                    return;
                }
                publishContent(content);
            }
        });
        mBinding.delAudioTv.setOnClickListener(v -> showDelAudio());
    }

    /**
     * 删除语音提示
     */
    private void showDelAudio() {
        // On confirm the recorded file is deleted from disk before the reference is cleared, so a
        // new recording can be made and the old clip is not uploaded.
        new AudioDeleteDialog(this).setListener(() -> {
            if (mAudioFile != null && mAudioFile.exists()) {
                mAudioFile.delete();
            }
            mAudioFile = null;
            mBinding.audioView.setVisibility(View.GONE);
            mBinding.delAudioTv.setVisibility(View.GONE);
            mBinding.addAudioTv.setAlpha(1F);
        }).show();
    }

    private void checkPermission() {
        // Recording is offered only after the microphone permission is granted; a denial just
        // shows a toast.
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        showAudioDialog();
                    } else {
                        showToast("权限不足");
                    }
                });
    }

    /**
     * 内容发布
     */
    protected void publishContent(String content) {
        showLoading();
        // Both flags and the reply counter are reset before each attempt, so replies counted in an
        // earlier publish cannot satisfy showSuccess for this one.
        mIsAudioUpload = false;
        mIsPicUpload = false;
        uploadReplyCount = 0;
        // Empty text is sent as a single space, which lets picture-only or voice-only posts still
        // create a work.
        mClockInVm.createDailyEventWork(mId, TextUtils.isEmpty(content) ? " " : content);
    }

    @Override
    protected void initResponse() {
        // Stage two of publishing: the id of the newly created work is what every picture and
        // voice upload is attached to.
        mClockInVm.createWorkResult.observe(this, result->{
            if (result.isSuccess()) {
                String clockInId = result.getData().getId();
                if (CommUtils.isListNotEmpty(mPicUrls)) {
                    for (String imageUrl : mPicUrls) {
                        // Each path gets its own upload request. Replies are counted in the image
                        // observer, not matched back to paths.
                        uploadImage(clockInId, new File(imageUrl));
                    }
                }
                if (mAudioFile != null && mAudioFile.exists()) {
                    uploadAudio(clockInId, mAudioFile);
                }
                // Covers the text-only case, where no upload follows. With media attached the
                // flags are still false at this point, so showSuccess does nothing until the
                // upload observers call it.
                showSuccess();
            } else {
                dismissLoading();
                showToast(result.getMessage());
            }
        });
        mClockInVm.uploadImageData.observe(this, result->{
            // Every reply is counted, success or failure, so a failed picture still moves the
            // total toward mPicUrls.size(). With 3 pictures, the third reply sets mIsPicUpload
            // whatever its outcome.
            uploadReplyCount++;
            if (result.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadReplyCount);
            } else {
                // The number shown is the order of the reply, not necessarily the picture's
                // position in mPicUrls.
                showToast("第" + uploadReplyCount + "张图片上传失败！");
            }
            if (uploadReplyCount == mPicUrls.size()) {
                mIsPicUpload = true;
                showSuccess();
            }
        });
        // A voice failure hides the loading indicator and leaves mIsAudioUpload false, so the
        // screen stays open for another try.
        mClockInVm.uploadAudioData.observe(this, result->{
            if (result.isSuccess()) {
                mIsAudioUpload = true;
                showSuccess();
            } else {
                dismissLoading();
                showToast("语音上传失败");
            }
        });
    }

    /**
     * 发表成功
     */
    private void showSuccess() {
        boolean isSuccess;
        // Decides which flags must be set from what was attached. With pictures and voice both
        // flags are required, with pictures only mIsPicUpload, and with nothing attached it
        // succeeds at once.
        if (CommUtils.isListEmpty(mPicUrls) && mAudioFile == null) {
            //图片和语音都为空
            isSuccess = true;
        } else if (CommUtils.isListNotEmpty(mPicUrls) && mAudioFile != null) {
            //图片和语音都不为空
            isSuccess = mIsPicUpload && mIsAudioUpload;
        } else if (CommUtils.isListNotEmpty(mPicUrls)) {
            //图片不为空
            isSuccess = mIsPicUpload;
        } else {
            //语音不为空
            isSuccess = mIsAudioUpload;
        }
        if (isSuccess) {
            //成功
            dismissLoading();
            ToastUtils.make()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("打卡成功");
            finish();
        }
    }

    /**
     * 录制语音
     */
    private void showAudioDialog() {
        AudioRecordDialog audioRecordDialog = new AudioRecordDialog(this);
        // The dialog hands back the recorded File or null. On null the player and the delete
        // button are hidden.
        audioRecordDialog.setListener(mAudioPath -> {
            if (mAudioPath != null) {
                mAudioFile = mAudioPath;
                // Half opacity marks the add-audio button as used; showDelAudio restores it.
                mBinding.addAudioTv.setAlpha(0.5f);
                mBinding.audioView.init(mAudioFile.getAbsolutePath());
                mBinding.audioView.setVisibility(View.VISIBLE);
                mBinding.delAudioTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.audioView.setVisibility(View.GONE);
                mBinding.delAudioTv.setVisibility(View.GONE);
            }
        });
        audioRecordDialog.show();
    }

    /**
     * 选择拍照还是相册弹框
     */
    private void showPicDialog() {
        PicSelectorDialog dialog = new PicSelectorDialog(this);
        dialog.setListener(new PicSelectorDialog.OnSelectorClickListener() {
            @Override
            public void onCaptureClick() {
                // The choice is stored before initPermission because its callback reads
                // mIsFromAlbum later, after the permission reply.
                mIsFromAlbum = false;
                initPermission();
                dialog.dismiss();
            }

            @Override
            public void onAlbumClick() {
                mIsFromAlbum = true;
                initPermission();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void fromAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .maxSelectNum(MAX_COUNT - mPicUrls.size())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom))//由下到上
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(188);
    }

    private void fromCapture() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(909);
    }

    /**
     * 相册相机申请权限
     */
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera and storage permissions are asked together for both sources; the callback then
        // opens the source that mIsFromAlbum records.
        rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (mIsFromAlbum) {
                            fromAlbum();
                        } else {
                            fromCapture();
                        }
                    } else {
                        showToast("权限不足");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both picker request codes share one path because each returns a LocalMedia list.
        if (requestCode == 188 || requestCode == 909) {
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            for (int i = 0; i < selectList.size(); i++) {
                // Prefers the compressed copy requested by isCompress(true) and falls back to the
                // real path when no compressed path is set.
                if (TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                    mPicUrls.add(selectList.get(i).getRealPath());
                } else {
                    mPicUrls.add(selectList.get(i).getCompressPath());
                }
            }
            // Dims the add button once the list is full; the size check in the click handler is
            // what blocks further picks.
            if (mPicUrls.size() >= MAX_COUNT) {
                mBinding.addPicTv.setAlpha(0.5f);
            }
            mPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for this screen: the id passed here becomes mId and is sent with
     * createDailyEventWork.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, IClockInCreateActivity.class);
        intent.putExtra("clock_in_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy event on to the audio player view.
        mBinding.audioView.onDestroy();
    }

    /**
     * 上传图片
     */
    private synchronized void uploadImage(String id, File file) {
        uploadIndex++;
        mClockInVm.uploadImage(id, file);
    }

    /**
     * 上传语音
     */
    private void uploadAudio(String id, File audioFile) {
        DurationBean bean = new DurationBean();
        // The clip length is read from the player view and sent as JSON extra data together with
        // the file.
        bean.setDuration(mBinding.audioView.getDuration());
        String extraJson = new Gson().toJson(bean);
        mClockInVm.uploadAudio(id, extraJson, audioFile);
    }
}
