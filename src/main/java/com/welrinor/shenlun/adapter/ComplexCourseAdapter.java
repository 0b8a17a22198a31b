/*
 * Binds course cards whose layout depends on applyStatus: "ordering", "applying" or "opened". An
 * ordering card runs a one-second countdown to the application start. When the countdown ends, the
 * card switches the item to applying and refreshes the whole list. Actions that need an account
 * open the login screen first. Reminder requests go to the listener, and paying goes through
 * CoursePayUtil.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ItemComplexCourseBinding;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ComplexCourseAdapter extends BaseRcAdapter<ItemComplexCourseBinding, CourseBean> {


    private  OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        mListener = listener;
    }

    public ComplexCourseAdapter(Context context, List<CourseBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemComplexCourseBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemComplexCourseBinding.inflate(inflater,parent,false);
    }

    /**
     * Each bind of an ordering row starts a new TimeCount and appends it here. A rebind of the row
     * cancels and removes the one it held before.
     */
    public List<TimeCount> timeCountList = new ArrayList<>();
    @Override
    protected void onBind(ItemComplexCourseBinding binding, CourseBean data, int position) {
        binding.tvTitle.setText(data.getTitle());

        // Every courseCover entry triggers a load into the same view, so the last matching entry
        // ends up displayed.
        for (CourseBean.MediaBean bean : data.media) {
            if ("courseCover".equals(bean.type)) {
                GlideUtils.loadImage(mContext, bean.publicURL, binding.ivPic);
            }
        }

        // The original price is struck through and shown next to the current price.
        binding.tvOldPrice.setText("¥" + data.price);
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPrice.setText(data.getPriceNow());

        // The tag is hidden for ordering courses; the other branches below set its text or
        // visibility further.
        binding.tvTag.setVisibility(!"ordering".equals(data.applyStatus)? View.VISIBLE:View.GONE);

        //报名开始时间
        long startTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.applyTime));
        //开课开始时间
        long openTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.openTime));
        // A recycled row stops the countdown it was running for its previous course.
        Object oldTc = binding.tvTime.getTag();
        if (oldTc instanceof TimeCount) {
            ((TimeCount) oldTc).cancel();
            timeCountList.remove(oldTc);
            binding.tvTime.setTag(null);
        }
        // A status other than the three cases leaves tvState and its listener as set by an earlier
        // bind.
        switch (data.applyStatus) {
            case "ordering"://报名未开始
                // The countdown runs for the time left until the application start and ticks once
                // per second.
                TimeCount tc = new TimeCount(startTime - System.currentTimeMillis(), 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long day = millisUntilFinished / (24 * 60 * 60);
                        long hour = (millisUntilFinished / (60 * 60)) % 24;
                        long minute = (millisUntilFinished / 60) % 60;
                        long second = millisUntilFinished % 60;
                        binding.tvTime.setText(
                                String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                    }

                    @Override
                    public void onFinish() {
                        // Resetting the status makes the next bind of this row take the applying
                        // branch. notifyDataSetChanged triggers that rebind.
                        binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");

                        //倒计时结束，设置为报名中
                        data.applyStatus = "applying";
                        notifyDataSetChanged();
                    }
                });
                tc.start();
                // The timer is kept in the list and also tagged on the view, so a later bind of
                // this row can find, cancel and remove it.
                timeCountList.add(tc);
                binding.tvTime.setTag(tc);
                // Once a reminder is on, the button reads as not yet open and is disabled;
                // otherwise it invites the user to set a reminder.
                binding.tvState.setText(data.isNoticeOn ? "报名未开始" : "设置提醒");
                binding.tvState.setEnabled(!data.isNoticeOn());
                binding.tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing if a reminder is already on. A logged-out user is
                        // sent to login without a request being made.
                        if (!data.isNoticeOn) {
                            if (!LoginManager.INSTANCE.isLogin()){
                                LoginActivity.start(mContext);
                                return;
                            }
                            //请求提醒接口
                            if (mListener!=null){
                                mListener.onReqNotice(data);
                            }
                        }
                    }
                });

                break;
            case "applying"://报名中
                binding.tvTag.setText("报名中");
                binding.tvTag.setEnabled(true);
                binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");

                // For example, 30 paid of 30 seats counts as full. The full case wins over the
                // paid check, so even a paying user sees the full state.
                boolean isFull = data.paidCount >= data.seatCount;
                String stateText;
                boolean stateEnable;
                //是否已经报满
                if (isFull) {
                    stateText = "已报满";
                    stateEnable = false;
                    binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                } else if (!data.isPaid) {
                    stateText = "立即报名";
                    stateEnable = true;
                } else {
                    //已报名
                    stateText = "已经报名";
                    stateEnable = false;
                }
                // A full course hides the tag that reads as applying.
                binding.tvTag.setVisibility(!isFull ? View.VISIBLE:View.GONE);
                binding.tvState.setText(stateText);
                binding.tvState.setEnabled(stateEnable);
                // The pay listener is attached in every applying state, but when tvState is
                // disabled it receives no taps.
                binding.tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.INSTANCE.isLogin()){
                            LoginActivity.start(mContext);
                            return;
                        }
                        CoursePayUtil.getInstance().startPay(data);
                    }
                });


                break;
            case "opened"://已开课
                // In an opened course, only buyers see the in-progress tag and the study button;
                // others get a disabled ended label.
                binding.tvTag.setVisibility(data.isPaid? View.VISIBLE:View.GONE);
                binding.tvTag.setText("进行中");
                binding.tvTag.setEnabled(false);
                binding.tvTime.setText(DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                if (data.isPaid) {
                    binding.tvState.setText("去学习");
                    binding.tvState.setEnabled(true);
                    binding.tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginManager.INSTANCE.isLogin()){
                                CourseProfessionalDetailActivity.start(mContext,data.getId());
                            }else {
                                LoginActivity.start(mContext);
                            }

                        }
                    });
                } else {
                    binding.tvState.setText("报名结束");
                    binding.tvState.setEnabled(false);
                }
                break;
        }

        // Buyer numbers are shown for every status except ordering.
        binding.llPayNum.setVisibility(!"ordering".equals(data.applyStatus)? View.VISIBLE:View.GONE);
        binding.tvPayNum.setText(data.getPaidCount() + "人购买");
        binding.tvWatchNum.setText(data.viewCount + "人次");
    }

    /**
     * Implemented by the host to send the reminder request for a course.
     */
    public interface OnOperateListener {
        void onReqNotice(CourseBean data);
    }
}
