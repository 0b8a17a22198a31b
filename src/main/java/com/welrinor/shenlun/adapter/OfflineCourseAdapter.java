/*
 * Binds each offline course row: the title, the cover image, the original price struck through,
 * the current price, and a status area driven by applyStatus. For an "ordering" course it starts a
 * per-row countdown to the apply time. The countdown is stored as the time view's tag, so
 * rebinding that view cancels it. When the countdown ends, the course is switched to "applying"
 * and the whole list is refreshed. For "applying" and "opened" rows, the action button's text and
 * enabled state come from payStage, the seat counts and the check-in window. Reminder requests go
 * to the host through OnOperateListener, but only after a login check.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ItemOffCourseBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 线下课列表
 */
public class OfflineCourseAdapter extends BaseRcAdapter<ItemOffCourseBinding, CourseBean> {

    /**
     * Holds the countdowns currently running for bound "ordering" rows.
     */
    private List<TimeCount> mTimeCountList = new ArrayList<>();
    /**
     * Receives reminder requests. If it is left null, a logged-in tap on "设置提醒" does nothing.
     */
    private OnOperateListener mListener;

    public OfflineCourseAdapter(Context context, List<CourseBean> list) {
        super(context, list);
    }

    public void setListener(OnOperateListener listener) {
        mListener = listener;
    }

