/*
 * Lists professional courses and changes each row with its applyStatus. While ordering, a per-row
 * countdown runs toward applyTime and a reminder can be requested. While applying, a pay button is
 * offered unless the seats are full or the user has already paid. Once opened, paid users can go
 * to study. Actions that need an account send a logged-out user to LoginActivity first. Countdowns
 * are tracked both in timeCountList and on each row view's tag, so they can be cancelled on rebind
 * and in onDestroyView. Results return through the CourseVm courseList and notice observers
 * registered in initResponse.
 */
package com.welrinor.shenlun.view.fragment;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentCorrectionCourseBinding;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改课Fragment
 */
public class CorrectionCourseFragment extends BaseFragment<FragmentCorrectionCourseBinding> {
    private CommVm mCommVm;
    private CourseVm mCourseVm;
    /**
     * Every countdown still running for a bound "ordering" row is kept here.
     */
    List<TimeCount> timeCountList = new ArrayList<>();

    @Override
    protected FragmentCorrectionCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCorrectionCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        initRv();
    }

    private void initRv() {
        BaseAdapter<CourseBean> mAdapter = new BaseAdapter<CourseBean>(R.layout.item_course_professional_list) {
            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean item, int pos) {
                holder.setText(R.id.tv_title, item.title);

                // Each media entry typed courseCover starts a load into the same image view; the
                // loop needs item.media to be non-null.
                for (CourseBean.MediaBean bean : item.media) {
                    if ("courseCover".equals(bean.type)) {
                        GlideUtils.loadImage(mContext, bean.publicURL, holder.getView(R.id.ivPic));
                    }
                }

                TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                tvOldPrice.setText("¥" + item.price);
                // The original price is struck through and shown beside priceNow.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.tv_price, item.priceNow);
                // The tag is hidden only for ordering rows; the applying and opened branches below
                // may change it again.
                holder.setVisible(R.id.tv_tag, !"ordering".equals(item.applyStatus));

                // Both times are converted from UTC strings to milliseconds on every bind, though
                // only the ordering countdown and the open-date text use them.
                long applyTime = TimeUtils.string2Millis(DateUtil.utcToDate(item.applyTime));
                long openTime = TimeUtils.string2Millis(DateUtil.utcToDate(item.openTime));
                // A recycled row may still carry the countdown started for its previous course.
                // That countdown is cancelled and dropped from timeCountList so it cannot keep
                // writing into a view that now shows another course.
                Object oldTimeCount = holder.itemView.getTag(R.id.tv_time);
                if (oldTimeCount instanceof TimeCount) {
                    ((TimeCount) oldTimeCount).cancel();
                    timeCountList.remove(oldTimeCount);
                }
                // The tag is cleared so that only a row bound in the ordering state carries a live
                // countdown.
                holder.itemView.setTag(R.id.tv_time, null);
                switch (item.applyStatus) {
                    // The countdown is built from the milliseconds left until applyTime and ticks
                    // every 1000 ms.
                    case "ordering":
                        //预约中
                        TimeCount mTimeCount = new TimeCount(applyTime - System.currentTimeMillis(), 1000);
                        mTimeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long day = millisUntilFinished / (24 * 60 * 60);
                                long hour = (millisUntilFinished / (60 * 60) % 24);
                                long minute = (millisUntilFinished / 60 % 60);
                                long second = (millisUntilFinished % 60);
                                holder.setText(R.id.tv_time, String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                            }

                            @Override
                            public void onFinish() {
                                holder.setText(R.id.tv_time, DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                                // When the countdown ends, the item moves to applying and the
                                // whole list is rebound, so the applying branch redraws this row.
                                item.applyStatus = "applying";
                                notifyDataSetChanged();
                            }
                        });
                        mTimeCount.start();
                        // Registering the timer both in the list and on the row tag lets
                        // onDestroyView cancel it and lets a later bind of this row find it.
                        timeCountList.add(mTimeCount);
                        holder.itemView.setTag(R.id.tv_time, mTimeCount);

                        // Once a reminder is on, the button says registration has not started and
                        // is disabled; otherwise it offers to set a reminder.
                        holder.setText(R.id.tv_state, item.isNoticeOn ? "报名未开始" : "设置提醒");
                        holder.getView(R.id.tv_state).setEnabled(!item.isNoticeOn);
                        holder.getView(R.id.tv_state).setOnClickListener(v -> {
                            // The flag is checked again at click time, and a logged-out user is
                            // sent to LoginActivity instead of requesting the reminder.
                            if (!item.isNoticeOn) {
                                if (!LoginManager.INSTANCE.isLogin()) {
                                    LoginActivity.start(mContext);
                                    return;
                                }
                                reqNotice(item);
                            }
                        });
                        break;
                    case "applying":
                        holder.setText(R.id.tv_tag, "报名中");
                        holder.getView(R.id.tv_tag).setEnabled(true);
                        holder.setText(R.id.tv_time, DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                        // Full means paidCount has reached seatCount. With 30 seats and 30 paid,
                        // the button reads 已报满 and is disabled, even for a user who has paid.
                        boolean isFull = item.paidCount >= item.seatCount;
                        String title;
                        boolean enabled;
                        if (isFull) {
                            //已达满员人数
                            title = "已报满";
                            holder.setText(R.id.tv_time, DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                            enabled = false;
                        } else {
                            //可报名
                            if (item.isPaid) {
                                title = "已经报名";
                                enabled = false;
                            } else {
                                title = "立即报名";
                                enabled = true;
                            }
                        }
                        // The tag set above as 报名中 is hidden again once the course is full.
                        holder.setVisible(R.id.tv_tag, !isFull);
                        holder.setText(R.id.tv_state, title);
                        holder.getView(R.id.tv_state).setEnabled(enabled);
                        // The listener is set even when the button is disabled; a click first
                        // requires login, then hands the item to CoursePayUtil.
                        holder.getView(R.id.tv_state).setOnClickListener(v -> {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(mContext);
                                return;
                            }
                            CoursePayUtil.getInstance().startPay(item);
                        });
                        break;
                    // For opened courses, the tag 进行中 shows only to users who have paid, and only
                    // they get an enabled button that leads to the course details.
                    case "opened":
                        //已开课
                        holder.setVisible(R.id.tv_tag, item.isPaid);
                        holder.setText(R.id.tv_tag, "进行中");
                        holder.getView(R.id.tv_tag).setEnabled(false);
                        holder.setText(R.id.tv_time, DateUtil.dateToString(openTime, "yyyy-MM-dd") + "开课");
                        if (item.isPaid) {
                            holder.setText(R.id.tv_state, "去学习");
                            holder.getView(R.id.tv_state).setEnabled(true);
                            holder.getView(R.id.tv_state).setOnClickListener(v -> {
                                if (!LoginManager.INSTANCE.isLogin()) {
                                    LoginActivity.start(mContext);
                                    return;
                                }
                                CourseProfessionalDetailActivity.start(mContext, item.getId());
                            });
                        } else {
                            holder.setText(R.id.tv_state, "报名结束");
                            holder.getView(R.id.tv_state).setEnabled(false);
                        }
                        break;
                    // Statuses other than these three set neither the state button nor the time
                    // text here.
                    default:
                        break;
                }
                // The purchase count row follows the same rule as tv_tag at the start: it is
                // hidden only while ordering.
                holder.setVisible(R.id.ll_pay_num, !"ordering".equals(item.applyStatus));
                holder.setText(R.id.tv_pay_num, item.paidCount + "人购买");
                holder.setText(R.id.tv_watch_num, item.viewCount + "人次");
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on a row opens the course details, whatever the status or
                // login state.
                CourseBean item = (CourseBean) adapter.getData().get(position);
                CourseProfessionalDetailActivity.start(mContext, item.getId());
            }
        });

        mBinding.dataRcv.setAdapter(mAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isRefresh) {
                // isRefresh is ignored, so every pull repeats the same full request.
                reqData();
            }
        });
        reqData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.dataRcv.dealRecycleViewData(response.getData());
            }
        });
        mCourseVm.notice.observe(this, courseBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            // The list is rebound after a reminder is set, so ordering rows read isNoticeOn again
            // for their button.
            mBinding.dataRcv.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroyView() {
        // Every running countdown is cancelled before the view is torn down, since each one holds
        // a row holder and would otherwise keep setting text on it.
        for (TimeCount timeCount : timeCountList) {
            timeCount.cancel();
        }
        timeCountList.clear();
        super.onDestroyView();
    }

    @Override
    protected void onLazyLoad() {
        //页面可见
    }

    private void reqData() {
        showLoading();
        // The arguments are the same on every call: category professional, null, 1 and 1000.
        mCourseVm.getCourseList("professional", null, 1, 1000);
    }

    void reqNotice(CourseBean bean) {
        // Called from the ordering row's button after the login check; the result arrives in the
        // notice observer.
        mCourseVm.reqNotice(bean);
    }
}
