// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: an image to share
// (bitmap, file, URL or resource) with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