    @Override
    protected ItemOffCourseBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemOffCourseBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemOffCourseBinding binding, CourseBean data, int position) {
        binding.tvTitle.setText(data.getTitle());
        // A recycled row view may still carry the countdown of the course it showed before. That
        // countdown is cancelled and dropped first, so it cannot keep writing into a view that now
        // shows another course.
        if (binding.tvTime.getTag() instanceof TimeCount) {
            TimeCount old = (TimeCount) binding.tvTime.getTag();
            old.cancel();
            mTimeCountList.remove(old);
            binding.tvTime.setTag(null);
        }
        // The cover comes from the media entries whose type is "courseCover". An empty media list
        // gets the bundled placeholder image instead.
        if (CommUtils.isListNotEmpty(data.getMedia())) {
            for (CourseBean.MediaBean bean : data.getMedia()) {
                if ("courseCover".equals(bean.type)) {
                    GlideUtils.loadImage(mContext, bean.publicURL, binding.ivPic);
                }
            }
        } else {
            binding.ivPic.setImageResource(R.mipmap.img_home_menu_red);
        }
        binding.tvOldPrice.setText("¥" + data.getPrice());
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPrice.setText(data.getPriceNow());
        // The tag is hidden only for "ordering". The "applying" and "opened" branches below then
        // decide its final visibility and text.
        binding.tvTag.setVisibility("ordering".equals(data.applyStatus) ? View.GONE : View.VISIBLE);
        // Both times arrive as UTC strings and are converted through DateUtil.utcToDate before
        // being parsed to epoch millis. applyTime is the countdown target, and openTime feeds the
        // "开课" label.
        long applyTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.getApplyTime()));
        long openTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.getOpenTime()));
        // An empty state hides the action button in the "applying" and "opened" branches. The
        // enable flag only disables the button when a branch clears it.
        String state = "";
        boolean enable = true;
        // Only the three statuses "ordering", "applying" and "opened" have branches here.
        switch (data.getApplyStatus()) {
            case "ordering":
                // The countdown length is the time left until applying opens. For example, an
                // apply time 90 s from now gives 90000 ms, which is handed to TimeCount with a
                // 1000 ms interval.
                long remain = applyTime - System.currentTimeMillis();
                TimeCount count = new TimeCount(remain, 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long day = millisUntilFinished / 86400;
                        long hour = (millisUntilFinished / 3600) % 24;
                        long min = (millisUntilFinished / 60) % 60;
                        long sec = millisUntilFinished % 60;
                        binding.tvTime.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, min, sec));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the row shows the opening date and its course
                        // is switched to "applying". notifyDataSetChanged then rebinds every row,
                        // so this row goes through the "applying" branch.
                        binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                        data.applyStatus = "applying";
                        notifyDataSetChanged();
                    }
                });
                // The count is kept in mTimeCountList and as the tag of tvTime. The tag is what
                // lets the next bind of this view find and cancel it.
                count.start();
                mTimeCountList.add(count);
                binding.tvTime.setTag(count);
                binding.tvState.setVisibility(View.VISIBLE);
                // Once a reminder is on, the button reads "报名未开始" and is disabled. Otherwise it
                // offers "设置提醒".
                binding.tvState.setText(data.isNoticeOn ? "报名未开始" : "设置提醒");
                binding.tvState.setEnabled(!data.isNoticeOn);
                binding.tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap with the reminder off first requires login. A logged-out user is
                        // sent to LoginActivity and no request is made.
                        if (!data.isNoticeOn) {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(mContext);
                                return;
                            }
                            if (mListener != null)
                                mListener.reqNotice(data);
                        }
                    }
                });
                break;
            case "applying":
                // seatsFull is 1 when every seat is taken, e.g. 30 paid of 30 seats, which hides the
                // "报名中" tag.
                int seatsFull = data.paidCount >= data.seatCount ? 1 : 0;
                binding.tvTag.setVisibility((seatsFull == 0) ? View.VISIBLE : View.GONE);
                binding.tvTag.setText("报名中");
                binding.tvTag.setEnabled(true);
                binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                Date checkInDate = TimeUtils.string2Date(DateUtil.utcToDate(data.getCheckInTime()));
                Date checkInEndDate = TimeUtils.string2Date(DateUtil.utcToDate(data.getCheckInEndTime()));
                Date nowDate = new Date();
                // With only the deposit paid, the button follows the check-in window. Before the
                // check-in start it reads "已报名" and is disabled; inside the window it reads "支付尾款"
                // and is enabled; after the window it reads "尾款未支付" and is disabled. If either
                // date fails to parse, state stays empty and the button is hidden.
                if ("depositPaid".equals(data.getPayStage())) {
                    if (checkInDate != null && checkInEndDate != null) {
                        if (nowDate.before(checkInDate)) {
                            state = "已报名";
                            enable = false;
                        } else if (checkInDate != null && nowDate.after(checkInDate)
                                && checkInEndDate != null && nowDate.before(checkInEndDate)) {
                            state = "支付尾款";
                        } else {
                            state = "尾款未支付";
                            enable = false;
                        }
                    }
                } else if (data.seatCount <= data.paidCount) {
                    state = "已报满";
                    enable = false;
                } else {
                    // Only "notPaid" and "fullPaid" set a label. Any other pay stage leaves state
                    // empty, so the button is hidden.
                    switch (data.getPayStage()) {
                        case "notPaid":
                            state = "立即报名";
                            break;
                        case "fullPaid":
                            state = "已报名";
                            enable = false;
                            break;
                    }
                }
                if (TextUtils.isEmpty(state)) {
                    binding.tvState.setVisibility(View.GONE);
                } else {
                    binding.tvState.setText(state);
                    binding.tvState.setEnabled(enable);
                    binding.tvState.setVisibility(View.VISIBLE);
                }
                break;
            case "opened":
                // An opened course shows its "进行中" tag only to buyers, and the tag is never
                // enabled.
                binding.tvTag.setVisibility(data.isPaid ? View.VISIBLE : View.GONE);
                binding.tvTag.setText("进行中");
                binding.tvTag.setEnabled(false);
                binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                checkInDate = TimeUtils.string2Date(DateUtil.utcToDate(data.getCheckInTime()));
                checkInEndDate = TimeUtils.string2Date(DateUtil.utcToDate(data.getCheckInEndTime()));
                nowDate = new Date();
                if ("depositPaid".equals(data.getPayStage())) {
                    if (checkInDate != null && checkInEndDate != null) {
                        if (nowDate.before(checkInDate)) {
                            state = "已报名";
                            enable = false;
                        } else if (checkInDate != null && nowDate.after(checkInDate)
                                && checkInEndDate != null && nowDate.before(checkInEndDate)) {
                            state = "支付尾款";
                        } else {
                            state = "尾款未支付";
                            enable = false;
                        }
                    }
                } else {
                    // Once a course has opened, an unpaid user sees a disabled "报名结束". A fully
                    // paid user gets an enabled "去学习".
                    switch (data.getPayStage()) {
                        case "notPaid":
                            state = "报名结束";
                            enable = false;
                            break;
                        case "fullPaid":
                            state = "去学习";
                            break;
                    }
                }
                if (TextUtils.isEmpty(state)) {
                    binding.tvState.setVisibility(View.GONE);
                } else {
                    binding.tvState.setText(state);
                    binding.tvState.setEnabled(enable);
                    binding.tvState.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The buyer count row is hidden before applying opens and shown for every other status.
        binding.llPayNum.setVisibility("ordering".equals(data.applyStatus) ? View.GONE : View.VISIBLE);
        binding.tvPayNum.setText(data.paidCount + "人购买");
        binding.tvWatchNum.setText(data.viewCount + "人次");
    }

    /**
     * Called when a logged-in user with the reminder still off taps the "设置提醒" button.
     */
    public interface OnOperateListener {
        void reqNotice(CourseBean course);
    }
}
