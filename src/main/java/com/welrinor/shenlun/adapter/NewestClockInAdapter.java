/*
 * Renders clock-in activities in one of three row layouts chosen by view type. Type 2 uses the
 * article layout, type 1 the Xc layout, and any other value the main layout. onBind then
 * dispatches on the binding's class. The main and Xc branches run the same logic: cover image,
 * duration, then a status switch that sets the state label, badge, counts text and time row. The
 * article branch shows view count, start and end dates, and a status icon. getDays builds the
 * countdown text used while registration has not opened.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseMultiRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.ItemArticleClockInMainBinding;
import com.welrinor.shenlun.databinding.ItemClockInMainBinding;
import com.welrinor.shenlun.databinding.ItemXcClockInBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.Date;
import java.util.List;

public class NewestClockInAdapter extends BaseMultiRcAdapter<ClockInInfo> {


    public NewestClockInAdapter(Context context, List<ClockInInfo> mData) {
        super(context, mData);
    }

    /**
     * Any view type other than 1 or 2, including 0, falls through to the main layout, so onBind's
     * instanceof checks always find one of the three bindings.
     */
    @Override
    protected ViewBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        switch (viewType){
            case 2:
                return ItemArticleClockInMainBinding.inflate(layoutInflater, parent, false);
            case 1:
                return ItemXcClockInBinding.inflate(layoutInflater, parent, false);
            default:
                return ItemClockInMainBinding.inflate(layoutInflater, parent, false);
        }
    }

    @Override
    protected void onBind(ViewBinding viewBinding, ClockInInfo clockInInfo, int position) {
        // The binding class, fixed by getBinding for the row's view type, decides which branch
        // runs, so a new layout needs both a case in getBinding and a branch here.
        if(viewBinding instanceof ItemClockInMainBinding){
            ItemClockInMainBinding binding= (ItemClockInMainBinding) viewBinding;
            binding.tvTitle.setText(clockInInfo.getTitle());
            // Every media entry whose type is "imageCover" starts a load into the same ivPic. If
            // no entry matches, ivPic is left as it was before this bind.
            for(ClockInInfo.MediaBean bean:clockInInfo.media){
                if("imageCover".equals(bean.type)){
                    GlideUtils.loadImage(mContext,bean.publicURL,binding.ivPic);
                }
            }
            binding.tvTimeCycle.setText("打卡周期"+clockInInfo.durationDays+"天");
            // Each of the five handled statuses sets the visibility of tvState, ivState, llTime
            // and llWatchNum. A status string matching no case leaves all of them as they were
            // before this bind.
            switch (clockInInfo.status){
                case "ordering"://报名未开始
                    // isNoticeOn picks between a grey "报名未开始" label and a blue "设置提醒" label; both
                    // keep tvState visible.
                    if (clockInInfo.isNoticeOn) {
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
                    // Counts down from now to the apply time. The time string is converted by
                    // DateUtil.utcToDate and then parsed to epoch millis by
                    // TimeUtils.string2Millis.
                    binding.tvTime.setText("报名开始还有"+getDays(new Date().getTime(), TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.getApplyTime()))));
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    // %d is filled from the user and seat counts, e.g. 12 and 30 give "已报12
                    // 满30人开始打卡".
                    binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡",clockInInfo.getUserCount(),clockInInfo.getSeatCount()));
                    break;
                case "ready"://准备开始
                    binding.tvState.setVisibility(View.GONE);
                    // Equal counts count as full: 30 registered of 30 seats shows the full badge,
                    // and 29 of 30 hides it.
                    boolean isFull=clockInInfo.userCount>=clockInInfo.seatCount;
                    binding.ivState.setVisibility(isFull?View.VISIBLE:View.GONE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_people_full_text);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报/限制 %d/%d",clockInInfo.userCount,clockInInfo.seatCount));
                    binding.llTime.setVisibility(View.VISIBLE);
                    // The start time goes through the same UTC conversion and millis parse as the
                    // countdown, then is reformatted as a plain yyyy-MM-dd date.
                    binding.tvTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.startTime)),"yyyy-MM-dd")+"开始打卡");
                    break;
                case "applying"://报名状态
                    binding.ivState.setVisibility(View.VISIBLE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);
                    // Only "applied" and "notApplied" show a label. Any other user status hides
                    // tvState, and the time row is hidden in this state regardless.
                    if(clockInInfo.userStatus.equals("applied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("报名成功");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else if(clockInInfo.userStatus.equals("notApplied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("立即报名");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else{
                        binding.tvState.setVisibility(View.GONE);
                    }
                    binding.llTime.setVisibility(View.GONE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡",clockInInfo.userCount,clockInInfo.seatCount));
                    break;
                case "opened"://已开启打卡
                    binding.ivState.setVisibility(View.GONE);
                    if(clockInInfo.userStatus.equals("applied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("去打卡");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else{
                        binding.tvState.setVisibility(View.GONE);
                    }
                    // The span runs from now back to the start time at precision 1, so only one
                    // time unit is kept in the text.
                    String timeStr=TimeUtils.getFitTimeSpan(new Date(),new Date(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.startTime))),1);
                    // An empty span string is replaced with "0天", so the label never reads "已经进行"
                    // alone.
                    timeStr=TextUtils.isEmpty(timeStr)?"0天":timeStr;
                    binding.tvTime.setText("已经进行"+timeStr);
                    binding.llTime.setVisibility(View.VISIBLE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡",clockInInfo.userCount,clockInInfo.seatCount));
                    break;
                case "ended"://已结束
                    binding.ivState.setVisibility(View.VISIBLE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_people_finish_text);
                    binding.tvState.setVisibility(View.GONE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    // Completed count is registered minus rejected: 50 registered with 5 rejected
                    // shows "完成/已报  45/50".
                    binding.tvNumTip.setText(String.format("完成/已报  %d/%d",clockInInfo.userCount-clockInInfo.rejectedUserCount,clockInInfo.userCount));
                    // INVISIBLE rather than GONE hides the time row but keeps its space in the
                    // layout.
                    binding.llTime.setVisibility(View.INVISIBLE);
                    break;
            }
            // ivTime copies tvTime's own visibility, which none of the cases above change since
            // they toggle llTime instead.
            binding.ivTime.setVisibility(binding.tvTime.getVisibility());
        }else if(viewBinding instanceof ItemXcClockInBinding){
            // This branch repeats the main layout's logic field for field against
            // ItemXcClockInBinding, so any change to one status case must be made in both
            // branches.
            ItemXcClockInBinding binding= (ItemXcClockInBinding) viewBinding;
            binding.tvTitle.setText(clockInInfo.getTitle());
            for(ClockInInfo.MediaBean bean:clockInInfo.media){
                if("imageCover".equals(bean.type)){
                    GlideUtils.loadImage(mContext,bean.publicURL,binding.ivPic);
                }
            }
            binding.tvTimeCycle.setText("打卡周期"+clockInInfo.durationDays+"天");
            switch (clockInInfo.status){
                case "ordering"://报名未开始
                    if (clockInInfo.isNoticeOn) {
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
                    binding.tvTime.setText("报名开始还有"+getDays(new Date().getTime(), TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.getApplyTime()))));
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡",clockInInfo.getUserCount(),clockInInfo.getSeatCount()));
                    break;
                case "ready"://准备开始
                    binding.tvState.setVisibility(View.GONE);
                    boolean isFull=clockInInfo.userCount>=clockInInfo.seatCount;
                    binding.ivState.setVisibility(isFull?View.VISIBLE:View.GONE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_people_full_text);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报/限制 %d/%d",clockInInfo.userCount,clockInInfo.seatCount));
                    binding.llTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.startTime)),"yyyy-MM-dd")+"开始打卡");
                    break;
                case "applying"://报名状态
                    binding.ivState.setVisibility(View.VISIBLE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_new_text);
                    if(clockInInfo.userStatus.equals("applied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("报名成功");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else if(clockInInfo.userStatus.equals("notApplied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("立即报名");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else{
                        binding.tvState.setVisibility(View.GONE);
                    }
                    binding.llTime.setVisibility(View.GONE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报%d 满%d人开始打卡",clockInInfo.userCount,clockInInfo.seatCount));
                    break;
                case "opened"://已开启打卡
                    binding.ivState.setVisibility(View.GONE);
                    if(clockInInfo.userStatus.equals("applied")){
                        binding.tvState.setVisibility(View.VISIBLE);
                        binding.tvState.setText("去打卡");
                        binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    }else{
                        binding.tvState.setVisibility(View.GONE);
                    }
                    String timeStr=TimeUtils.getFitTimeSpan(new Date(),new Date(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.startTime))),1);
                    timeStr=TextUtils.isEmpty(timeStr)?"0天":timeStr;
                    binding.tvTime.setText("已经进行"+timeStr);
                    binding.llTime.setVisibility(View.VISIBLE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("已报%d·满%d人开始打卡",clockInInfo.userCount,clockInInfo.seatCount));
                    break;
                case "ended"://已结束
                    binding.ivState.setVisibility(View.VISIBLE);
                    binding.ivState.setImageResource(R.mipmap.icon_clock_people_finish_text);
                    binding.tvState.setVisibility(View.GONE);
                    binding.llWatchNum.setVisibility(View.VISIBLE);
                    binding.tvNumTip.setText(String.format("完成/已报  %d/%d",clockInInfo.userCount-clockInInfo.rejectedUserCount,clockInInfo.userCount));
                    binding.llTime.setVisibility(View.INVISIBLE);
                    break;
            }
            binding.ivTime.setVisibility(binding.tvTime.getVisibility());
        }else if(viewBinding instanceof ItemArticleClockInMainBinding){
            // Article rows use no counts or duration text; tvTimeCycle is reused for the view
            // count and tvTime for the date range.
            ItemArticleClockInMainBinding binding= (ItemArticleClockInMainBinding) viewBinding;
            binding.tvTitle.setText(clockInInfo.getTitle());
            for(ClockInInfo.MediaBean bean:clockInInfo.media){
                if("imageCover".equals(bean.type)){
                    GlideUtils.loadImage(mContext,bean.publicURL,binding.ivPic);
                }
            }
            binding.tvTimeCycle.setText("浏览人数 "+clockInInfo.viewCount+" 人");//浏览人数
            binding.llTime.setVisibility(View.VISIBLE);
            // Start and end times each go through utcToDate, string2Millis and dateToString to
            // produce two lines in yyyy年MM月dd日 form.
            String strTime="开始时间："+DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.startTime)),"yyyy年MM月dd日")
                    +"\n结束时间："+DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(clockInInfo.endTime)),"yyyy年MM月dd日");
            binding.tvTime.setText(strTime);
            // Only "ready", "ended" and "opened" are handled here. ivState's visibility is never
            // set in this branch, only its image, and any other status leaves the icon and label
            // from the previous bind.
            switch (clockInInfo.status){
                case "ready":
                    binding.ivState.setImageResource(R.mipmap.icon_clock_in_ready);
                    binding.tvState.setVisibility(View.GONE);
                    break;
                case "ended":
                    binding.ivState.setImageResource(R.mipmap.icon_clock_in_ended);
                    binding.tvState.setVisibility(View.GONE);
                    // The grey text colour is set only for "ended"; the other cases do not set a
                    // colour.
                    binding.tvTime.setTextColor(Color.parseColor("#A3A3A3"));
                    break;
                case "opened":
                    binding.ivState.setImageResource(R.mipmap.icon_clock_in_opened);
                    binding.tvState.setVisibility(View.VISIBLE);
                    binding.tvState.setText("去打卡");
                    binding.tvState.setBackgroundResource(R.drawable.shape_blue_circle);
                    break;
            }
        }
    }

    /**
     * Returns the interval from time1 to time2, both epoch millis, as "[N天]HH:mm:ss". A diff of
     * 90061000 ms gives "1天01:01:01", and 3725000 ms gives "01:02:05" with no day part.
     */
    public String getDays(long time1,long time2) {

        long diff = time2-time1;

        // Each unit is the whole-second count reduced modulo the next unit up, so seconds and
        // minutes stay in 0 to 59 and hours in 0 to 23 for non-negative diffs.
        long sec = diff / 1000 % 60;
        long min = diff / 1000 / 60 % 60;
        long hour = diff / 1000 / 3600 % 24;
        // Days are not reduced by any modulus, so long intervals show the full day count, e.g.
        // "40天".
        long day = diff / 1000 / 86400;
        // Values under 10 get a leading "0" so each of the three fields is two digits wide.
        String s = sec < 10 ? "0" + sec : String.valueOf(sec);
        String m = min < 10 ? "0" + min : String.valueOf(min);
        String h = hour < 10 ? "0" + hour : String.valueOf(hour);
        String d = "";
        // The day part and its "天" suffix are added only when at least one full day remains.
        if (day > 0) {
            d = day + "天";
        }

        return d + h + ":" + m + ":" + s;
    }

}
