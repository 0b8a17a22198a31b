/*
 * Shows the image held in App's shared file and offers six targets in a horizontal row: save it to
 * the system gallery after a storage-permission check, or send it to a platform through Umeng's
 * ShareAction. The caller must set the shared file before calling start, otherwise init shows a
 * toast and closes at once. Every share outcome and the cancel button go through back(), which
 * finishes with RESULT_OK. Because start uses startActivityForResult with REQUEST_CODE, the
 * calling activity can match the result in its onActivityResult.
 */
package com.welrinor.shenlun.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityShareBinding;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.model.bean.ShareBean;
import com.welrinor.shenlun.ui.adapter.ShareAdapter;
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {
    /**
     * Passed by start and matched by the caller's onActivityResult to tell this screen's result
     * apart from others.
     */
    public static final int REQUEST_CODE = 1001;
    private List<ShareBean> shareBeans = new ArrayList<>();
    private ShareAdapter shareAdapter;

    @Override
    protected ActivityShareBinding initBinding(LayoutInflater inflater) {
        return ActivityShareBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, (Color.parseColor("#ee4d4d4d")));
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is needed for the
     * caller to receive REQUEST_CODE back.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initResponse() {
    }

    @Override
    protected void init() {
        mBinding.layCancel.setOnClickListener(view -> back());
        // The image to share must be set on App before start; without it the screen toasts,
        // finishes, and returns before the list or image is set up.
        if (App.Companion.getShareFile() == null) {
            showToast("图片生成失败!");
            back();
            return;
        }
        initRv();

        // The decoded bitmap serves only as a check that the file decodes; Glide then loads the
        // image again from the same path.
        Bitmap bitmap = BitmapFactory.decodeFile(App.Companion.getShareFile().getAbsolutePath());
        if (bitmap != null) {
            GlideUtils.loadImage(this, App.Companion.getShareFile().getAbsolutePath(), mBinding.ivScreen, false, 0);
        }
    }


    private void initRv() {
        // titles and resIds are parallel arrays, so index i pairs a label with its icon; the loop
        // bound of 6 matches both lengths.
        String[] titles = {"保存图片", "微信", "朋友圈", "QQ", "QQ空间", "钉钉"};
        int[] resIds = {R.mipmap.icon_share_pic, R.mipmap.icon_share_weixin, R.mipmap.icon_share_circle
                , R.mipmap.icon_share_qq, R.mipmap.icon_share_qzone, R.mipmap.icon_share_dingding};

        for (int i = 0; i < 6; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(titles[i]);
            shareBean.setResId(resIds[i]);
            shareBeans.add(shareBean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvShare.setLayoutManager(linearLayoutManager);
        shareAdapter = new ShareAdapter(this, shareBeans);
        mBinding.rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((shareBean, position) -> {
            // Dispatch is by icon resource id rather than position, so reordering the arrays keeps
            // each tile's action; each case posts an Event with code 2 and a tag before acting.
            switch (shareBean.getResId()) {
                case R.mipmap.icon_share_circle://朋友圈
                    EventBusUtils.post(new Event<>(2, "share_wxMoments"));
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.mipmap.icon_share_dingding://钉钉
                    EventBusUtils.post(new Event<>(2, "share_dingtalk"));
                    share(SHARE_MEDIA.DINGTALK);
                    break;
                case R.mipmap.icon_share_pic://保存图片
                    EventBusUtils.post(new Event<>(2, "share_image"));
                    checkPermission();
                    break;
                case R.mipmap.icon_share_qq://qq
                    EventBusUtils.post(new Event<>(2, "share_qq"));
                    share(SHARE_MEDIA.QQ);
                    break;
                case R.mipmap.icon_share_qzone://QQ空间
                    EventBusUtils.post(new Event<>(2, "share_qzone"));
                    share(SHARE_MEDIA.QZONE);
                    break;
                case R.mipmap.icon_share_weixin://微信
                    EventBusUtils.post(new Event<>(2, "share_wx"));
                    share(SHARE_MEDIA.WEIXIN);
                    break;
            }
        });
    }


    private void checkPermission() {
        // When write permission is already granted the image is saved at once; otherwise the
        // dialog asks for write and read together and its callback saves or toasts.
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePic();
        } else
            new PermissionApplyDialog().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setOnPermissionApplyListener(granted -> {
                        if (granted) savePic();
                        else showToast("权限不足");
                        // The listener's callback type requires a return value, and null is
                        // returned here.
                        return null;
                    }).show(getSupportFragmentManager());
    }

    /**
     * Every outcome except onStart shows a long toast through the application context and then
     * calls back(), so the screen closes with RESULT_OK whether the share succeeded, failed or was
     * cancelled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
            back();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            back();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
            back();
        }
    };

    /**
     * 分享图片到指定平台
     */
    private void share(SHARE_MEDIA share_media) {
        // The same file supplies both the main image and its thumbnail, as two separate UMImage
        // objects.
        UMImage image = new UMImage(this, App.Companion.getShareFile());

        UMImage thumb = new UMImage(this, App.Companion.getShareFile());
        image.setThumb(thumb);

        // The action is bound to this activity and reports its outcome to umShareListener.
        new ShareAction(this).setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 保存图片
     */
    private void savePic() {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "yxsl";
        File file = new File(savePath);
        if (!file.exists()) file.mkdir();
        // The name is the current epoch milliseconds plus ".jpg" and is passed as the gallery
        // title.
        String fileName = System.currentTimeMillis() + ".jpg";
        save2Gallery(App.Companion.getShareFile(), fileName);
        Toast.makeText(ShareActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存图片到系统相册和更新图库
     */
    public void save2Gallery(File file, String imageName) {
        try {
            // insertImage copies the file into the system image store under imageName with no
            // description; FileNotFoundException is caught and shown as a toast.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), imageName, null);
        } catch (FileNotFoundException e) {
            showToast("保存失败");
            e.printStackTrace();
        }
        //发送广播更新图库
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * The result is always RESULT_OK with an empty Intent, so the caller cannot tell success from
     * cancel.
     */
    private void back() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
