/*
 * A bottom dialog that shares a web link, set through setShareContent, to one of five targets
 * picked from a horizontal icon list. init pairs each title with an icon by index and fills the
 * adapter. A tap closes the dialog, posts an event tagged with the target, and hands the matching
 * SHARE_MEDIA to share. Umeng's ShareAction then reports the result to umShareListener, which
 * shows a toast and dismisses again.
 */
package com.welrinor.shenlun.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseDialog;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.model.bean.ShareBean;
import com.welrinor.shenlun.ui.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class TextShareDialog extends BaseDialog {
    /**
     * Link URL for the shared web page. It is read only when share runs, so setShareContent must
     * be called before the user taps a target, or the link is null.
     */
    private String mShareContent;

    public TextShareDialog(Context context) {
        super(context, "bottom");
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public TextShareDialog setShareContent(String shareContent) {
        this.mShareContent = shareContent;
        return this;
    }

    private ShareAdapter shareAdapter;
    /**
     * Backing list for the adapter. Each call to init appends five more entries, so it is filled
     * once per init.
     */
    private List<ShareBean> shareBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_text_share;
    }

    @Override
    protected void init() {
        // Titles and icons are matched by index, and the loop reads exactly five of each. Both
        // arrays must stay the same length and order, or labels and icons drift apart or the loop
        // goes out of bounds.
        String[] titles = {"微信", "朋友圈", "QQ", "QQ空间", "钉钉"};
        int[] resIds = {R.mipmap.icon_share_weixin, R.mipmap.icon_share_circle, R.mipmap.icon_share_qq, R.mipmap.icon_share_qzone,
                R.mipmap.icon_share_dingding};
        for (int i = 0; i < 5; i++) {
            ShareBean bean1 = new ShareBean();
            bean1.setTitle(titles[i]);
            bean1.setResId(resIds[i]);
            shareBeans.add(bean1);
        }
        LinearLayout cancelLay = findViewById(R.id.cancelLay);
        cancelLay.setOnClickListener((View v) -> dismiss());
        RecyclerView shareRcv = findViewById(R.id.shareRcv);
        shareRcv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        shareRcv.setAdapter(shareAdapter = new ShareAdapter(mContext, shareBeans));
        // The dialog closes before the share starts, so the share sheet is not covered.
        shareAdapter.setOnItemClickListener((ShareBean s, int position1) -> {
            dismiss();

            // The target is chosen by icon resource id, not by title or position. Each icon added
            // above needs a case here, or tapping it does nothing through the empty default.
            switch (s.getResId()) {
                case R.mipmap.icon_share_circle: {
                    // Every branch posts an Event with code 2 and a target tag before sharing, so
                    // listeners see the tap even if the share later fails or is cancelled.
                    EventBusUtils.post(new Event<>(2, "share_wxMoments"));
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
                case R.mipmap.icon_share_dingding: {
                    EventBusUtils.post(new Event<>(2, "share_dingtalk"));
                    share(SHARE_MEDIA.DINGTALK);
                }
                break;
                case R.mipmap.icon_share_qq: {
                    EventBusUtils.post(new Event<>(2, "share_qq"));
                    share(SHARE_MEDIA.QQ);
                }
                break;
                case R.mipmap.icon_share_qzone: {
                    EventBusUtils.post(new Event<>(2, "share_qzone"));
                    share(SHARE_MEDIA.QZONE);
                }
                break;
                case R.mipmap.icon_share_weixin: {
                    EventBusUtils.post(new Event<>(2, "share_wx"));
                    share(SHARE_MEDIA.WEIXIN);
                }
                break;
                default:
            }
        });
    }


    /**
     * Casts mContext to Activity, so the dialog must be built with an Activity context. The page
     * title is the app name, and the description and thumbnail are fixed.
     */
    private void share(SHARE_MEDIA share_media) {
        // Web page share: link, title, description and thumbnail icon
        new ShareAction((Activity) mContext).setPlatform(share_media)
                .withMedia(new UMWeb(mShareContent, getContext().getString(R.string.app_name),
                        "因热爱而坚持", new UMImage(mContext, R.mipmap.ic_launcher_new_white_bg)))
                .setCallback(umShareListener).share();
    }

    /**
     * The callbacks can arrive after the dialog has closed, so the toasts use the application
     * context rather than the dialog's own. Each result path calls dismiss again to cover a dialog
     * that is still showing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error text comes straight from the throwable's message, which can be null.
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(App.Companion.getInstance().getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
            dismiss();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

}
