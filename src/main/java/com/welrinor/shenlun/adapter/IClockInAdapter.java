/*
 * Binds clock-in campaign cards with a title, cover image and cycle length, then a status badge,
 * tag image, time line and head-count line chosen by the campaign status. The switch handles
 * ordering, applying, ready, opened and ended, and a default branch hides most of the extras.
 * Within a status, the user's own status or the notice flag picks the badge text. getDays formats
 * the countdown shown before registration opens.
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
import com.welrinor.shenlun.databinding.ItemIClockInBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.Date;
import java.util.List;

public class IClockInAdapter extends BaseRcAdapter<ItemIClockInBinding, ClockInInfo> {
    public IClockInAdapter(Context context, List<ClockInInfo> list) {
        super(context, list);
    }

    @Override
    protected ItemIClockInBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemIClockInBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemIClockInBinding binding, ClockInInfo item, int position) {
        binding.tvTitle.setText(item.getTitle());

        // Every media entry typed imageCover starts a Glide load into the same ivPic, so when
        // several exist the last request is the one displayed.
        for (ClockInInfo.MediaBean b : item.getMedia()) {
            if ("imageCover".equals(b.type)) {
                GlideUtils.loadImage(mContext, b.publicURL, binding.ivPic);
            }
        }

        binding.tvTimeCycle.setText("打卡周期" + item.getDurationDays() + "天");

        // getStatus must be non-null because a string switch on null throws NullPointerException.
        // Each branch sets the visibility of the views it uses because recycled rows keep the
        // previous item's state.
        switch (item.getStatus()) {
//        待开始
            case "ordering":
                binding.tvState.setVisibility(View.VISIBLE);
                // When isNoticeOn is set, the badge shows the gray not-yet-open text; otherwise it
                // shows a blue prompt to set a reminder.
                if (item.isNoticeOn) {
                    binding.tvState.setText("报名未开始");
                    binding.tvState.setBackgroundResource(R.drawable.shape_gray_circle1);
                } else {
                    binding.tvState.setText("设置提醒");
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                }

                binding.ivState.setVisibility(View.VISIBLE);

                binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);

                binding.llTime.setVisibility(View.VISIBLE);
                // The countdown runs from now to applyTime. The UTC string is converted by
                // DateUtil.utcToDate, parsed to millis by TimeUtils.string2Millis and formatted by
                // getDays.
                binding.tvTime.setText("报名开始还有" + getDays(new Date().getTime(), TimeUtils.string2Millis(DateUtil.utcToDate(item.getApplyTime()))));

                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡", item.getUserCount(), item.getSeatCount()));

                break;
//        报名中
            case "applying":
//                已报名
                if (item.getUserStatus().equals("applied")) {
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("报名成功");
                } else if (item.getUserStatus().equals("notApplied")) {
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("立即报名");
                } else {
                    // Any userStatus other than applied or notApplied hides the badge, and
                    // getUserStatus must be non-null because equals is called on it.
                    binding.tvState.setVisibility(View.GONE);
                }


                binding.ivState.setVisibility(View.VISIBLE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);

                binding.llTime.setVisibility(View.GONE);


                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡", item.getUserCount(), item.getSeatCount()));


                break;
//        开营准备
            case "ready":

                binding.tvState.setVisibility(View.GONE);

                // The full-house tag appears only once userCount reaches seatCount, so 50/50 shows
                // it and 49/50 hides it.
                binding.ivState.setVisibility(item.getUserCount()>= item.getSeatCount()?View.VISIBLE:View.GONE);
                binding.ivState.setImageResource(R.mipmap.icon_clock_people_full_text);

                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报/限制 %d/%d", item.getUserCount(), item.getSeatCount()));

                binding.llTime.setVisibility(View.VISIBLE);
                // Only the start date is shown: startTime is reformatted as yyyy-MM-dd before the
                // 开始打卡 suffix.
                binding.tvTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(item.getStartTime())), "yyyy-MM-dd") + "开始打卡");

                break;

//        进行中
            case "opened":

//                已报名
                binding.ivState.setVisibility(View.GONE);
                if (item.getUserStatus().equals("applied")) {
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    binding.tvState.setText("去打卡");

                } else {
                    binding.tvState.setVisibility(View.GONE);

                }


                // Elapsed time since startTime comes from TimeUtils.getFitTimeSpan at precision 1,
                // and an empty result is shown as 0天 instead of a bare prefix.
                String time = TimeUtils.getFitTimeSpan(new Date(), new Date(TimeUtils.string2Millis(DateUtil.utcToDate(item.getStartTime()))), 1);
                if (TextUtils.isEmpty(time)) {
                    time = "0天";
                }
                binding.tvTime.setText("已经进行" + time);
                binding.llTime.setVisibility(View.VISIBLE);

                binding.llWatchNum.setVisibility(View.VISIBLE);
                binding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡", item.getUserCount(), item.getSeatCount()));
                break;

//        结束
            case "ended":

                binding.ivState.setVisibility(View.VISIBLE);

                binding.ivState.setImageResource(R.mipmap.icon_clock_people_finish_text);

                binding.tvState.setVisibility(View.GONE);
                binding.llWatchNum.setVisibility(View.VISIBLE);
                // The completed count is userCount minus rejectedUserCount, read directly from the
                // fields, so 30 applied with 4 rejected shows 26/30.
                binding.tvNumTip.setText(String.format("完成/已报  %d/%d", (item.userCount - item.rejectedUserCount), item.userCount));
                // INVISIBLE keeps the time line's space in the layout instead of collapsing it.
                binding.llTime.setVisibility(View.INVISIBLE);

                break;
            default:
                // Unknown statuses hide the extras but leave ivState as the recycled row last set
                // it.
                binding.llWatchNum.setVisibility(View.GONE);
                binding.tvState.setVisibility(View.GONE);
                binding.llTime.setVisibility(View.INVISIBLE);
                break;
        }

        // ivTime follows tvTime's visibility, while the switch itself changes llTime rather than
        // tvTime.
        binding.ivTime.setVisibility(binding.tvTime.getVisibility());

    }

    /**
     * Formats the gap from date to oldDate, both in milliseconds, as an optional day count
     * followed by zero-padded HH:mm:ss. For example, 90061000 ms gives 90061 s, which is 1 day, 1
     * hour, 1 minute and 1 second, shown as 1天01:01:01. Under a day the day part is dropped, so
     * 3599 s becomes 00:59:59.
     */
    public String getDays(long date, long oldDate) {

        long s = (oldDate - date) / 1000;
        long second = s % 60;
        String secondStr = second < 10 ? "0" + second : String.valueOf(second);
        long minute = (s / 60) % 60;
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
        // Hours wrap at 24 because whole days are split off into the day prefix.
        long hour = ((s / 60) / 60) % 24;
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        long day = ((s / 60) / 60) / 24;
        String ds = day > 0 ? day + "天" : "";
        return ds + hourStr + ":" + minuteStr + ":" + secondStr;
    }
}
