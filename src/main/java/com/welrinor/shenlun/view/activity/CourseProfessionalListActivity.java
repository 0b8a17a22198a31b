/*
 * Lists the "professional" courses fetched through CourseVm and binds each row by its applyStatus.
 * "ordering" rows count down to the registration time and offer a reminder, "applying" rows offer
 * payment, and "opened" rows lead paid users into the course. init builds the adapter before the
 * first request, and initResponse binds each successful list reply. Each countdown started while
 * binding is kept in timeCountList, so a new list reply and onDestroy can cancel it. onRestart and
 * pull-to-refresh repeat the same request for page 1 with a page size of 1000.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ActivityCourseBasicListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 深度批改
 */
public class CourseProfessionalListActivity extends BaseActivity<ActivityCourseBasicListBinding> {
    CourseVm mCourseVm;
    /**
     * Holds each TimeCount started by a row bind; it is cancelled and emptied on each successful
     * list reply and cancelled again in onDestroy.
     */
    List<TimeCount>  timeCountList = new ArrayList<>();
    @Override
    protected ActivityCourseBasicListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseBasicListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("深度批改班");
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        initRv();
        reqData();
    }

    private void initRv() {
        BaseAdapter<CourseBean> baseAdapter2 = new BaseAdapter<CourseBean>(R.layout.item_course_professional_list) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean item, int position) {
                helper.setText(R.id.tv_title, item.title);
                // Each media entry of type "courseCover" starts an image load into the same ivPic
                // view; entries of other types are skipped.
                for(CourseBean.MediaBean mediaBean:item.media){
                    if("courseCover".equals(mediaBean.type)) {
                        GlideUtils.loadImage(mContext, mediaBean.publicURL, helper.getView(R.id.ivPic));
                    }
                }
                TextView tvOld = helper.getView(R.id.tv_old_price);
                tvOld.setText("¥" + item.price);
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                helper.setText(R.id.tv_price, item.priceNow);

                // The tag badge is hidden while registration has not opened ("ordering") and shown
                // otherwise; the branches below may still change its text or hide it.
                helper.setVisible(R.id.tv_tag,!"ordering".equals(item.applyStatus));
                // Both UTC time strings are turned into date strings by DateUtil.utcToDate and
                // then into epoch milliseconds, which the countdown and the "开课" date text use.
                long registrationBeginTime = TimeUtils.string2Millis(DateUtil.utcToDate(item.applyTime));
              long open = TimeUtils.string2Millis(DateUtil.utcToDate( item.openTime));
                // A recycled holder can still carry, in tv_time's tag, the countdown of the row it
                // showed before; cancelling it and clearing the tag stops two timers from writing
                // into the same TextView.
                Object oldCount = helper.getView(R.id.tv_time).getTag();
                if (oldCount instanceof TimeCount) {
                    ((TimeCount) oldCount).cancel();
                }
                helper.getView(R.id.tv_time).setTag(null);
                if("ordering".equals(item.applyStatus)){
                    // The countdown runs from now until the registration begin time with a 1000 ms
                    // step; onTick divides leftTime as seconds, so 90061 shows 1天 01:01:01.
                    TimeCount count = new TimeCount(registrationBeginTime-System.currentTimeMillis(),1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                        @Override
                        public void onTick(long leftTime) {
                            long day = leftTime / 86400;
                            long hour = leftTime / 3600 % 24;
                            long min = leftTime / 60 % 60;
                            long sec = leftTime % 60;
                            helper.setText(R.id.tv_time, String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, min, sec));
                        }

                        @Override
                        public void onFinish() {
                            helper.setText(R.id.tv_time, DateUtil.dateToString(open,"yyyy-MM-dd") + "开课");
                            // When the countdown ends, the row's applyStatus is changed locally to
                            // "applying" and the whole list is rebound, so this row is redrawn by
                            // the "applying" branch without a new request.
                            item.applyStatus="applying";
                            notifyDataSetChanged();
                        }
                    });
                    count.start();
                    timeCountList.add(count);
                    helper.getView(R.id.tv_time).setTag(count);

                    // While a reminder is already set the button reads "报名未开始" and is disabled;
                    // otherwise a tap sends a logged-out user to LoginActivity and a logged-in one
                    // through reqNotice.
                    helper.setText(R.id.tv_state, item.isNoticeOn?"报名未开始":"设置提醒");
                    helper.getView(R.id.tv_state).setEnabled(!item.isNoticeOn);
                    helper.getView(R.id.tv_state).setOnClickListener(v -> {
                        if(!item.isNoticeOn) {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(CourseProfessionalListActivity.this);
                                return;
                            }
                            reqNotice(item);
                        }
                    });
                }else if("applying".equals(item.applyStatus)){
                    helper.setText(R.id.tv_tag,"报名中");
                    helper.getView(R.id.tv_tag).setEnabled(true);
                    helper.setText(R.id.tv_time, DateUtil.dateToString(open,"yyyy-MM-dd") + "开课");
                    // paidCount is copied from orderCount in initResponse; with paidCount 30 and
                    // seatCount 30 the course is full, so the tip is "已报满", the button stays
                    // disabled and the tag is hidden.
                    boolean full = item.paidCount >= item.seatCount;
                    String tip;
                    // Only a course that is neither full nor already paid gets an enabled "立即报名"
                    // button.
                    boolean enabled = false;
                    if(full){
                        helper.setText(R.id.tv_time,DateUtil.dateToString(open,"yyyy-MM-dd") + "开课");
                        tip="已报满";
                    }else if(item.isPaid){
                        tip="已经报名";
                    }else{
                        tip="立即报名";
                        enabled=true;
                    }
                    helper.setVisible(R.id.tv_tag,!full);
                    helper.setText(R.id.tv_state, tip);
                    helper.getView(R.id.tv_state).setEnabled(enabled);
                    helper.getView(R.id.tv_state).setOnClickListener(v -> {
                        if(!LoginManager.INSTANCE.isLogin()){
                            LoginActivity.start(CourseProfessionalListActivity.this);
                            return;
                        }
                        CoursePayUtil.getInstance().startPay(item);
                    });
                }else if("opened".equals(item.applyStatus)){
                    // For an opened course the "进行中" tag appears only to users who have paid; the
                    // others see a disabled "报名结束" button.
                    helper.setVisible(R.id.tv_tag,item.isPaid);
                    helper.setText(R.id.tv_tag,"进行中");
                    helper.getView(R.id.tv_tag).setEnabled(false);
                    helper.setText(R.id.tv_time, DateUtil.dateToString(open,"yyyy-MM-dd") + "开课");
                    if(item.isPaid){
                        helper.setText(R.id.tv_state, "去学习");
                        helper.getView(R.id.tv_state).setEnabled(true);
                        helper.getView(R.id.tv_state).setOnClickListener(v -> {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(CourseProfessionalListActivity.this);
                                return;
                            }
                            CourseProfessionalDetailActivity.start(mContext,item.getId());
                        });
                    }else{
                        helper.setText(R.id.tv_state,"报名结束");
                        helper.getView(R.id.tv_state).setEnabled(false);
                    }
                }
                helper.setVisible(R.id.ll_pay_num, !"ordering".equals(item.applyStatus));
                helper.setText(R.id.tv_pay_num, item.paidCount + "人购买");
                helper.setText(R.id.tv_watch_num, item.viewCount + "人次");
            }
        };
        // Tapping a row opens the detail page whatever its applyStatus, without the login check
        // that the state button makes.
        baseAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                CourseProfessionalDetailActivity.start(CourseProfessionalListActivity.this, bean.getId());
            }
        });

        // Every request from the pull-refresh view, whatever isRefresh says, calls reqData, which
        // asks for page 1 again, so the list is reloaded whole.
        mBinding.rv.setAdapter(baseAdapter2, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isRefresh) {
                reqData();
            }
        });
    }

    /**
     * Shows the loading indicator that the courseList observer dismisses, then asks for up to 1000
     * professional courses in one page.
     */
    private void reqData() {
        showLoading();
        mCourseVm.getCourseList("professional", 1, 1000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reqData();
    }

    @Override
    protected void initResponse() {

        mCourseVm.courseList.observe(this, courseBeanDataResponse -> {
            dismissLoading();
            if (courseBeanDataResponse.isSuccess()) {
                // Stops the previous load's timers and drops them from the list before the new data is bound.
                for(TimeCount count:timeCountList){
                    count.cancel();
                }
                timeCountList.clear();
                // paidCount is overwritten with orderCount for every course before binding, since
                // the adapter reads paidCount for the full check and the "人购买" text.
                if(CommUtils.isListNotEmpty(courseBeanDataResponse.getData())){
                    for(CourseBean bean:courseBeanDataResponse.getData()){
                        bean.paidCount=bean.orderCount;
                    }
                }
                mBinding.rv.dealRecycleViewData(courseBeanDataResponse.getData());
            }
        });
        // A successful reminder reply shows a toast and rebinds the list, so the rows redraw from
        // their current fields.
        mCourseVm.notice.observe(this, bean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mBinding.rv.notifyDataSetChanged();
        });
    }
    /**
     * Sends the reminder request for one course; the result arrives through the notice observer.
     */
    void reqNotice(CourseBean bean){
        mCourseVm.reqNotice(bean);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CourseProfessionalListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each countdown still in the list so none keeps calling back into views of a
        // destroyed screen; any exception is printed and ignored.
        try{if(CommUtils.isListNotEmpty(timeCountList)){
            for(TimeCount count:timeCountList){
                count.cancel();
            }
        }
        }catch (Exception e){
        e.printStackTrace();
    }
    }

}
