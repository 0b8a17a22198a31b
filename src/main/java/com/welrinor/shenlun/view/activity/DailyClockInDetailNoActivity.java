/*
 * Shows one clock-in event loaded by the id passed to start(), and offers reminder booking, free
 * sign-up or cancellation, or paid sign-up depending on the event's status and type. init asks
 * DailyClockInVm for the event; the clockInInfo observer stores the reply in mClockInData and
 * calls loadData, which rebuilds the bottom bar. Every successful apply, cancel, book or payment
 * result calls queryClockIn again, so the screen always redraws from fresh server data. Sharing
 * switches the layout to a share mode, captures llContains as an image after the next layout pass,
 * compresses it, stores it in App.shareFile and opens ShareActivity.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.ActivityDailyClockInDetailNoBinding;
import com.welrinor.shenlun.utils.EventPayUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.ClockInRuleDialog;
import com.welrinor.shenlun.widgets.SucceedDialog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DailyClockInDetailNoActivity extends BaseActivity<ActivityDailyClockInDetailNoBinding> {

    /**
     * Read from the "clock_in_id" extra in init and passed unchanged to the view model on every
     * refresh.
     */
    private String mClockInId;

    DailyClockInVm dailyClockInVm;

    /**
     * Latest event from the view model; click listeners read it when clicked, so they always see
     * the newest refresh.
     */
    ClockInInfo mClockInData;

    /**
     * Set by the layout callback so one share tap captures at most one screenshot.
     */
    boolean screening = false;

    /**
     * Bottom bar visibility saved on entering share mode and restored on leaving it; it may be
     * GONE for ended or already-paid events.
     */
    private int mBottomVisibility = View.VISIBLE;

    @Override
    protected ActivityDailyClockInDetailNoBinding initBinding(LayoutInflater inflater) {
        return ActivityDailyClockInDetailNoBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        mClockInId = getIntent().getStringExtra("clock_in_id");
        mBinding.titleBar.setTitle("打卡详情");
        mBinding.titleBar.setImgrMenuImage(R.drawable.svg_rule_blue).showImgrMenu(true)
                .setImgrMenuListener(v -> showRule());
        mBinding.tvAgreement1.setOnClickListener(v -> RichTextActivity.start(DailyClockInDetailNoActivity.this, "用户授权协议"));
        mBinding.ivShare.setOnClickListener(v -> dealShareEvent());
        // Only starts the request; the screen fills in later when the clockInInfo observer in
        // initResponse fires.
        queryClockIn();
    }

    private void showRule() {
        new ClockInRuleDialog(this).show();
    }

    private void loadData() {
        mBinding.tvTitle.setText(mClockInData.title);
        mBinding.tvNumTip.setText(
                String.format("已报%d·满%d人开始打卡", mClockInData.userCount,
                        mClockInData.seatCount));
        mBinding.tvTimeCycle.setText("打卡周期" + mClockInData.durationDays + "天");
        // Every media item of type imageCover is loaded into the same ivPic; other media types are
        // ignored.
        for (ClockInInfo.MediaBean mediaBean : mClockInData.media) {
            if ("imageCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }
        mBinding.tvContent.setText(mClockInData.content);
        mBinding.tvRequire.setText(mClockInData.requirement);
        mBinding.tvType.setText(getTypeDesc(mClockInData.type));

        // Three display modes: "ordering" shows only the reminder toggle, "applying" shows the
        // sign-up area, any other status hides the bottom bar.
        if (mClockInData.status.equals("ordering")) {
            mBinding.layoutAgreement.setVisibility(View.GONE);
            mBinding.llApply.setVisibility(View.GONE);
            mBinding.tvBook.setVisibility(View.VISIBLE);
            mBinding.tvBook.setText(mClockInData.isNoticeOn ? "取消提醒" : "设置提醒");
            // The button text and action both come from isNoticeOn; after booking or cancelling,
            // the observers re-query and loadData swaps the text.
            mBinding.tvBook.setOnClickListener(v -> {
                if (mClockInData.isNoticeOn) {
                    dailyClockInVm.reqDailyEventsBookCancel(mClockInData.id);
                } else {
                    dailyClockInVm.reqDailyEventsBook(mClockInData.id);
                }
            });
        } else if (mClockInData.status.equals("applying")) {
            mBinding.layoutAgreement.setVisibility(View.VISIBLE);
            // The agreement box starts checked on each load, and toggling it enables or disables
            // tvApply, so sign-up needs the agreement accepted.
            mBinding.ivAgreementSelect.setSelected(true);
            mBinding.ivAgreementSelect.setOnClickListener(v ->{
                mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected());
                mBinding.tvApply.setEnabled(mBinding.ivAgreementSelect.isSelected());
            });
            mBinding.tvBook.setVisibility(View.GONE);
            mBinding.llApply.setVisibility(View.VISIBLE);
            // Types other than these three get no price, text or listener set here.
            switch (mClockInData.type) {
                case "free":
                    mBinding.tvPrice.setText("¥0");
                    // An already applied user of a free event sees only the cancel button in place
                    // of the sign-up area.
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.layoutAgreement.setVisibility(View.GONE);
                        mBinding.llApply.setVisibility(View.GONE);
                        mBinding.tvApplyCancel.setVisibility(View.VISIBLE);
                        mBinding.tvApplyCancel.setOnClickListener(v -> dailyClockInVm.reqDailyEventsApplyCancel(mClockInData.id));
                    } else {
                        mBinding.tvApplyCancel.setVisibility(View.GONE);
                        mBinding.tvApply.setVisibility(View.VISIBLE);
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(v -> dailyClockInVm.reqDailyEventsApply(mClockInData.id));
                    }
                    break;
                case "prePay":
                    mBinding.tvPrice.setText(String.format("¥%s", mClockInData.price));
                    // Paid events offer no cancellation: once applied, the whole bottom bar is
                    // hidden.
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.llBottom.setVisibility(View.GONE);
                    } else {
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(v -> {
                            // Payment is left to EventPayUtil; its outcome arrives later as event
                            // code 1 in dealWithEvent.
                            EventPayUtil.getInstance().showPayDialog(mClockInData);
                        });
                    }
                    break;
                case "payReturn":
                    // Same flow as prePay; only the price label text differs.
                    mBinding.tvPriceLabel.setText("契约金：");
                    mBinding.tvPrice.setText(String.format("¥%s", mClockInData.price));
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.llBottom.setVisibility(View.GONE);
                    } else {
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(v -> {
                            EventPayUtil.getInstance().showPayDialog(mClockInData);
                        });
                    }
                    break;
            }
        } else {
            //结束 或其他状态都只需要显示状态，不需要显示底部报名
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mClockInId);
    }

    /**
     * Hides the controls and shows the share header, footer and QR code (isShare true), or
     * reverses this (false).
     */
    public void dealLayoutByShare(boolean isShare) {
        // Visibility is saved only while the title bar is visible, i.e. when leaving normal mode;
        // a second share call would otherwise save GONE. Example: bottom VISIBLE, share(true)
        // saves VISIBLE, share(true) again skips, share(false) restores VISIBLE.
        if (isShare && mBinding.titleBar.getVisibility() == View.VISIBLE) {
            mBottomVisibility = mBinding.llBottom.getVisibility();
        }
        mBinding.llBottom.setVisibility(isShare ? View.GONE : mBottomVisibility);
        mBinding.titleBar.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llRequire.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.tvRequire.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);
    }

    private void dealShareEvent() {
        // Cleared before each tap so the new layout callback may capture.
        screening = false;
        dealLayoutByShare(true);
        // Visibility changes apply only after the next layout pass, so the capture waits for it to
        // get the share layout.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layout passes don't capture again.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                File screenFile = FileUtils.getFileByView(mBinding.llContains);
                String saveCompressFilePath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File dir = new File(saveCompressFilePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(screenFile);
                // The tiny ignoreBy threshold sends nearly every capture through compression; the
                // filter skips empty paths and GIF files.
                builder.ignoreBy(1).setTargetDir(saveCompressFilePath)
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                App.shareFile = file;
                                ShareActivity.start(DailyClockInDetailNoActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // On compression failure the uncompressed screenshot is shared
                                // instead, so sharing still opens.
                                App.shareFile = screenFile;
                                ShareActivity.start(DailyClockInDetailNoActivity.this);
                            }
                        }).launch();
            }
        });
    }

    /**
     * Maps the event type to its fee rules text shown in tvType; an unknown type gets a dash
     * placeholder.
     */
    private String getTypeDesc(String type) {
        if (type.equals("free")) {
            return "参加打卡无需缴纳相关费用，但必须按要求进行打卡，缺席一定天数将取消打卡资格。";
        } else if (type.equals("payReturn")) {
            return "参加打卡需缴纳契约金，根据打卡任务进行打卡，如在限定时间内完成打卡的，将原路返还契约金；如不能完成打卡的，将没收契约金。";
        } else if (type.equals("prePay")) {
            return "参加打卡需直接缴纳相关费用，并按要求进行打卡，无论最终是否完成打卡，所收费用都不退费。";
        }
        return "----";
    }

    @Override
    protected void initResponse() {
        // On successful sign-up, shows the success dialog and re-queries so loadData swaps in the
        // applied state.
        dailyClockInVm.applyResult.observe(this, b -> {
            if (b) {
                new SucceedDialog(DailyClockInDetailNoActivity.this, "你已经报名成功！\n记得准时参加打卡哦").show();
                queryClockIn();
            }
        });
        dailyClockInVm.cancelApplyResult.observe(this, b -> {
            if (b) {
                queryClockIn();
            }
        });
        // Each reply replaces mClockInData and redraws the whole screen from it.
        dailyClockInVm.clockInInfo.observe(this, clockInInfo -> {
            mClockInData = clockInInfo;
            loadData();
        });
        // Re-queries so the button flips to the cancel-reminder text, then shows a confirmation.
        dailyClockInVm.bookResult.observe(this, b -> {
            if (b) {
                queryClockIn();
                new SucceedDialog(DailyClockInDetailNoActivity.this, "预约成功").show();
            }
        });
        dailyClockInVm.cancelBookResult.observe(this, b -> {
            if (b) {
                queryClockIn();
            }
        });
    }

    @Override
    protected <T> void dealWithEvent(int msgCode, T msg) {
        super.dealWithEvent(msgCode, msg);
        // Code 1 carries a Boolean payment outcome from the pay dialog: success refreshes and
        // confirms sign-up, failure shows a toast; other codes are left to the superclass.
        switch (msgCode) {
            case 1:
                if ((Boolean) msg) {
                    queryClockIn();
                    new SucceedDialog(this, "你已经报名成功！\n记得准时参加打卡哦").show();
                } else {
                    ToastUtils.showToast(this, "支付失败!");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share library so its share callbacks finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1001 marks the return from sharing, so the normal layout is restored.
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Entry point that puts the id under the same key init reads.
     */
    public static void start(Context context, String clockInId) {
        Intent intent = new Intent(context, DailyClockInDetailNoActivity.class);
        intent.putExtra("clock_in_id", clockInId);
        context.startActivity(intent);
    }
}
