/*
 * Shows a clock-in event the user has not yet started, using the event passed in the intent: its
 * text, cover, sign-up count and an agreement checkbox. While the event status is applying, the
 * bottom button applies or cancels based on the user's status; otherwise the bottom bar is hidden.
 * An apply or cancel result fetches the event by id again, and the info observer replaces
 * clockInInfo and redraws through loadData.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.ActivityClockInDetailNoBinding;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.ui.activity.RichTextActivity;

public class ClockInDetailNoActivity extends BaseActivity<ActivityClockInDetailNoBinding> {
    DailyClockInVm clockInVm;
    ClockInInfo clockInInfo;

    @Override
    protected ActivityClockInDetailNoBinding initBinding(LayoutInflater inflater) {
        return ActivityClockInDetailNoBinding.inflate(inflater);
    }

    public static void start(Context context, ClockInInfo clockInInfo) {
        Intent intent = new Intent(context, ClockInDetailNoActivity.class);
        intent.putExtra("item", clockInInfo);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        clockInInfo = (ClockInInfo) getIntent().getSerializableExtra("item");
        clockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        mBinding.titleBar.setTitle("打卡详情");
        mBinding.tvAgreement1.setOnClickListener(v -> {
            RichTextActivity.start(this, "用户授权协议");
        });
        loadData();
    }

    private void loadData() {
        mBinding.tvContent.setText(clockInInfo.content);
        mBinding.tvRequire.setText(clockInInfo.requirement);
        mBinding.tvTitle.setText(clockInInfo.title);
        // Fills in the sign-up count and then the seat count. For example, 12 signed up with 30
        // seats fills the first %d with 12 and the second with 30.
        mBinding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡", clockInInfo.userCount, clockInInfo.seatCount));
        for (ClockInInfo.MediaBean mediaBean : clockInInfo.media) {
            if ("imageCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }
        // The agreement starts checked. Unchecking it disables the bottom button, so no request
        // can be sent until it is checked again.
        mBinding.ivAgreementSelect.setSelected(true);
        mBinding.ivAgreementSelect.setOnClickListener(v -> {
            mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected());
            mBinding.tvState.setEnabled(mBinding.ivAgreementSelect.isSelected());
        });
        // The button is shown only during sign-up: notApplied maps to apply, applied maps to
        // cancel, and any other user status hides the bar.
        if (clockInInfo.status.equals("applying")) {
            String userStatus = clockInInfo.userStatus;
            switch (userStatus) {
                case "notApplied":
                    mBinding.tvState.setText("立即报名");
                    mBinding.tvState.setOnClickListener(v -> {
                        clockInVm.reqDailyEventsApply(clockInInfo.id);
                    });
                    break;
                case "applied":
                    if (clockInInfo.status.equals("applying")) {
                        mBinding.tvState.setText("取消报名");
                        mBinding.tvState.setOnClickListener(v -> {
                            clockInVm.reqDailyEventsApplyCancel(clockInInfo.id);
                        });
                    } else {
                        mBinding.llBottom.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mBinding.llBottom.setVisibility(View.GONE);
            }
        } else {
            mBinding.llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads the event by id; the result comes through the clockInInfo observer.
     */
    private void reqData() {
        clockInVm.reqDailyEventsById(clockInInfo.id);
    }

    @Override
    protected void initResponse() {
        // Any apply or cancel result shows a toast and reloads the event, so the button reflects
        // the new user status.
        clockInVm.applyResult.observe(this, isSuccess -> {
            ToastUtils.showToast(ClockInDetailNoActivity.this, "操作成功");
            reqData();
        });
        clockInVm.clockInInfo.observe(this, info -> {
            this.clockInInfo = info;
            loadData();
        });
    }
}
