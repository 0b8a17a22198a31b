/*
 * Opens Umeng share boards for a bitmap, an image file or a web link. Outcomes go to one shared
 * listener that toasts on success, failure or cancel. The bitmap variant lets the board share
 * directly. The file and web variants handle board clicks themselves: they build a second
 * ShareAction for the chosen platform and deal with their custom buttons, either saving the image
 * to the gallery or mapping the button to DingTalk. Each call starts a fresh ShareAction, so calls
 * share nothing but the listener.
 */
package com.welrinor.shenlun.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.welrinor.shenlun.base.App;

import java.io.File;
import java.io.FileNotFoundException;

public class UMUtil {
    /**
     * Used by every share from this instance; onStart does nothing, and the error toast appends
     * the throwable's message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(App.getInstance().getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(App.getInstance().getApplicationContext(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(App.getInstance().getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    public void shareWithBitmap(Activity activity,Bitmap bitmap){
        // The board's own callback shares to whichever of the four listed platforms is tapped.
        UMImage shareImage = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .withMedia(shareImage)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.DINGTALK)
                .setCallback(umShareListener).open();

    }

    public void shareWithFile(Activity activity,File file){
        UMImage shareImage = new UMImage(activity, file);
        // The same file also serves as its own thumbnail.
        shareImage.setThumb(new UMImage(activity, file));
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        // The extra "SAVE_PIC" button is added to the board; the click handler saves the file for it
        // and shares to the chosen platform otherwise.
        new ShareAction(activity)
                .withMedia(shareImage)
                .addButton("保存图片", "SAVE_PIC", "umeng_socialize_ding", "umeng_socialize_ding")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.DINGTALK)
                .setShareboardclickCallback((snsPlatform, media) -> {
                    // Custom buttons arrive with a null media, so the keyword decides; any real
                    // platform gets a new ShareAction with the same image and listener.
                    if (media == null && "SAVE_PIC".equals(snsPlatform.mKeyword)) {
                        savePicture(activity, file);
                    } else {
                        new ShareAction(activity).setPlatform(media).withMedia(shareImage)
                                .setCallback(umShareListener).share();
                    }
                })
                .setCallback(umShareListener).open(config);
    }

    /**
     * insertImage copies the file into the system image store and returns its uri, or null. A
     * FileNotFoundException is swallowed and leaves uri null, so both failures end in the failure
     * toast.
     */
    private void savePicture(Activity activity, File file) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException ignored) {
        }
        Toast.makeText(App.getInstance().getApplicationContext(), uri != null ? "保存成功" : "保存失败", Toast.LENGTH_LONG).show();
    }

    public void shareWithWeb(Activity activity, String networkUrl,String title,String thumbUrl,String Description) {
        UMImage shareImage = new UMImage(activity, thumbUrl);
        UMWeb web = new UMWeb(networkUrl);
        web.setTitle(title);//标题
        web.setThumb(shareImage);  //缩略图
        web.setDescription(Description);//描述
        // Only QQ and WeChat are built-in entries; DingTalk is a custom button. It reaches the
        // click callback with the second argument, shareBoardlistener, null and keyword DINGTALK,
        // and is turned into SHARE_MEDIA.DINGTALK before share runs. The board itself gets no
        // callback, so results arrive through the listener set in share.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .addButton("钉钉", "DINGTALK", "umeng_socialize_ding", "umeng_socialize_ding")
                .setShareboardclickCallback((share_media, shareBoardlistener) ->
                        share(activity, shareBoardlistener == null && share_media.mKeyword.equals("DINGTALK") ? SHARE_MEDIA.DINGTALK : shareBoardlistener, web)).open();
    }

    /**
     * Builds a separate share for each click with the shared listener, so one UMWeb is reused
     * across platforms.
     */
    private void share(Activity activity,SHARE_MEDIA share_media, UMWeb web) {
        new ShareAction(activity).setPlatform(share_media)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }
}
