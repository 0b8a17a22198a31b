/*
 * Shows one image, from the "IMAGE_URL" intent extra, and lets the user save it. The title-bar
 * "保存" menu asks for storage permissions. savePic then has Glide fetch the image as a file, and
 * toFile copies it into a "yxsl" folder on external storage and asks the media scanner to index
 * it.
 */
package com.welrinor.shenlun.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityImageBinding;
import com.welrinor.shenlun.util.GlideUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 查看原图片
 */
public class ImageActivity extends BaseActivity<ActivityImageBinding> {

    /**
     * The same URL is used to display the image and to fetch the file for saving.
     */
    private String imageUrl;

    @Override
    protected ActivityImageBinding initBinding(LayoutInflater inflate) {
        return ActivityImageBinding.inflate(inflate);
    }

    @Override
    protected void init() {
        imageUrl = getIntent().getStringExtra("IMAGE_URL");
        // With no URL the screen closes, and neither the image nor the save menu is set up.
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("加载图片失败");
            finish();
        } else {
            GlideUtils.loadImage(this, imageUrl, mBinding.image, false, 0);

            mBinding.titleBar.showTextMenu(true)
                    .setTextMenuName("保存")
                    .setTextMenuListener(v -> new RxPermissions(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    savePic(imageUrl);
                                } else {
                                    showToast("权限不足");
                                }
                            }));
        }
    }

    //下载图片并保存的保存的相册中
    private void savePic(String mImg) {
        // Glide delivers the image as a file, from its cache or after downloading it, and
        // onResourceReady hands that file to toFile for copying. onLoadCleared has nothing to
        // release because the file is copied out.
        Glide.with(this)
                .asFile()
                .load(mImg)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        toFile(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void toFile(File resource) {
        //图片指定保存目录
        String file = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yxsl";
        File dir = new File(file);
        //判断文件是否存在，不存在则创建
        if (!dir.exists()) {
            // mkdir creates only the last folder, under the external storage root.
            dir.mkdir();
        }
        // The name comes from the current time in milliseconds, so repeated saves do not overwrite
        // each other, and it always ends in ".jpg" whatever the source format.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file2 = new File(dir, fileName);
        try {
            FileInputStream inputStream = new FileInputStream(resource);
            FileOutputStream outputStream = new FileOutputStream(file2);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Uri uri = Uri.fromFile(file2);
            // Asks the media scanner to index the new file so it shows up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initResponse() {
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("IMAGE_URL", url);
        context.startActivity(intent);
    }

}
