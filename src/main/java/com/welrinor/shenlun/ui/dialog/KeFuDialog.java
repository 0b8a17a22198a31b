/*
 * Shows a single image, loaded from the path given at construction, and lets the user save it to
 * storage. Tapping save first asks for storage permission through CommUtil. Once permission is
 * granted, Glide loads the same source again as a Bitmap, FileUtils writes it and a short toast
 * confirms. Tapping close dismisses the dialog.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogFukeBinding;
import com.welrinor.shenlun.util.CommUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class KeFuDialog extends BaseBindingDialog<DialogFukeBinding> {


    /**
     * Image source used twice: once for display and again for the bitmap that is saved.
     */
    String kefuQr;


    public KeFuDialog(@NonNull Context context, String path) {
        super(context);
        kefuQr = path;
    }

    @Override
    protected void init() {
        initSize(-2,-2);
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        GlideUtils.loadImage(getContext(),kefuQr,mBinding.ivPic);
        mBinding.tvSave.setOnClickListener(view -> {
            // mContext is cast to AppCompatActivity, so this dialog must be created with such an
            // activity or the cast throws when save is tapped.
            CommUtil.INSTANCE.applyPermission((AppCompatActivity) mContext, PermissionApplyDialog.Companion.getPERMISSION_STORAGE(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // A second, separate load of kefuQr. onResourceReady runs only when the bitmap
                    // arrives; if the load fails nothing happens and no toast is shown. The toast
                    // follows saveBitmapFile without checking any result.
                    Glide.with(mContext).asBitmap().load(kefuQr).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            FileUtils.saveBitmapFile(resource);
                            ToastUtils.showShort("保存成功");
                        }
                    });
                    // Java must return a value for Function0<Unit>; the shown code never uses it.
                    return null;
                }
            });
        });
    }

    @Override
    protected DialogFukeBinding initBinding(LayoutInflater layoutInflater) {
        return DialogFukeBinding.inflate(layoutInflater);
    }
}
