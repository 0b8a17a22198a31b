/*
 * A dialog that shows an image loaded from the kefuQr address and lets the user save it. The save
 * button requests write-storage permission through RxPermissions on the top activity. If
 * permission is granted, the image is fetched again as a Bitmap with Glide and written by
 * FileUtils.saveBitmapFile; if not, a toast is shown.
 */
package com.welrinor.shenlun.widgets;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogFukeBinding;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;

public class KeFuDialog extends BaseBindingDialog<DialogFukeBinding> {

    String kefuQr;

    public KeFuDialog(Context context,String kefuQr) {
        super(context);
        this.kefuQr = kefuQr;
    }

    @Override
    protected void init() {
        initSize(-2,-2);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        GlideUtils.loadImage(getContext(),kefuQr,mBinding.ivPic);

        mBinding.tvSave.setOnClickListener(v -> {
            try {
                new RxPermissions(ActivityUtils.getTopActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted){
                                // The save toast appears only after Glide delivers the bitmap. If
                                // loading fails, onResourceReady is not called and nothing is
                                // shown.
                                Glide.with(mContext).asBitmap().load(kefuQr).into(new SimpleTarget<Bitmap>() {

                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                FileUtils.saveBitmapFile(resource);
                                                ToastUtils.showShort("保存成功");
                                            }
                                        });
                            }else {
                                showToast("权限不足");
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected DialogFukeBinding initBinding(LayoutInflater inflater) {
        return DialogFukeBinding.inflate(inflater);
    }
}
