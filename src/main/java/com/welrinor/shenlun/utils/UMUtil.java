/*
 * Opens the Umeng share board for a bitmap, an image file or a web link, each with its own list of
 * target platforms, and sends every share result to one listener that shows a long toast. For
 * files, the board adds a custom save button that inserts the image into the system gallery. For
 * web links, it adds a DingTalk button whose click is mapped to the DingTalk platform before
 * sharing.
 */
package com.welrinor.shenlun.utils;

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

/**
 * Desc 友盟分享工具类
 */
public class UMUtil {
	/**
	 * 分享结果监听
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(App.getInstance().getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(App.getInstance().getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(App.getInstance().getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();

		}

		// Nothing is shown when a share starts; only a result, an error or a cancel gives
		// feedback.
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}
	};

	/**
	 * 分享Bitmap
	 *
	 * @param bitmap
	 */
	public void shareWithBitmap(Activity activity, Bitmap bitmap) {
		UMImage image = new UMImage(activity, bitmap);
		new ShareAction(activity).withMedia(image)
				.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.DINGTALK)
				.setCallback(umShareListener).open();
	}

	/**
	 * 分享文件
	 *
	 * @param file 文件
	 */
	public void shareWithFile(Activity activity, File file) {
		UMImage image = new UMImage(activity, file);
		//缩略图
		UMImage thumb = new UMImage(activity, file);
		// The same file serves as both the shared image and its thumbnail.
		image.setThumb(thumb);
		ShareBoardConfig config = new ShareBoardConfig();
		// The circular item background applies only to this board, because the config is passed to
		// open(config).
		config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);

		new ShareAction(activity).withMedia(image)
				.addButton("保存图片", "SAVE_PIC", "umeng_socialize_ding", "umeng_socialize_ding")
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.DINGTALK)
				.setShareboardclickCallback((platform, media) -> {
					// A click on a custom button arrives with a null media, and the SAVE_PIC
					// keyword set in addButton identifies the save button; any other click shares
					// the image to the chosen platform.
					if (media == null && "SAVE_PIC".equals(platform.mKeyword)) {
						savePicture(activity, file);
					} else {
						new ShareAction(activity).setPlatform(media).withMedia(image)
								.setCallback(umShareListener).share();
					}
				})
				.setCallback(umShareListener)
				.open(config);
	}

	private void savePicture(Activity activity, File file) {
		String uri = null;
		try {
			// insertImage returns the new content URI as a string, or null on failure; a missing
			// file throws FileNotFoundException, which leaves uri null and so is also reported as
			// a failure.
			uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
		} catch (FileNotFoundException ignored) {
		}
		Toast.makeText(App.getInstance().getApplicationContext(), uri != null ? "保存成功" : "保存失败", Toast.LENGTH_LONG).show();
	}


	/**
	 * 分享网页（QQ、微信、钉钉）
	 *
	 * @param url
	 * @param title
	 * @param iconUrl
	 * @param description
	 */
	public void shareWithWeb(Activity activity, String url, String title, String iconUrl, String description) {
		UMImage image = new UMImage(activity, iconUrl);//网络图片
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(image);  //缩略图
		web.setDescription(description);//描述

		new ShareAction(activity)
				.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
				.addButton("钉钉", "DINGTALK", "umeng_socialize_ding", "umeng_socialize_ding")
				.setShareboardclickCallback((platform, media) -> {
					// Custom buttons give a null media, so the DINGTALK keyword is turned into
					// SHARE_MEDIA.DINGTALK, while a QQ or WeChat click passes its platform through
					// unchanged.
					if (media == null) {
						if (platform.mKeyword.equals("DINGTALK")) {
							media = SHARE_MEDIA.DINGTALK;
						}
					}
					share(activity, media, web);
				})
				.open();
	}

	private void share(Activity activity, SHARE_MEDIA share_media, UMWeb web) {
		new ShareAction(activity).setPlatform(share_media)
				.setCallback(umShareListener)
				.withMedia(web)
				.share();
	}
}
