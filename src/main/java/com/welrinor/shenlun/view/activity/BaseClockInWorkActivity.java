/*
 * Builds an abstract screen for writing a check-in post made of text plus up to nine pictures, and
 * leaves the hint and the publishing step to subclasses. init wires the cancel and publish buttons
 * and sets up the picture grid, whose adapter reports taps on the add cell and on delete buttons
 * back to this class. A tap on the add cell opens a picker dialog that records the chosen source
 * in isFromAlbum and then asks for permissions. The permission callback launches the album or the
 * camera picker, and onActivityResult appends the returned file paths to picUrls and refreshes the
 * grid, so subclasses read picUrls when publishContent runs.
 */
package com.welrinor.shenlun.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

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
import com.welrinor.shenlun.databinding.ActivityPublishClockinBinding;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.widgets.PicSelectorDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseClockInWorkActivity extends BaseActivity<ActivityPublishClockinBinding> {

    /**
     * Paths of the chosen pictures in display order; public so subclasses can read them in
     * publishContent, and handed to the adapter when the grid is built.
     */
    public List<String> picUrls = new ArrayList<>();
    private PublishPicsAdapter publishPicsAdapter;
    /**
     * Upper bound on pictures, given to the adapter and used to size the album picker so that it
     * only offers the remaining slots.
     */
    private final int MAX_COUNT = 9;
    /**
     * Written by the dialog buttons just before the permission request and read later in the
     * asynchronous permission callback to choose album or camera.
     */
    private boolean isFromAlbum;

    @Override
    protected ActivityPublishClockinBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityPublishClockinBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        //toolbar
        mBinding.cancelTv.setOnClickListener(v -> finish());
        mBinding.edtContent.setHint(setHInt());
        setPicRv();

        mBinding.tvPublish.setOnClickListener(v->{
            String content = mBinding.edtContent.getText().toString();
            // Text or at least one picture is enough to publish; the text is not trimmed, so a
            // message of only spaces still passes.
            if(TextUtils.isEmpty(content)&&picUrls.isEmpty()){
                showToast("请先输入内容");
                return;
            }
            hideInput();
            publishContent(content);
        });
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setPicRv() {
        // Four columns with 10 dp gaps, so nine pictures fill two full rows and one cell of a
        // third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.rvPublishPic.setLayoutManager(gridLayoutManager);
        mBinding.rvPublishPic.addItemDecoration(new SpaceItemDecoration(4, SizeUtils.dp2px(10), false));
        publishPicsAdapter = new PublishPicsAdapter(this, picUrls, MAX_COUNT);
        publishPicsAdapter.setOnItemClickListener(new PublishPicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean addBtnClicked, int position) {
                if (addBtnClicked) {
                    showPicDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // position is an int, so this removes by index, not by value; the adapter then
                // redraws every cell.
                picUrls.remove(position);
                publishPicsAdapter.notifyDataSetChanged();
            }
        });
        mBinding.rvPublishPic.setAdapter(publishPicsAdapter);
    }

    protected abstract String setTitle();

    protected abstract String setHInt();

    protected abstract void publishContent(String content);

    private void showPicDialog() {
        PicSelectorDialog picSelectorDialog = new PicSelectorDialog(this);
        picSelectorDialog.setListener(new PicSelectorDialog.OnSelectorClickListener() {
            @Override
            public void onCaptureClick() {
                isFromAlbum = false;
                initPermission();
                picSelectorDialog.dismiss();
            }

            @Override
            public void onAlbumClick() {
                isFromAlbum = true;
                initPermission();
                picSelectorDialog.dismiss();
            }
        });
        picSelectorDialog.show();
    }

    /**
     * 从相册
     */
    private void fromAlbum() {
        // The album limit shrinks as pictures are added: with 4 already chosen, at most 9 - 4 = 5
        // more can be picked.
        PictureSelector.create(BaseClockInWorkActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(MAX_COUNT - picUrls.size())// 最大图片选择数量
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom))
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCompress(true)
                .forResult(188);
    }

    private void fromCapture() {
        PictureSelector.create(BaseClockInWorkActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(909);
    }


    /**
     * Both sources ask for camera and storage permissions together; RxPermissions emits true only
     * when all are granted, otherwise a toast is shown and no picker opens.
     */
    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards run in order: a cancelled picker, a request code other than the album (188) or
        // camera (909) launch above, missing data or an empty selection each leave picUrls
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 188 && requestCode != 909) {
            return;
        }
        if (data == null) {
            return;
        }
        List<LocalMedia> selectedImg = PictureSelector.obtainMultipleResult(data);
        if (selectedImg == null || selectedImg.size() == 0) {
            return;
        }
        // Each item prefers its compressed file and falls back to the real path when compression
        // left no path; an item with an empty compress path adds getRealPath() instead.
        for (int i = 0; i < selectedImg.size(); i++) {
            if (TextUtils.isEmpty(selectedImg.get(i).getCompressPath())) {
                picUrls.add(selectedImg.get(i).getRealPath());
            } else {
                picUrls.add(selectedImg.get(i).getCompressPath());
            }
        }
        publishPicsAdapter.notifyDataSetChanged();
    }

}
