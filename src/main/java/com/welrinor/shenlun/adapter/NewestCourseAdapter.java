/*
 * Binds course cards in three layouts chosen by view type: a detailed "professional" card, a
 * priced "advance" card, and a plain list card with counters. The professional card acts on the
 * course's applyStatus ("ordering", "applying" or "opened"), and that status sets its tag, date
 * line, button label and button action. An "ordering" card runs a TimeCount countdown, kept both
 * on the tvTime tag and in mTimeCountList so a rebind can cancel it. When the countdown finishes
 * it changes the bean's status to "applying" and redraws the whole list. Button taps send
 * logged-out users to LoginActivity, and otherwise start payment, open the course detail page or
 * call OnOperateListener.reqNotice.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseMultiRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ItemCourseAdvance2Binding;
import com.welrinor.shenlun.databinding.ItemCourseListBinding;
import com.welrinor.shenlun.databinding.ItemCourseProfessionalListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class NewestCourseAdapter extends BaseMultiRcAdapter<CourseBean>{
    /**
     * Used only by the "ordering" reminder button. If it is null, a logged-in tap on that button
     * does nothing.
     */
    private OnOperateListener mListener;
    /**
     * Every bind of an "ordering" row starts a new TimeCount and appends it here. Rebinding a
     * row cancels the timer it held before and removes that entry.
     */
    public List<TimeCount> mTimeCountList = new ArrayList<>();

    public NewestCourseAdapter(Context context, List<CourseBean> dataList) {
        super(context, dataList);
    }

    public void setListener(OnOperateListener onOperateListener) {
        mListener = onOperateListener;
    }

    @Override
    protected ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // View type 1 gives the professional card and 2 gives the advance card. Any other value,
        // including 0, falls back to the plain list card. onBind then branches on the binding
        // class that was inflated here.
        switch (viewType){
            case 1:
                return ItemCourseProfessionalListBinding.inflate(inflater,parent,false);
            case 2:
                return ItemCourseAdvance2Binding.inflate(inflater,parent,false);
            default:
                return ItemCourseListBinding.inflate(inflater,parent,false);
        }

    }

    @Override
    protected void onBind(ViewBinding binding, CourseBean data, int position) {
        // Each layout branch returns early, so a row only ever gets one set of bindings.
        if(binding instanceof ItemCourseAdvance2Binding){
            ItemCourseAdvance2Binding binding1 = (ItemCourseAdvance2Binding) binding;
            binding1.tvTitle.setText(data.getTitle());
            binding1.tvEye.setText(data.getViewCount());
            binding1.tvZan.setText(String.valueOf(data.getLikeCount()));
            binding1.tvBuy.setText(data.getPaidCount() + "人购买");
            binding1.tvPrice.setText(data.getPriceNow());
            // A paid course disables the button, which also stops taps reaching the payment
            // listener set below.
            binding1.tvState.setEnabled(!data.isPaid());
            binding1.tvState.setOnClickListener(v -> {
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(mContext);
                } else {
                    CoursePayUtil.getInstance().startPay(data);
                }
            });
            binding1.tvState.setText(data.isPaid ? "已购买" : "立即购买");
            // The loop keeps the URL of the last media entry of type "courseCover". If no entry
            // matches, url stays at its initial value and still goes to GlideUtils. The mipmap
            // placeholder is used only when the media list itself is empty.
            if (CommUtils.isListNotEmpty(data.media)) {
                String url = "";
                for (CourseBean.MediaBean media : data.media) {
                    if ("courseCover".equals(media.getType())) {
                        url = media.getPublicURL();
                    }
                }
                GlideUtils.loadImage(mContext, url, binding1.ivPic);
            }else{
                binding1.ivPic.setImageResource(R.mipmap.img_home_menu_red);
            }
            return;
        }
        if (binding instanceof ItemCourseProfessionalListBinding) {
            ItemCourseProfessionalListBinding cBinding = (ItemCourseProfessionalListBinding) binding;

            cBinding.tvTitle.setText(data.getTitle());
            if (CommUtils.isListNotEmpty(data.getMedia())) {
                // This branch, unlike the others, starts a load for every matching cover entry,
                // all into the same ImageView.
                for (CourseBean.MediaBean media : data.getMedia()) {
                    if ("courseCover".equals(media.type)) {
                        GlideUtils.loadImage(mContext, media.publicURL, cBinding.ivPic);
                    }
                }
            } else {
                cBinding.ivPic.setImageResource(R.mipmap.img_home_menu_red);
            }
            cBinding.tvOldPrice.setText("¥" + data.getPrice());
            // setFlags replaces the paint's whole flag set, so the original price is drawn struck
            // through on every bind.
            cBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            cBinding.tvPrice.setText(data.getPriceNow());
            // This is the default visibility for the tag. The "applying" case later resets it from
            // isFull, and the "opened" case from isPaid.
            cBinding.tvTag.setVisibility("ordering".equals(data.applyStatus) ? View.GONE : View.VISIBLE);
            // applyTime is the countdown target for "ordering" cards. openTime gives the course
            // start date shown on the other cards. Both go from UTC strings through DateUtil and
            // then TimeUtils.
            long startTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.getApplyTime()));
            long endTime = TimeUtils.string2Millis(DateUtil.utcToDate(data.getOpenTime()));
            // Recycled rows still carry the timer of the course they showed before. Cancelling it
            // and removing it from mTimeCountList first stops an old countdown from writing into a
            // row that now shows a different course.
            Object oldTimer = cBinding.tvTime.getTag();
            if (oldTimer instanceof TimeCount) {
                ((TimeCount) oldTimer).cancel();
                mTimeCountList.remove(oldTimer);
                cBinding.tvTime.setTag(null);
            }
            // A status that matches none of the cases leaves tvState, tvTime and the button
            // listener as the recycled view last had them.
            switch (data.getApplyStatus()){
                case "ordering":
                    // The duration is the time left until the application window opens, counted
                    // from the moment of binding.
                    TimeCount timeCount = new TimeCount(startTime - System.currentTimeMillis(), 1000)
                            .setOnFinishListener(new TimeCount.OnFinishListener() {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long day = millisUntilFinished / 60 / 60 / 24;
                                    long hour = (millisUntilFinished / 60 / 60) % 24;
                                    long min = (millisUntilFinished / 60) % 60;
                                    long second = millisUntilFinished % 60;
                                    cBinding.tvTime.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, min, second));
                                }

                                @Override
                                public void onFinish() {
                                    // Changing the bean's status and calling notifyDataSetChanged
                                    // rebinds this row through the "applying" case.
                                    cBinding.tvTime.setText(DateUtil.dateToString(endTime, "yyyy-MM-dd") + "开课");
                                    data.applyStatus = "applying";
                                    notifyDataSetChanged();
                                }
                            });
                    timeCount.start();
                    // The list is public, so code holding the adapter can reach every countdown
                    // that is still running.
                    mTimeCountList.add(timeCount);
                    // The tag is what lets the next bind of this view find and cancel this timer.
                    cBinding.tvTime.setTag(timeCount);

                    // Once a reminder is set, the button reads "not started yet" and is disabled.
                    // Otherwise it offers "set reminder".
                    cBinding.tvState.setText(data.isNoticeOn?"报名未开始":"设置提醒");
                    cBinding.tvState.setEnabled(!data.isNoticeOn);
                    cBinding.tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isNoticeOn is checked again at tap time. The adapter never sets it
                            // itself, so the listener owner must update the bean and rebind the
                            // row.
                            if (!data.isNoticeOn) {
                                if (!LoginManager.INSTANCE.isLogin()){
                                    LoginActivity.start(mContext);
                                    return ;
                                }

                                if (mListener != null) {
                                    mListener.reqNotice(data);
                                }
                            }
                        }
                    });

                    break;

                case "applying":
                    cBinding.tvTag.setText("报名中");
                    cBinding.tvTag.setEnabled(true);
                    cBinding.tvTime.setText(DateUtil.dateToString(endTime, "yyyy-MM-dd") + "开课");
                    String strName = "立即报名";
                    boolean enable = true;
                    // A course counts as full when buyers reach the seat count. For example,
                    // seatCount 50 and paidCount 50 shows "已报满", disables the button and hides the
                    // tag. Below that, a paid user sees "已经报名" (disabled) and everyone else sees
                    // "立即报名" (enabled).
                    boolean isFull = data.paidCount >= data.seatCount;
                    if (isFull) {
                        cBinding.tvTime.setText(DateUtil.dateToString(endTime, "yyyy-MM-dd") + "开课");
                        strName = "已报满";
                        enable = false;
                    } else {
                        if (!data.isPaid) {
                            strName = "立即报名";
                        } else {
                            strName = "已经报名";
                            enable = false;
                        }
                    }
                    cBinding.tvTag.setVisibility(isFull ? View.GONE : View.VISIBLE);
                    cBinding.tvState.setText(strName);
                    cBinding.tvState.setEnabled(enable);
                    // The listener is set even when the button is disabled, because a disabled
                    // view does not deliver the tap.
                    cBinding.tvState.setOnClickListener(v -> {
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(mContext);
                        } else {
                            CoursePayUtil.getInstance().startPay(data);
                        }
                    });
                    break;

                case "opened":
                    // The "in progress" tag shows only to users who paid. Unpaid users get a
                    // disabled "registration ended" button.
                    cBinding.tvTag.setVisibility(data.isPaid ? View.VISIBLE : View.GONE);
                    cBinding.tvTag.setText("进行中");
                    cBinding.tvTag.setEnabled(false);
                    cBinding.tvTime.setText(DateUtil.dateToString(endTime, "yyyy-MM-dd") + "开课");
                    if (data.isPaid) {
                        cBinding.tvState.setText("去学习");
                        cBinding.tvState.setEnabled(true);
                        cBinding.tvState.setOnClickListener(view -> {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(mContext);
                            } else {
                                CourseProfessionalDetailActivity.start(mContext, data.getId());
                            }
                        });
                    } else {
                        cBinding.tvState.setText("报名结束");
                        cBinding.tvState.setEnabled(false);
                    }
                    break;

            }
            // The buyer count row is hidden only while the status is "ordering", matching the tag
            // logic above.
            cBinding.llPayNum.setVisibility("ordering".equals(data.applyStatus)?View.GONE:View.VISIBLE);
            cBinding.tvPayNum.setText(data.paidCount + "人购买");
            cBinding.tvWatchNum.setText(data.viewCount + "人次");
            return;
        }

        // Plain list card: cover image plus like, comment, share and view counters.
        if ((binding instanceof ItemCourseListBinding)) {
            ItemCourseListBinding binding1 = (ItemCourseListBinding) binding;
            binding1.tvTitle.setText(data.getTitle());
            if (CommUtils.isListNotEmpty(data.media)) {
                String url = "";
                for (CourseBean.MediaBean media : data.media) {
                    if ("courseCover".equals(media.type)) {
                        url = media.publicURL;
                    }
                }
                GlideUtils.loadImage(mContext, url, binding1.ivPic, false, 0);
            } else {
                binding1.ivPic.setImageResource(R.mipmap.img_home_menu_red);
            }
            binding1.tvZan.setText(String.valueOf(data.likeCount));
            binding1.tvComment.setText(String.valueOf(data.commentCount));
            binding1.tvShare.setText(String.valueOf(data.shareCount));
            binding1.tvWatch.setText(String.valueOf(data.viewCount));
            return;
        }

    }

    /**
     * Callback for the "set reminder" button on "ordering" cards. It is called only for logged-in
     * users whose reminder is not on yet.
     */
    public interface OnOperateListener {
        void reqNotice(CourseBean data);
    }
}
