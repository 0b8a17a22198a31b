/*
 * Shows one clock-in event's details, lets the user apply for it or cancel, and shares a
 * screenshot of it. init reads the event id from the launching intent and asks the view model for
 * the event. The observers in initResponse chain the rest: the event is stored in mClockInData and
 * rendered, then its task list is requested, and the first task supplies taskInfo and triggers a
 * second render with its HTML content. Sharing swaps to a share-only layout, captures the
 * container as an image, compresses it and passes it through App to ShareActivity.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.ActivityArticleClockInDetailNoBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.ArticleClockInVm;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.activity.RichTextActivity;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.Objects;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ArticleClockInDetailNoActivity extends BaseActivity<ActivityArticleClockInDetailNoBinding> {

    ArticleClockInVm articleClockInVm;
    /**
     * Set by the task-list observer; loadData renders its HTML content only once this is non-null.
     */
    ArticleClockInTask taskInfo;
    private String mId;
    /**
     * Null until the clockInInfo observer fires; loadData and queryTask return early while it is
     * null.
     */
    ClockInInfo mClockInData;

    @Override
    protected ActivityArticleClockInDetailNoBinding initBinding(LayoutInflater inflater) {
        return ActivityArticleClockInDetailNoBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        articleClockInVm = new ViewModelProvider(this).get(ArticleClockInVm.class);
        mBinding.titleBar.setTitle("打卡详情");

        mBinding.tvAgreement1.setOnClickListener(view -> RichTextActivity.start(this, "用户授权协议"));
        mBinding.ivShare.setOnClickListener(view -> dealShareEvent());

        // Relies on mClockInData having been loaded. A "notApplied" status sends an apply request
        // only while the agreement icon is selected; any other status sends a cancel request.
        mBinding.llBottom.setOnClickListener(view -> {
            if(Objects.equals(mClockInData.userStatus, "notApplied")) {
                if (mBinding.ivAgreementSelect.isSelected())
                    articleClockInVm.reqArticleEventsApply(mClockInData.id);
            } else
                articleClockInVm.reqArticleEventsApplyCancel(mClockInData.id);
        });

        // Key matches the extra written by start(); the event arrives later through the
        // clockInInfo observer.
        mId = getIntent().getStringExtra("clock_in_id");
        queryClockIn();
    }

    private void queryClockIn() {
        articleClockInVm.reqArticleEventsById(mId);
    }

    /**
     * Runs once when the event arrives and again when its tasks arrive, so the first pass may show
     * taskInfo left over from an earlier fetch or no content at all.
     */
    private void loadData() {
        if (mClockInData == null)
            return;
        mBinding.tvRequire.setText(mClockInData.requirement);

        mBinding.tvTitle.setText(mClockInData.title);
        // Each UTC timestamp is converted by DateUtil, parsed to milliseconds by TimeUtils, then
        // formatted as a Chinese year-month-day date.
        mBinding.tvNumTip.setText("开始时间：" + DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mClockInData.startTime)), "yyyy年MM月dd日")
        + "\n结束时间：" + DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mClockInData.endTime)), "yyyy年MM月dd日"));
        mBinding.tvTimeCycle.setText("浏览人数 " + mClockInData.viewCount + " 人");
        // Every entry typed "imageCover" is loaded into the same ivPic, one after another.
        for (ClockInInfo.MediaBean mediaBean : mClockInData.media) {
            if ("imageCover".equals(mediaBean.type))
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
        }

        // 协议部分
        mBinding.ivAgreementSelect.setSelected(true);
        // Each tap flips the selection and sets tvState's enabled state to match it; the apply
        // branch of the bottom-bar click reads this selection.
        mBinding.ivAgreementSelect.setOnClickListener(v -> {
            mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected());
            mBinding.tvState.setEnabled(mBinding.ivAgreementSelect.isSelected());
        });

        // Every load shows the bottom bar; dealLayoutByShare(true) hides it for sharing.
        mBinding.llBottom.setVisibility(View.VISIBLE);
        if (taskInfo != null) {
            RichText.fromHtml(taskInfo.content)
                    .into(mBinding.tvContent);
        }
    }

    /**
     * true hides the bottom bar, title bar and requirement views and shows the share header,
     * footer and QR code; false reverses every one of them.
     */
    public void dealLayoutByShare(boolean isShared) {
        mBinding.llBottom.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.titleBar.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.llRequire.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.tvRequire.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShared ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShared ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShared ? View.VISIBLE : View.GONE);
    }

    boolean screening;
    /**
     * Resetting the flag allows a new capture on each share tap, while the listener's check makes
     * sure only one capture runs per tap.
     */
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        // Waiting for the next layout pass means the screenshot is taken after the share-only
        // layout has been applied.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening)
                    return;
                screening = true;
                // 转截图文件 压缩
                File file = FileUtils.getFileByView(mBinding.llContains);
                // Compressed output goes to a luban_images folder under the external cache
                // directory, which is created if it is absent.
                String filePath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File path = new File(filePath);
                if (!path.exists()) {
                    path.mkdirs();
                }
                // ignoreBy(1) sets Luban's size threshold at 1 KB. The filter skips empty names
                // and .gif files. If compression fails, the uncompressed screenshot is shared
                // instead.
                Luban.with(getBaseContext())
                        .load(file)
                        .ignoreBy(1)
                        .setTargetDir(filePath)
                        .filter(name -> !(TextUtils.isEmpty(name) || name.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File compressFile) {
                                dismissLoading();
                                App.setShareFile(compressFile);
                                ShareActivity.start(ArticleClockInDetailNoActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(ArticleClockInDetailNoActivity.this);
                            }
                        }).launch();
            }
        });
    }

    /**
     * Needs the event id, so it is called only from the clockInInfo observer, after mClockInData
     * has been set.
     */
    private void queryTask() {
        if (mClockInData == null)
            return;
        articleClockInVm.reqArticleEventsTask(mClockInData.id);
    }

    @Override
    protected void initResponse() {
        // Each applyResult emission shows a toast and fetches the event again, which re-renders
        // the page and then the tasks.
        articleClockInVm.applyResult.observe(this, baseResEntity -> {
            ToastUtils.showToast(this, "操作成功");
            queryClockIn();
        });
        articleClockInVm.clockInTaskList.observe(this, clockInTasks -> {
            // Only the first task is used. An empty list leaves the content unrendered.
            if (clockInTasks.isEmpty())
                return;
            taskInfo = clockInTasks.get(0);
            loadData();
        });
        // Renders first, then requests tasks; their observer renders again once taskInfo is set.
        articleClockInVm.clockInInfo.observe(this, clockInInfo -> {
            mClockInData = clockInInfo;
            loadData();
            queryTask();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also forwarded to UMShareAPI so it can handle share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 brings back the normal layout.
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Puts eventId under "clock_in_id", the key that init reads.
     */
    public static void start(Context context, String eventId) {
        Intent intent = new Intent(context, ArticleClockInDetailNoActivity.class);
        intent.putExtra("clock_in_id", eventId);
        context.startActivity(intent);
    }
}
