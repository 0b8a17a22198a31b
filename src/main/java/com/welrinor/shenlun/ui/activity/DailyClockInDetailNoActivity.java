/*
 * Shows the details of one clock-in event, whose id comes in the launching intent, and lets the
 * user sign up, pay, set or cancel a reminder, or share a screenshot. init asks the view model for
 * the event. The clockInInfo observer then stores it in mClockInData and calls loadData, which
 * rebuilds the bottom bar from the event's status, type and userStatus. Each successful apply,
 * cancel, book or payment result queries the event again, so the screen is always redrawn from
 * fresh data. Sharing hides the action bars, waits for a layout pass, captures and compresses the
 * content view, then opens ShareActivity; onActivityResult restores the layout.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.databinding.ActivityDailyClockInDetailNoBinding;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.ui.dialog.ClockInApplySuccessDialog;
import com.welrinor.shenlun.widgets.ClockInRuleDialog;
import com.welrinor.shenlun.widgets.SucceedDialog;
import com.welrinor.shenlun.util.EventPayUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DailyClockInDetailNoActivity extends BaseActivity<ActivityDailyClockInDetailNoBinding> {

    /**
     * Event id read from the "clock_in_id" extra that start() puts in the intent; it is null if
     * the activity was launched without that extra.
     */
    private String mClockInId;
    DailyClockInVm dailyClockInVm;
    /**
     * Latest event from the view model. It stays null until the clockInInfo observer first fires,
     * and loadData and every click listener it installs read it.
     */
    ClockInInfo mClockInData;

    @Override
    protected ActivityDailyClockInDetailNoBinding initBinding(LayoutInflater inflater) {
        return ActivityDailyClockInDetailNoBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        // Must be read before queryClockIn at the end of init, which sends this id to the view
        // model.
        mClockInId = getIntent().getStringExtra("clock_in_id");
        mBinding.titleBar.setTitle("打卡详情");
        mBinding.titleBar.setImageAResource(R.drawable.svg_rule_blue).showImgMenuA(true)
                .setImgMenuAListener(view -> showRule());
        mBinding.tvAgreement1.setOnClickListener(v -> {
            RichTextActivity.start(this, "用户授权协议");
        });
        mBinding.ivShare.setOnClickListener(v -> {
            dealShareEvent();
        });
        queryClockIn();
    }

    private void showRule() {

        new ClockInRuleDialog(this).show();
    }

    /**
     * Expects mClockInData, its status, and for "applying" also type and userStatus, to be
     * non-null, because equals is called on them. Example: status "applying", type "free" and
     * userStatus "applied" hide the agreement and apply rows and show only the cancel button.
     * Every media item of type "imageCover" is loaded into the same ImageView.
     */
    private void loadData() {
        mBinding.tvTitle.setText(mClockInData.title);
        mBinding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡", mClockInData.userCount, mClockInData.seatCount));
        mBinding.tvTimeCycle.setText("打卡周期"+mClockInData.durationDays+"天");
        for (ClockInInfo.MediaBean mediaBean : mClockInData.media) {
            if ("imageCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }
        mBinding.tvContent.setText(mClockInData.content);
        mBinding.tvRequire.setText(mClockInData.requirement);
        mBinding.tvType.setText(getTypeDesc(mClockInData.type));
        // "ordering" shows only the reminder button. Its text and its action both follow
        // isNoticeOn, so a tap cancels a reminder that is set and sets one that is not.
        if (mClockInData.status.equals("ordering")) {
            mBinding.layoutAgreement.setVisibility(View.GONE);
            mBinding.llApply.setVisibility(View.GONE);
            mBinding.tvBook.setVisibility(View.VISIBLE);
            mBinding.tvBook.setText(mClockInData.isNoticeOn ? "取消提醒" : "设置提醒");
            mBinding.tvBook.setOnClickListener(v -> {
                if (mClockInData.isNoticeOn){
                    dailyClockInVm.reqDailyEventsBookCancel(mClockInData.id);
                }else {
                    dailyClockInVm.reqDailyEventsBook(mClockInData.id);
                }

            });

        } else if (mClockInData.status.equals("applying")) {
            mBinding.layoutAgreement.setVisibility(View.VISIBLE);
            // The agreement box starts ticked. Each tap flips it and enables tvApply only while it
            // is ticked.
            mBinding.ivAgreementSelect.setSelected(true);
            mBinding.ivAgreementSelect.setOnClickListener(v -> {
                mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected());
                mBinding.tvApply.setEnabled(mBinding.ivAgreementSelect.isSelected());
            });
            mBinding.tvBook.setVisibility(View.GONE);
            mBinding.llApply.setVisibility(View.VISIBLE);
            // A type matching none of these cases leaves the price and apply button as the layout
            // defines them.
            switch (mClockInData.type) {
                case "free":
                    mBinding.tvPrice.setText("¥0");
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.layoutAgreement.setVisibility(View.GONE);
                        mBinding.llApply.setVisibility(View.GONE);
                        mBinding.tvApplyCancel.setVisibility(View.VISIBLE);
                        mBinding.tvApplyCancel.setOnClickListener(view -> {
                            dailyClockInVm.reqDailyEventsApplyCancel(mClockInData.id);
                        });
                    }else{
                        mBinding.tvApplyCancel.setVisibility(View.GONE);
                        mBinding.tvApply.setVisibility(View.VISIBLE);
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(view -> {
                            dailyClockInVm.reqDailyEventsApply(mClockInData.id);
                        });
                    }
                    break;
                case "prePay":
                    mBinding.tvPrice.setText(String.format("¥%s", mClockInData.price));
                    // For paid types a user who has already applied gets no bottom bar at all,
                    // unlike "free", which offers a cancel button.
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.llBottom.setVisibility(View.GONE);
                    }else{
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(view -> {
                            EventPayUtil.getInstance().showPayDialog(mClockInData);
                        });
                    }
                    break;
                case "payReturn":
                    mBinding.tvPriceLabel.setText("契约金：");
                    mBinding.tvPrice.setText(String.format("¥%s", mClockInData.price));
                    if (mClockInData.userStatus.equals("applied")) {
                        mBinding.llBottom.setVisibility(View.GONE);
                    }else{
                        mBinding.tvApply.setText("立即报名");
                        mBinding.tvApply.setOnClickListener(view -> {
                            EventPayUtil.getInstance().showPayDialog(mClockInData);
                        });
                    }
                    break;
            }
        } else {
            // Any other status, including ones with no action, hides the whole bottom bar.
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mClockInId);
    }

    /**
     * 分享时，显示和隐藏相关布局
     */
    public void dealLayoutByShare(boolean flag) {
        // Saves the bottom bar's visibility only while the title bar is still visible, that is,
        // before share mode is on. A second call with true then cannot overwrite the saved value
        // with GONE. Example: a bar hidden because the user already applied comes back as GONE
        // after sharing.
        if (flag && mBinding.titleBar.getVisibility() == View.VISIBLE) {
            mBottomVisibility = mBinding.llBottom.getVisibility();
        }
        mBinding.llBottom.setVisibility(flag ? View.GONE : mBottomVisibility);
        mBinding.titleBar.setVisibility(flag ? View.GONE : View.VISIBLE);
        mBinding.llRequire.setVisibility(flag ? View.GONE : View.VISIBLE);
        mBinding.tvRequire.setVisibility(flag ? View.GONE : View.VISIBLE);

        mBinding.llShareBottom.setVisibility(flag ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(flag ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(flag?View.VISIBLE:View.GONE);
    }

    /**
     * Bottom bar visibility from before the share layout was applied.
     */
    private int mBottomVisibility = View.VISIBLE;

    /**
     * Makes sure the screenshot is taken at most once per share request. dealShareEvent resets it
     * before each request.
     */
    boolean screening = false;

    /**
     * 处理分享事件
     */
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        ViewTreeObserver vto = mBinding.llContains.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not capture and
                // share again.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) return;
                screening = true;
                // Runs after the layout pass that applied the share layout, so the capture shows
                // the share header and QR code instead of the action bars.
                File file = FileUtils.getFileByView(mBinding.llContains);
                String targetDir = getExternalCacheDir().getAbsolutePath() + "/" + "luban_images";
                File tempFileDir = new File(targetDir);
                if (!tempFileDir.exists()) {
                    tempFileDir.mkdirs();
                }

                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(file);
                // The filter passes only non-empty paths that do not end in ".gif", in any letter
                // case.
                builder.ignoreBy(1)
                        .setTargetDir(targetDir)
                        .filter(s -> (!TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Both success and failure open the share screen. On success the
                                // compressed file is stored for sharing.
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(DailyClockInDetailNoActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // Here file is the uncompressed capture from the enclosing method,
                                // so a failed compression still shares the raw screenshot.
                                App.setShareFile(file);
                                ShareActivity.start(DailyClockInDetailNoActivity.this);
                            }
                        })
                        .launch();
            }
        });
    }

    /**
     * Maps the three known types to their fee descriptions; any other value gives "----". A null
     * type throws, because equals is called on it.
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

    /**
     * 响应
     */
    @Override
    protected void initResponse() {
        // Each result LiveData reacts only to true, and every true reload re-fetches the event so
        // the bottom bar matches the new server state.
        dailyClockInVm.applyResult.observe(this, aBoolean -> {
            if (aBoolean){
                new SucceedDialog(this,"你已经报名成功！\n记得准时参加打卡哦").show();
                queryClockIn();
            }
        });
        dailyClockInVm.cancelApplyResult.observe(this, aBoolean -> {
            if (aBoolean){
                queryClockIn();
            }
        });
        // Each load replaces mClockInData and reruns loadData. That re-registers the click
        // listeners, and setOnClickListener replaces the earlier ones, so they do not stack.
        dailyClockInVm.clockInInfo.observe(this, clockInInfo -> {
            this.mClockInData = clockInInfo;
            loadData();
        });
        dailyClockInVm.bookResult.observe(this, aBoolean -> {
            if (aBoolean){
                queryClockIn();
                // The reload is only requested here and finishes later, so the dialog appears
                // before the refreshed data arrives.
                new SucceedDialog(DailyClockInDetailNoActivity.this,"预约成功").show();
            }
        });
        dailyClockInVm.cancelBookResult.observe(this, aBoolean -> {
            if (aBoolean){
                queryClockIn();
            }
        });
    }

    @Override
    protected <T> void dealWithEvent(int eventType, T data) {
        // The base class handles the event first, and only type 1 is handled here; other types are
        // ignored.
        super.dealWithEvent(eventType, data);
        switch (eventType){
            // payment result
            case 1:
                // Type 1 must carry a Boolean, because the cast would fail on other data. True
                // reloads the event and shows the apply-success dialog for this id; false only
                // shows a toast.
                if ((Boolean) data){
                    queryClockIn();
                    ClockInApplySuccessDialog.Companion.getInstance(mClockInId).show(getSupportFragmentManager());
                }else {
                    ToastUtils.showToast(this,"支付失败!");
                }
                break;
        }
    }

    /**
     * 分享时回调处理事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can finish its own callbacks, whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Leaves share mode only when the result carries ShareActivity's request code, bringing
        // back the saved bottom-bar visibility.
        if (requestCode == ShareActivity.REQUEST_CODE) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Launch helper that puts the event id under the same key that init reads.
     */
    public static void start(Context context, String clockInId) {
        Intent intent = new Intent(context, DailyClockInDetailNoActivity.class);
        intent.putExtra("clock_in_id", clockInId);
        context.startActivity(intent);
    }

}
