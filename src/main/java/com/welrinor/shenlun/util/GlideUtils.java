/*
 * Wraps Glide loads into an ImageView with fixed option sets: animation off, optional placeholder
 * and error drawables, and a rounded-corner, custom round or circle-crop transform. A null url is
 * replaced by an empty string before it is passed to Glide.
 */
package com.welrinor.shenlun.util;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * isCorner applies RoundedCorners with a fixed 10-pixel radius; otherwise the image keeps its
     * original shape.
     */
    public static void loadImage(Context context, String url, int defaultPic, int errorPic, ImageView imageView, boolean isCorner) {
        if (url == null) {
            url = "";
        }
        if (isCorner) {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(defaultPic)
                    .error(errorPic)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(defaultPic)
                    .error(errorPic)
                    .into(imageView);
        }
    }

    /**
     * One drawable serves as both placeholder and error image; radius takes effect only when
     * isCorner is true.
     */
    public static void loadImage(Context context, String url, int picId, ImageView imageView, boolean isCorner, int radius) {
        if (url == null) {
            url = "";
        }
        if (isCorner) {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(picId)
                    .error(picId).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(picId)
                    .error(picId)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Delegates with isCorner false, so the radius of 0 is never applied.
        loadImage(context, url, imageView, false, 0);
    }

    /**
     * Same choice as above but sets no placeholder or error drawable.
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean isCorner, int radius) {
        if (url == null) {
            url = "";
        }
        if (isCorner) {
            Glide.with(context)
                    .load(url)
                    .dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Always applies GlideRoundTransform with the given radius, with no isCorner switch and no
     * placeholder or error drawable.
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView, int radius) {
        if (url == null) {
            url = "";
        }
        Glide.with(context)
                .load(url)
                .dontAnimate().apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, int defaultPic, ImageView imageView) {
        // StringUtils.isEmpty also accepts an empty string, which passes through unchanged;
        // defaultPic serves as both placeholder and error image.
        if (StringUtils.isEmpty(url)) {
            url = "";
        }

        Glide.with(context)
                .load(url)
                .dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(defaultPic)
                .error(defaultPic)
                .into(imageView);
    }
}
