/*
 * Gathers an error report made of text, a location label and up to nine pictures, then sends it in
 * two stages through HomeVm. The publish button submits the text first, and the submitMistakeData
 * observer gets back a report id. The pictures are then uploaded one at a time, each reply from
 * uploadImageData starting the next. picUrls, uploadIndex and mUploadQuestionId are the state
 * shared between these observers. The picture grid, the pickers and the upload loop all read and
 * change the same picUrls list.
 */
package com.welrinor.shenlun.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.PublishPicsAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.MistakeParams;
import com.welrinor.shenlun.databinding.ActivityErrorReportBinding;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.ErrorTypeDialog;
import com.welrinor.shenlun.widgets.PicSelectorDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ErrorReportActivity extends BaseActivity<ActivityErrorReportBinding> {

    /**
     * File paths of the chosen pictures, in display and upload order. The adapter gets this same
     * list, so adds and removes here appear in the grid after a notify call.
     */
    public List<String> picUrls = new ArrayList<>();
    private PublishPicsAdapter publishPicsAdapter;
    /**
     * Caps the gallery pick. With 3 pictures already chosen, fromAlbum allows 9 - 3 = 6 more.
     */
    private final int MAX_COUNT = 9;
    private ErrorTypeDialog mErrorTypeDialog;
    private HomeVm mHomeVm;
    /**
     * Set before the permission request and read in its callback, which then opens either the
     * gallery or the camera.
     */
    private boolean isFromAlbum;
    /**
     * Counts the uploads started so far. It is raised before each request, so when a reply arrives
     * it equals the 1-based number of the picture just sent.
     */
    private int uploadIndex = 0;
    /**
     * Kept in a field because the upload observer has no other way to reach the report id from the
     * submit reply.
     */
    private String mUploadQuestionId;

    @Override
    protected ActivityErrorReportBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityErrorReportBinding.inflate(layoutInflater);
    }

    /**
     * The id is stored under "qs_id", and publishContent reads it back under that key as the
     * question id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ErrorReportActivity.class);
        intent.putExtra("qs_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("");
        mBinding.edtContent.setHint("请填写您发现的错误...");
        // This default is what gets sent as the location unless the type dialog replaces it.
        mBinding.tvType.setText("题目");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        setPicRv();
        mBinding.tvPublish.setOnClickListener(v -> {
            String content = mBinding.edtContent.getText().toString();
            // Text that is blank or only whitespace is rejected, but the untrimmed text is what
            // gets submitted.
            if (TextUtils.isEmpty(content.trim())) {
                showToast("请输入内容!");
                return;
            }

            hideInput();
            publishContent(content);
        });
        mBinding.tvType.setOnClickListener(v -> {
            showTypeDialog();
        });
    }

    @Override
    protected void initResponse() {
        mHomeVm.submitMistakeData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // With no pictures the report is complete as soon as the text is accepted.
                if (picUrls==null || picUrls.size() == 0) {
                    showToast("提交成功！");
                    finish();
                    return;
                }
                String id = response.getData().getId();
                // Every picture is sent with the report id returned by the submit call, so images
                // attach to the report just created. The first goes now, each next one after the
                // previous reply.
                mUploadQuestionId = id;
                uploadIndex = 0;
                uploadImage(id,new File(picUrls.get(0)));
            } else {
                showToast(response.getMessage());
            }
        });

        // A failed upload only shows a toast, and the loop goes on. With 3 pictures, replies
        // arriving at index 1 and 2 start the next upload, and the reply at index 3 finishes the
        // activity.
        mHomeVm.uploadImageData.observe(this,response ->{
            dismissLoading();
            if(response.isSuccess()){
                Log.d("===>", "initResponse: 图片上传成功 "+uploadIndex);
            }else {
                // uploadIndex was already raised when this upload started, so the number shown is
                // the 1-based position of the picture that failed.
                showToast("第"+uploadIndex+"张图片上传失败！");
            }
            if(uploadIndex>=picUrls.size()) {
                showToast("提交成功！");
                finish();
            } else {
                uploadImage(mUploadQuestionId,new File(picUrls.get(uploadIndex)));
            }
        });
    }

    /**
     * The index must go up before the ViewModel call, because the reply handler compares it with
     * picUrls.size() to decide whether to stop.
     */
    private synchronized void uploadImage(String id,File file) {
        showLoading();
        uploadIndex++;
        mHomeVm.uploadImage(id,file);
    }

    private void publishContent(String content) {
        showLoading();
        MistakeParams params = new MistakeParams();
        params.setContent(content);
        params.setQuestionId(getIntent().getStringExtra("qs_id"));
        // The location is read from the label text at submit time, so it reflects the last choice
        // made in the type dialog.
        params.setLocation(mBinding.tvType.getText().toString());
        mHomeVm.submitMistake(params);
    }

    private void showTypeDialog() {
        // The chosen type is written straight into the label. Clearing the field on dismiss lets
        // each tap build a new dialog.
        mErrorTypeDialog = new ErrorTypeDialog(this, "bottom", type -> {
            mBinding.tvType.setText(type);
        });
        mErrorTypeDialog.setOnDismissListener(dialogInterface -> {
            mErrorTypeDialog = null;
        });
        mErrorTypeDialog.show();
    }

    private void setPicRv() {
        // Four columns, with 10dp spacing from the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.rvPublishPic.setLayoutManager(gridLayoutManager);
        mBinding.rvPublishPic.addItemDecoration(new SpaceItemDecoration(4, SizeUtils.dp2px(10), false));
        // The adapter is given MAX_COUNT along with the shared list. Its click callback reports
        // whether the add button was tapped.
        publishPicsAdapter = new PublishPicsAdapter(this, picUrls, MAX_COUNT);
        publishPicsAdapter.setOnItemClickListener(new PublishPicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isAddButton, int position) {
                if (isAddButton) {
                    showPicDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The position comes from the adapter and indexes into the shared list, so the
                // grid must be refreshed right after the removal.
                picUrls.remove(position);
                publishPicsAdapter.notifyDataSetChanged();
            }
        });
        mBinding.rvPublishPic.setAdapter(publishPicsAdapter);
    }

    private void showPicDialog() {
        PicSelectorDialog dialog = new PicSelectorDialog(this);
        dialog.setListener(new PicSelectorDialog.OnSelectorClickListener() {
            @Override
            public void onCaptureClick() {
                isFromAlbum = false;
                // The flag is set before the permission request starts, so the async grant
                // callback opens the right source.
                initPermission();
                dialog.dismiss();
            }

            @Override
            public void onAlbumClick() {
                isFromAlbum = true;
                initPermission();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void fromAlbum() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .maxSelectNum(MAX_COUNT - picUrls.size())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom))
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(188);
    }

    private void fromCapture() {
        PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(909);
    }

    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted, and both the
        // camera and the gallery go through this one request.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (isFromAlbum) {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which leaves picUrls unchanged.
        if(resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode) {
            // 188: gallery pick, 909: camera capture
            case 188:
            case 909:
                if (data == null) {
                    return;
                }
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (medias != null) {
                    if (medias.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < medias.size(); i++) {
                        // The compressed file is preferred when isCompress produced one, and the
                        // real path is used otherwise.
                        if(TextUtils.isEmpty(medias.get(i).getCompressPath())){
                            picUrls.add(medias.get(i).getRealPath());
                        }else{
                            picUrls.add(medias.get(i).getCompressPath());
                        }
                    }

                    // A full refresh is used because several items may have been appended at once.
                    publishPicsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
