/*
 * Collects an error report for one question: free text, a location type shown in tvType, and
 * optional images. Publishing first submits the text through HomeVm. When submitMistakeData
 * succeeds with an id, the chosen images are uploaded one after another against that id; each
 * upload result starts the next, and the screen closes after the last. picUrls is the shared state
 * here: the grid adapter renders it, picker results append to it, delete removes from it, and the
 * upload chain reads it by uploadIndex.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityErrorReportBinding;
import com.welrinor.shenlun.model.bean.MistakeParams;
import com.welrinor.shenlun.ui.adapter.PublishPicsAdapter;
import com.welrinor.shenlun.ui.dialog.ErrorTypeDialog;
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog;
import com.welrinor.shenlun.widgets.PicSelectorDialog;
import com.welrinor.shenlun.util.CommUtil;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 错误反馈
 */
public class ErrorReportActivity extends BaseActivity<ActivityErrorReportBinding> {


    private HomeVm mHomeVm;
    /**
     * Local file paths of the chosen images, in display order. The list is passed to
     * PublishPicsAdapter, and every change to it is followed by notifyDataSetChanged.
     */
    public List<String> picUrls = new ArrayList<>();
    private boolean isFromAlbum;
    /**
     * Passed to PublishPicsAdapter as its image limit. The picker itself returns at most one image
     * per pick.
     */
    private final int MAX_COUNT = 9;
    private PublishPicsAdapter publishPicsAdapter;
    /**
     * Counts uploads started, not finished. uploadImage increments it before sending, so in the
     * upload observer it is the 1-based number of the image whose result just arrived. It is also
     * the index of the next path to send.
     */
    private int uploadIndex = 0;
    /**
     * Id returned by submitting the text. Every image upload in the chain is attached to it.
     */
    private String mUploadQuestionId;
    private ErrorTypeDialog mErrorTypeDialog;

