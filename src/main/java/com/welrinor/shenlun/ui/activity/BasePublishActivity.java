/*
 * A base screen for publishing a text post with up to nine pictures. Subclasses supply the title,
 * the hint and publishContent. init sets the title bar and hint, builds the picture grid, and
 * makes publishing require non-blank text. picUrls is the list PublishPicsAdapter displays. A
 * picture is chosen from the selector dialog, after permission requests, through PictureSelector.
 * Request code 188 is used for the album and 909 for the camera. onActivityResult appends the
 * chosen paths and refreshes the grid.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityPublishTalkBinding;
import com.welrinor.shenlun.ui.adapter.PublishPicsAdapter;
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog;
import com.welrinor.shenlun.widgets.PicSelectorDialog;
import com.welrinor.shenlun.util.CommUtil;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BasePublishActivity extends BaseActivity<ActivityPublishTalkBinding> {

    private PublishPicsAdapter publishPicsAdapter;
    /**
     * The adapter receives this exact list, so additions and removals must happen on it in place
     * and be followed by notifyDataSetChanged.
     */
    public List<String> picUrls = new ArrayList<>();
    /**
     * The cap is handed to the adapter; paths returned by the selector are appended without
     * checking it.
     */
    private final int MAX_COUNT=9;

    @Override
    protected ActivityPublishTalkBinding initBinding(LayoutInflater inflater) {
        return ActivityPublishTalkBinding.inflate(inflater);
    }

    protected abstract String setTitle();
    protected abstract String setHInt();

    @Override
    protected void init() {
        mBinding.titleBar.setTitle(setTitle());

        mBinding.edtContent.setHint(setHInt());
        //九宫格图片选择
        setPicRv();

        mBinding.tvPublish.setOnClickListener(v -> {
            String content =mBinding.edtContent.getText().toString();
            // Text is trimmed before the check, so "   " is refused; pictures alone never allow
            // publishing here.
            if(TextUtils.isEmpty(content.trim())){
                showToast("请输入内容!");
                return;
            }
            // The keyboard is closed before the subclass's publishContent receives the untrimmed
            // text.
            hideInput();

            publishContent(content);

        });

    }

    protected abstract void publishContent(String content);


    @Override
    protected void initResponse() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setPicRv() {
        // A four-column grid; SpaceItemDecoration gets the same span count of 4 and a 10dp gap.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mBinding.rvPublishPic.setLayoutManager(layoutManager);
        mBinding.rvPublishPic.addItemDecoration(new SpaceItemDecoration(4, SizeUtils.dp2px(10), false));

        publishPicsAdapter = new PublishPicsAdapter(this, picUrls, MAX_COUNT);

        publishPicsAdapter.setOnItemClickListener(new PublishPicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isAddImg, int position) {
                // Only the add cell reacts to a tap; it opens the picker dialog.
                if (isAddImg) {
                    showPicDialog();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                //删除选择的图片
                picUrls.remove(position);
                // The whole grid is redrawn because every later position moves down by one after
                // the removal.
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
                // fromCapture sits in the innermost callback, so it runs only after the camera
                // permission request and then the storage request.
                CommUtil.INSTANCE.applyPermission(BasePublishActivity.this,
                        PermissionApplyDialog.Companion.getPERMISSION_CAMERA(), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CommUtil.INSTANCE.applyPermission(BasePublishActivity.this,
                                        PermissionApplyDialog.Companion.getPERMISSION_STORAGE(), new Function0<Unit>() {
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
                CommUtil.INSTANCE.applyPermission(BasePublishActivity.this,
                        PermissionApplyDialog.Companion.getPERMISSION_STORAGE(), new Function0<Unit>() {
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

    private void fromAlbum() {
        // One image per pick; picks accumulate across calls. Code 188 is matched in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                //最大可选择数
                .setMaxSelectNum(1)
                .forResult(188);

    }

    private void fromCapture() {
        // The camera result uses request code 909, which onActivityResult also accepts.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, any other request code, or null data leaves the list
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188||requestCode==909) {
                if (data == null) {
                    return;
                }
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && result.size() !=0) {
                    for(int i=0;i<result.size();i++){
                        // The compressed file path wins when it is non-empty; otherwise the real
                        // path is kept.
                        if(TextUtils.isEmpty(result.get(i).getCompressPath())){
                            picUrls.add(result.get(i).getRealPath());
                        }else{
                            picUrls.add(result.get(i).getCompressPath());
                        }
                    }

                    publishPicsAdapter.notifyDataSetChanged();

                }
            }

        }
    }
}
