/*
 * Displays a zoomable PhotoView that first shows a bundled image and then hands a remote image URL
 * to GlideUtils for the same view.
 */
package com.welrinor.shenlun.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.util.GlideUtils;

public class TestActivity extends AppCompatActivity {
    private PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        photoView = findViewById(R.id.photo_view);
        // The bundled image is set first, so the view has content while the remote load is
        // pending.
        photoView.setImageResource(R.mipmap.bg_not_create_work);

        String imgUrl = "https://img0.baidu.com/it/u=3365194144,3722722250&fm=253&fmt=auto&app=138&f=JPEG?w=840&h=460";
        GlideUtils.loadImage(this, imgUrl, photoView);
    }
}
