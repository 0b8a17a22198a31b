/*
 * Bottom dialog that previews a question (view and share counts, study status, article, answer,
 * explanation, type tag, likes and an optional video frame) above a three-column grid of six share
 * targets. init fills the grid through initRv and the preview through initQsData. Tapping a target
 * dismisses the dialog, records the platform in mSHARE_media and calls screenView; the save entry
 * first asks for storage permission and then sets mSHARE_media to null. share() reads mSHARE_media
 * to either copy shareFile into public storage or hand it to ShareAction, whose result
 * umShareListener reports as a toast.
 */
package com.welrinor.shenlun.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.ShareAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.ShareBean;
import com.welrinor.shenlun.databinding.DialogShareBinding;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseBindingDialog<DialogShareBinding> {

    /**
     * Image used by both outcomes of share(): savePic copies its bytes into the public folder and
     * sharePlatform sends it as both the image and its thumbnail.
     */
    private File shareFile;
    /**
     * Frame shown in ivVideo, but only when the question has a video media entry with a non-empty
     * public URL.
     */
    private Bitmap videoScreenBitmap;
    private List<ShareBean> shareBeans = new ArrayList<>();
    private ShareAdapter shareAdapter;
    /**
     * Chosen share target; null selects the save-to-storage branch of share(), which
     * checkPermission sets explicitly before calling screenView.
     */
    private SHARE_MEDIA mSHARE_media;
    private QsBean mQsBean;
    /**
     * Only stores the bitmap and question; the views are bound and filled later in init.
     */
    public ShareDialog(Context context, Bitmap bitmap, QsBean qsBean) {
        super(context, "bottom");
        videoScreenBitmap = bitmap;
        mQsBean = qsBean;
    }

    @Override
    protected DialogShareBinding initBinding(LayoutInflater layoutInflater) {
        return DialogShareBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        initSize(-1,-1);
        mBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        initRv();
        initQsData(mQsBean);
    }

    /**
     * Whatever size a caller passes, including the -1, -1 from init, the base class receives 1, 1.
     */
    @Override
    protected void initSize(float width, float height) {
        super.initSize(1, 1);
    }

    /**
     * Copies the question into the preview; each optional text section (article, answer,
     * explanation) and the type tag is hidden along with its header when its text is empty, so an
     * article-only question shows just the material block.
     */
    private void initQsData(QsBean bean) {
        mBinding.readCountTv.setText("浏览：" + bean.getOpenCount());
        // Finished questions get the blue filled badge with a white mark and 已学习; others get the
        // grey outlined badge with a grey mark and 未学习.
        if(bean.getFinished()) {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_blue_corners);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_white);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; without this the icon has empty bounds and does not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable,null,null,null);
            mBinding.studyStatusTv.setText("已学习");
        } else {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_gray_stroke_corners_2);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable,null,null,null);
            mBinding.studyStatusTv.setText("未学习");
        }
        mBinding.articleTv.setText(bean.getTitle());
        if(TextUtils.isEmpty(bean.getArticle())) {
            mBinding.materialHeadLay.setVisibility(View.GONE);
            mBinding.materialTv.setVisibility(View.GONE);
        } else {
            mBinding.materialHeadLay.setVisibility(View.VISIBLE);
            // Article and explanation are parsed as HTML and keep their CSS colours, while the
            // answer below is set as plain text.
            mBinding.materialTv.setText(HtmlCompat.fromHtml(bean.getArticle(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        if(TextUtils.isEmpty(bean.getAnswer())) {
            mBinding.answerHeadLay.setVisibility(View.GONE);
            mBinding.answerLay.setVisibility(View.GONE);
        } else {
            mBinding.answerHeadLay.setVisibility(View.VISIBLE);
            mBinding.answerTv.setText(bean.getAnswer());
        }
        if(TextUtils.isEmpty(bean.getExplanation())) {
            mBinding.originalHeadLay.setVisibility(View.GONE);
            mBinding.originalTv.setVisibility(View.GONE);
        } else {
            mBinding.originalHeadLay.setVisibility(View.VISIBLE);
            mBinding.originalTv.setText(HtmlCompat.fromHtml(bean.getExplanation(),HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        if(!TextUtils.isEmpty(bean.getQuestionTypeName())) {
            String txs = bean.getQuestionTypeName();
            mBinding.typeTv.setVisibility(View.VISIBLE);
            mBinding.typeTv.setText(txs);
        } else {
            mBinding.typeTv.setVisibility(View.GONE);
        }
        // Like and share counts are shown as raw numbers; the heart icon is red only when the like
        // flag is set.
        mBinding.likeNumTv.setText(String.valueOf(bean.getLikeCount()));
        mBinding.likeImv.setImageResource(bean.getLike() ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);
        mBinding.shareNumTv.setText(String.valueOf(bean.getShareCount()));

        // Every shown section starts expanded, with its arrow at zero rotation.
        mBinding.materialTv.setVisibility(TextUtils.isEmpty(bean.getArticle()) ? View.GONE : View.VISIBLE);
        mBinding.mExpandImv.setRotation(0f);
        mBinding.answerLay.setVisibility(TextUtils.isEmpty(bean.getAnswer()) ? View.GONE : View.VISIBLE);
        mBinding.aExpandImv.setRotation(0f);
        mBinding.originalTv.setVisibility(TextUtils.isEmpty(bean.getExplanation()) ? View.GONE : View.VISIBLE);
        mBinding.oExpandImv.setRotation(0f);

        // Only the first media entry typed "video" counts; a null or empty media list leaves
        // videoBean null, which hides the frame.
        QsMediaBean videoBean = null;
        List<QsMediaBean> medias = bean.getMedia();
        if(CommUtils.isListNotEmpty(medias)) {
            for(QsMediaBean qsMediaBean:medias) {
                if("video".equals(qsMediaBean.getType())) {
                    videoBean = qsMediaBean;
                    break;
                }
            }
        }
        // A video entry without a public URL is treated like no video at all.
        if(videoBean!=null && !TextUtils.isEmpty(videoBean.getPublicURL())) {
            mBinding.ivVideo.setImageBitmap(videoScreenBitmap);
        } else {
            mBinding.ivVideo.setVisibility(View.GONE);
        }
    }

    private void initRv() {
        // Titles and icons are parallel arrays: index i pairs titleStrs[i] with drawableIds[i],
        // and the loop bound of 6 must match their length.
        final String[] titleStrs = new String[]{"保存图片","微信","朋友圈","QQ", "QQ空间","钉钉"};
        final int[] drawableIds = new int[]{R.mipmap.icon_share_pic, R.mipmap.icon_share_weixin, R.mipmap.icon_share_circle, R.mipmap.icon_share_qq, R.mipmap.icon_share_qzone, R.mipmap.icon_share_dingding};
        ShareBean shareBean;
        for (int i = 0; i <6; i++) {
            shareBean = new ShareBean();
            shareBean.setTitle(titleStrs[i]);
            shareBean.setResId(drawableIds[i]);
            shareBeans.add(shareBean);
        }
        // Three columns lay the six targets out in two rows of three.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvShare.setLayoutManager(linearLayoutManager);
        mBinding.rvShare.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(30), false));
        shareAdapter = new ShareAdapter(mContext, shareBeans);
        mBinding.rvShare.setAdapter(shareAdapter);
        // The dialog closes before any action runs, and the branch is picked by icon resource id
        // rather than by position, so reordering the arrays keeps each icon tied to its platform.
        shareAdapter.setOnItemClickListener((o, i1) -> {
            dismiss();
            switch (o.getResId()) {
                case R.mipmap.icon_share_circle:
                    mSHARE_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    screenView();
                    break;
                case R.mipmap.icon_share_dingding:
                    mSHARE_media = SHARE_MEDIA.DINGTALK;
                    screenView();
                    break;
                // Saving needs storage access, so this entry goes through the permission request
                // instead of setting a platform directly.
                case R.mipmap.icon_share_pic:
                    checkPermission();
                    break;
                case R.mipmap.icon_share_qq:
                    mSHARE_media = SHARE_MEDIA.QQ;
                    screenView();
                    break;
                case R.mipmap.icon_share_qzone:
                    mSHARE_media = SHARE_MEDIA.QZONE;
                    screenView();
                    break;
                case R.mipmap.icon_share_weixin:
                    mSHARE_media = SHARE_MEDIA.WEIXIN;
                    screenView();
                    break;
            }
        });
    }

    private void screenView() {
    }


    /**
     * A null platform means save to storage; any other value shares to that platform.
     */
    private void share() {
        if(mSHARE_media==null) {
            //保存到本地
            savePic();
        } else {
            sharePlatform(mSHARE_media);
        }
    }
    private void checkPermission() {
        // mContext must be an Activity for both RxPermissions and ShareAction; any other context
        // fails at this cast.
        new RxPermissions((Activity) mContext)
                .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true here only when every requested permission is
                    // granted; a single denial shows 权限不足.
                    if (aBoolean) {
                        mSHARE_media = null;
                        screenView();
                    } else {
                        showToast("权限不足");
                    }
                });
    }

    private void savePic() {
        // The target folder is yxsl directly under the external storage root; mkdir creates only
        // that last level.
        String pathDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yxsl";
        File path = new File(pathDir);
        if (!path.exists()) path.mkdir();
        // Millisecond timestamp names keep repeated saves from overwriting each other unless two
        // fall in the same millisecond.
        String name = System.currentTimeMillis() + ".jpg";
        File save = new File(path, name);
        try {
            FileInputStream is = new FileInputStream(shareFile);
            FileOutputStream os = new FileOutputStream(save);
            // Copies shareFile byte for byte through a 1 KB buffer; read returns -1 at end of
            // file, which ends the loop.
            byte[] data = new byte[1024];
            int len = 0;
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
            os.flush();
            os.close();
            is.close();
            Uri uri = Uri.fromFile(save);
            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // full media scan.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(mContext, "保存成功！", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void sharePlatform(SHARE_MEDIA share_MEDIA) {
        // The same file serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(mContext, shareFile);
        image.setThumb(new UMImage(mContext, shareFile));
        new ShareAction((Activity) mContext)
                .setPlatform(share_MEDIA)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    /**
     * Toasts use the application context from App, so they do not rely on the dialog, which was
     * dismissed before sharing began.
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
            // A throwable without a message appends the text null to the toast.
            Toast.makeText(App.getInstance().getApplicationContext(), "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(App.getInstance().getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
