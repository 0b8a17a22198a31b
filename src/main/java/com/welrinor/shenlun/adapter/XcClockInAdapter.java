/*
 * Binds each ClockInInfo check-in campaign to a list card: title, cover image and cycle length,
 * then a state badge, state icon, time row and count tip chosen by a switch on status. Time fields
 * arrive as UTC strings and pass through DateUtil.utcToDate and TimeUtils.string2Millis before
 * being formatted. getDays renders the registration countdown for the "ordering" state. A status
 * that matches no case leaves the badge, icon, time and count views as the previous bind of that
 * card set them.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.ItemXcClockInBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.Date;
import java.util.List;

public class XcClockInAdapter extends BaseRcAdapter<ItemXcClockInBinding, ClockInInfo> {

    public XcClockInAdapter(Context context, List<ClockInInfo> list) {
        super(context, list);
    }

    @Override
    protected ItemXcClockInBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemXcClockInBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemXcClockInBinding binding, ClockInInfo item, int position) {
        binding.tvTitle.setText(item.getTitle());
        // Every media entry of type "imageCover" issues a load into the same ImageView. If there
        // is no such entry, no load is made for this bind.
        for (ClockInInfo.MediaBean mediaBean : item.media) {
            if ("imageCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(mContext, mediaBean.publicURL, binding.ivPic);
            }
        }
        // For example, durationDays 21 gives "打卡周期21天".
        binding.tvTimeCycle.setText("打卡周期" + item.durationDays + "天");

        // A switch on a String compares with equals and throws NullPointerException on null, so
        // status must be non-null.
        switch (item.status) {
            case "ordering":
                // While registration has not opened, the badge style depends on isNoticeOn: gray
                // when the notice is already on, blue with the reminder prompt otherwise.
                if (item.isNoticeOn) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("报名未开始");
                    binding.tvState.setBackgroundResource(R.drawable.shape_gray_circle1);
                } else {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("设置提醒");
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                }

                binding.ivState.setVisibility(View.VISIBLE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);
                binding.llTime.setVisibility(View.VISIBLE);
                // The countdown runs from the current time to the apply time; see getDays for how
                // the text is built.
                binding.tvTime.setText("报名开始还有" + getDays(new Date().getTime(), TimeUtils.string2Millis(DateUtil.utcToDate(item.getApplyTime()))));
                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡", item.getUserCount(), item.getSeatCount()));
                break;
            case "applying":
                // equals is called on userStatus itself, so it must be non-null. Any value other
                // than "applied" or "notApplied" hides the badge.
                if (item.userStatus.equals("applied")) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("报名成功");
                } else if (item.userStatus.equals("notApplied")) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("立即报名");
                } else {
                    binding.tvState.setVisibility(View.GONE);
                }
                binding.ivState.setVisibility(View.VISIBLE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);
                // The time row is hidden in this state, so tvTime is not updated.
                binding.llTime.setVisibility(View.GONE);
                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡", item.userCount, item.seatCount));
                break;
            case "ready":
                binding.tvState.setVisibility(View.GONE);
                // The full icon shows only when userCount >= seatCount, e.g. 30/30 shows it and
                // 29/30 hides it. The image resource is set either way.
                boolean isFull = item.userCount >= item.seatCount;
                binding.ivState.setVisibility(isFull ? View.VISIBLE : View.GONE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_people_full_text);
                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报/限制 %d/%d", item.userCount, item.seatCount));
                binding.llTime.setVisibility(View.VISIBLE);
                // The start time is reduced to its date part in yyyy-MM-dd form before the suffix
                // is added.
                binding.tvTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(item.startTime)), "yyyy-MM-dd") + "开始打卡");
                break;
            case "opened":
                binding.ivState.setVisibility(View.GONE);
                if (item.userStatus.equals("applied")) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("去打卡");
                } else {
                    binding.tvState.setVisibility(View.GONE);
                }
                // A precision of 1 asks TimeUtils for a single time unit of the span between now
                // and the start time. When TimeUtils returns an empty string, the text falls back
                // to "0天".
                String timeSlot = TimeUtils.getFitTimeSpan(new Date(), new Date(TimeUtils.string2Millis(DateUtil.utcToDate(item.startTime))), 1);
                if (TextUtils.isEmpty(timeSlot))
                    timeSlot = "0天";
                binding.llTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText("已经进行" + timeSlot);
                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡", item.userCount, item.seatCount));
                break;
            case "ended":
                binding.ivState.setVisibility(View.VISIBLE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_people_finish_text);
                binding.tvState.setVisibility(View.GONE);
                binding.llWatchNum.setVisibility(View.VISIBLE);
                // The finished count is userCount minus rejectedUserCount, e.g. 40 joined with 5
                // rejected gives "完成/已报  35/40".
                binding.tvNumTip.setText(String.format("完成/已报  %d/%d", item.userCount - item.rejectedUserCount, item.userCount));
                binding.llTime.setVisibility(View.INVISIBLE);
                break;
        }
        // ivTime copies tvTime's own visibility, not llTime's. tvTime's visibility is never
        // changed in this method.
        binding.ivTime.setVisibility(binding.tvTime.getVisibility());
    }

    /**
     * Splits dueTime minus nowTime into whole days, hours, minutes and seconds by truncating long
     * division. Hours, minutes and seconds are zero-padded to two digits, and the day prefix
     * appears only when days > 0. For example, a difference of 90,061,000 ms gives "1天01:01:01",
     * and 3,725,000 ms gives "01:02:05". A dueTime before nowTime gives negative components and no
     * day prefix.
     */
    public String getDays(long nowTime, long dueTime) {
        //获得两个时间的毫秒时间差异
        long diff = dueTime - nowTime;
        // The int product 86,400,000 fits in an int and is widened to long for the division.
        long day = diff / (1000 * 60 * 60 * 24);//计算差多少天
        long hour = diff / (1000 * 60 * 60) % 24;//计算差多少小时
        long min = diff / (1000 * 60) % 60;//计算差多少分钟
        long sec = diff / 1000 % 60;//计算差多少秒
        String secStr = sec < 10 ? "0" + sec : String.valueOf(sec);
        String minStr = min < 10 ? "0" + min : String.valueOf(min);
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String resultStr = day > 0 ? day + "天" : "";
        resultStr += hourStr + ":" + minStr + ":" + secStr;

        return resultStr;
    }
}
