// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), not the library. open()
// shows the share board as a list dialog of the display list and the added buttons; a choice
// goes to the board callback, or else shares to that platform. share() tells the listener
// onStart, then (posted) onError: the platform app is not installed, or, when it is, the
// stand-in cannot hand content to it. Nothing is ever reported as shared and nothing leaves the
// device.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity mActivity;
    private final List<SnsPlatform> mBoard = new ArrayList<>();
    private final List<SnsPlatform> mButtons = new ArrayList<>();
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mBoard.clear();
        for (SHARE_MEDIA media : platforms) {
            SnsPlatform item = new SnsPlatform();
            item.mKeyword = media.name();
            item.mShowWord = media.getShowWord();
            item.mPlatform = media;
            mBoard.add(item);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform item = new SnsPlatform();
        item.mShowWord = showWord;
        item.mKeyword = keyword;
        item.mIcon = icon;
        item.mGrayIcon = grayIcon;
        mButtons.add(item);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        final List<SnsPlatform> entries = new ArrayList<>(mBoard);
        entries.addAll(mButtons);
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        new AlertDialog.Builder(mActivity)
                .setItems(labels, (dialog, which) -> {
                    SnsPlatform chosen = entries.get(which);
                    if (mBoardListener != null) {
                        mBoardListener.onclick(chosen, chosen.mPlatform);
                    } else if (chosen.mPlatform != null) {
                        setPlatform(chosen.mPlatform).share();
                    }
                })
                .show();
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        if (mListener == null) {
            return;
        }
        mListener.onStart(platform);
        final Throwable error;
        if (platform == null) {
            error = new Throwable("没有选择分享平台");
        } else if (mMedia == null) {
            error = new Throwable("没有分享内容");
        } else if (!isInstalled(platform.getPackageName())) {
            error = new Throwable("没有安装" + platform.getShowWord());
        } else {
            error = new Throwable("分享不可用：本机分享组件无法把内容交给" + platform.getShowWord());
        }
        new Handler(Looper.getMainLooper()).post(() -> mListener.onError(platform, error));
    }

    private boolean isInstalled(String packageName) {
        try {
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