    @Override
    protected ActivityErrorReportBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityErrorReportBinding.inflate(layoutInflater);
    }

    /**
     * The question id travels in the qs_id extra, which publishContent reads back as the report's
     * question id.
     */
    public static void start(Context context, String qsId) {
        Intent intent = new Intent(context, ErrorReportActivity.class);
        intent.putExtra("qs_id", qsId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("");
        mBinding.edtContent.setHint("请填写您发现的错误...");
        // tvType starts as 题目. That text is sent as the location unless the type dialog replaces
        // it.
        mBinding.tvType.setText("题目");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        setPicRv();

        mBinding.tvPublish.setOnClickListener(v -> {
            String content = mBinding.edtContent.getText().toString();

            // Whitespace-only text is rejected, but the untrimmed content is what gets submitted.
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
        // Runs once per submit result. With no images the report is complete here; otherwise the
        // returned id starts the upload chain at the first path.
        mHomeVm.submitMistakeData.observe(this, it -> {
            dismissLoading();
            if (it.isSuccess()) {
                if (picUrls == null || picUrls.size() == 0) {
                    showToast("提交成功！");
                    finish();
                    return;
                }
                String message = it.getData().getId();
                mUploadQuestionId = message;
                // Reset so a second publish from the same screen counts from the first image
                // again.
                uploadIndex = 0;

                uploadImage(message, new File(picUrls.get(0)));

            } else {
                showToast(it.getMessage());
            }
        });

        // Every upload result, success or failure, moves the chain on, so a failed image is
        // reported and skipped, not retried. With three images, results arrive at uploadIndex 1, 2
        // and 3; at 3 the size check ends the chain and finishes the screen.
        mHomeVm.uploadImageData.observe(this, it -> {
            dismissLoading();

            if (it.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 " + uploadIndex);

            } else {
                // uploadIndex is already advanced, so the message names the failed image by its
                // 1-based number.
                showToast("第" + uploadIndex + "张图片上传失败！");
            }

            if (uploadIndex >= picUrls.size()) {
                showToast("提交成功！");
                finish();
            } else {
                uploadImage(mUploadQuestionId, new File(picUrls.get(uploadIndex)));
            }

        });

    }

    /**
     * Shows loading and advances uploadIndex before the request goes out; the observer relies on
     * this order to know which image comes next.
     */
    private synchronized void uploadImage(String questionId, File file) {
        showLoading();
        uploadIndex++;
        mHomeVm.uploadImage(questionId, file);
    }


    private void publishContent(String content) {
        showLoading();

        MistakeParams mistakeParams = new MistakeParams();
        mistakeParams.setContent(content);
        mistakeParams.setQuestionId(getIntent().getStringExtra("qs_id"));
        // The location is whatever text tvType currently shows, so the visible label is exactly
        // the value sent.
        mistakeParams.setLocation(mBinding.tvType.getText().toString()) ;

        mHomeVm.submitMistake(mistakeParams);



    }

    private void showTypeDialog() {
        // The selection callback writes the chosen type into tvType. The reference is cleared on
        // dismiss so a closed dialog is not kept.
        mErrorTypeDialog = new ErrorTypeDialog(this, "bottom", s -> {
            mBinding.tvType.setText(s) ;
        });

        mErrorTypeDialog.setOnDismissListener(dialogInterface -> {
            mErrorTypeDialog = null;
        });

        mErrorTypeDialog.show();
    }

    private void setPicRv() {
        // Four columns with 10 dp spacing. SpaceItemDecoration gets the same column count as the
        // layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mBinding.rvPublishPic.setLayoutManager(layoutManager);
        mBinding.rvPublishPic.addItemDecoration(new SpaceItemDecoration(4, SizeUtils.dp2px(10), false));
        publishPicsAdapter = new PublishPicsAdapter(this, picUrls, MAX_COUNT);
        publishPicsAdapter.setOnItemClickListener(new PublishPicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isAddImg, int position) {
                // Only the add cell opens the picker; taps on an existing image do nothing here.
                if (isAddImg) {
                    showPicDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // position indexes picUrls directly, so adapter positions must match the list
                // order.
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

                // fromCapture runs only from the innermost callback, after the camera request's
                // callback and then the storage request's callback have both fired.
                CommUtil.INSTANCE.applyPermission(ErrorReportActivity.this, PermissionApplyDialog.Companion.getPERMISSION_CAMERA(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        CommUtil.INSTANCE.applyPermission(ErrorReportActivity.this,
                                PermissionApplyDialog.Companion.getPERMISSION_STORAGE(),
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        fromCapture();
                                        return null;
                                    }
                                });
                        return null;
                    }
                });

            }

            @Override
            public void onAlbumClick() {

                CommUtil.INSTANCE.applyPermission(ErrorReportActivity.this, PermissionApplyDialog.Companion.getPERMISSION_CAMERA(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        fromAlbum();
                        return null;
                    }
                });

            }
        });
        dialog.show();
    }

    // 从相册选择图片
    private void fromAlbum() {
        // Each pick returns at most one image, delivered to onActivityResult under request code
        // 188.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(188);
    }

    // 从拍照得到图片
    private void fromCapture() {
        // The captured photo is delivered to onActivityResult under request code 909.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(909);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unrelated request codes leave picUrls unchanged.
        if (resultCode != RESULT_OK) return;
        if ((requestCode == 188) || (requestCode == 909)) {
            if (data == null) return;
            List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
            if (mediaList == null || mediaList.size() == 0) return;
            // 有压缩的时候返回压缩图
            for (int i = 0; i < mediaList.size(); i++) {
                // A compressed file is preferred when the selector produced one; otherwise the
                // real path is used.
                String path;
                if (TextUtils.isEmpty(mediaList.get(i).getCompressPath())) {
                    path = mediaList.get(i).getRealPath();
                } else {
                    path = mediaList.get(i).getCompressPath();
                }
                picUrls.add(path);
            }
            publishPicsAdapter.notifyDataSetChanged();
        }
    }
}
