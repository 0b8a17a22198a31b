/*
 * Shows a paged list of daily clock-in programs, either all of them or only the current user's
 * depending on a fragment argument, and sends each row tap to the right detail screen. init reads
 * the argument, wires the adapter and the pull-to-refresh listener, and fires the first request.
 * Each request goes through DailyClockInVm, and the observer set in initResponse hides the loading
 * indicator and hands the returned page to the list view. The page number is shared state: refresh
 * resets it to 1, load-more increments it, and reqData always sends its current value. The row
 * binder and the click handler both convert the server status string into the same 0–4 code before
 * branching.
 */
package com.welrinor.shenlun.view.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.FragmentDailyClockInBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.Date;

public class DailyClockInFragment extends BaseFragment<FragmentDailyClockInBinding> {

    /**
     * Fragment-scoped view model that issues the list query and exposes clockInListData.
     */
    DailyClockInVm dailyClockInVm;

    /**
     * When true, the query asks for the user's own clock-ins; it is read once from the
     * IS_MY_CLOCKINS_TYPE argument and stays false when no arguments are set.
     */
    boolean isMyClockIns = false;

    /**
     * Obtained from a provider built on mContext rather than this fragment, so it lives at that
     * wider scope.
     */
    private CommVm mCommVm;

    /**
     * One-based page number sent with each request; only the refresh listener changes it, just
     * before reqData runs.
     */
    private int mPageIndex = 1;
    /**
     * Used both as the request size and as the list view's page size.
     */
    private final int PAGE_SIZE = 30;

    @Override
    protected FragmentDailyClockInBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDailyClockInBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        if (getArguments() != null) {
            isMyClockIns = getArguments().getBoolean("IS_MY_CLOCKINS_TYPE");
        }

        initRv();

        // The first page is requested here while mPageIndex is still 1, before any refresh
        // gesture.
        reqData();
    }

    private void initRv() {
        BaseAdapter<ClockInInfo> mBaseAdapter = new BaseAdapter<ClockInInfo>(R.layout.item_clock_in_main) {
            @Override
            public void onUpdate(BaseViewHolder viewHolder, ClockInInfo entity, int position) {
                viewHolder.setText(R.id.tv_title, entity.title);
                // Scans every media entry and loads each one typed imageCover into the same ivPic,
                // so when there are several covers the last one is what stays shown.
                for (ClockInInfo.MediaBean bean : entity.media) {
                    if ("imageCover".equals(bean.type)) {
                        GlideUtils.loadImage(mContext, bean.publicURL, viewHolder.getView(R.id.ivPic));
                    }
                }

                viewHolder.setText(R.id.tv_time_cycle, "打卡周期" + entity.durationDays + "天");
                ImageView mIvState = viewHolder.getView(R.id.iv_state);
                TextView mTvState = viewHolder.getView(R.id.tv_state);
                LinearLayout mLlWatchNum = viewHolder.getView(R.id.ll_watch_num);
                TextView mTvNumTip = viewHolder.getView(R.id.tv_num_tip);
                LinearLayout mLlTime = viewHolder.getView(R.id.ll_time);
                TextView mTvTime = viewHolder.getView(R.id.tv_time);

                // Maps the status string to a code: ordering 0, applying 1, ready 2, opened 3,
                // ended 4; any other string leaves -1, and no branch below runs for it.
                int mStatu = -1;
                switch (entity.status) {
                    case "opened":
                        mStatu = 3;
                        break;
                    case "ended"://已完成
                        mStatu = 4;
                        break;
                    case "ready":
                        mStatu = 2;
                        break;
                    case "applying":
                        mStatu = 1;
                        break;
                    case "ordering":
                        mStatu = 0;
                        break;
                    default:
                        break;
                }
                switch (mStatu) {
                    // Sign-up not yet open: the label depends on whether a reminder is on, and the
                    // countdown runs from now to the apply time, formatted by getDays.
                    case 0:
                        //显示未来的情况
                        if (entity.isNoticeOn) {
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("报名未开始");
                            mTvState.setBackgroundResource(R.drawable.shape_gray_circle1);
                        } else {
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("设置提醒");
                            mTvState.setBackgroundResource(R.drawable.shape_blue_circle);
                        }
                        mIvState.setVisibility(View.VISIBLE);
                        mIvState.setImageResource(R.mipmap.icon_clock_new_text);
                        mLlTime.setVisibility(View.VISIBLE);
                        // Worked example: if the apply time is 90061 seconds away, getDays returns
                        // 1天01:01:01.
                        mTvTime.setText("报名开始还有" + getDays(new Date().getTime(), TimeUtils.string2Millis(DateUtil.utcToDate(entity.getApplyTime()))));
                        mLlWatchNum.setVisibility(View.VISIBLE);
                        mTvNumTip.setText(String.format("已报%d 满%d人开始打卡", entity.getUserCount(), entity.getSeatCount()));
                        break;
                    case 1:
                        //显示去报名
                        if (entity.userStatus.equals("applied")) {
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("报名成功");
                            mTvState.setBackgroundResource(R.drawable.shape_blue_circle);
                        } else if (entity.userStatus.equals("notApplied")) {
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("立即报名");
                            mTvState.setBackgroundResource(R.drawable.shape_blue_circle);
                        } else {
                            mTvState.setVisibility(View.GONE);
                        }
                        mIvState.setVisibility(View.VISIBLE);
                        mIvState.setImageResource(R.mipmap.icon_clock_new_text);
                        mLlTime.setVisibility(View.GONE);
                        mLlWatchNum.setVisibility(View.VISIBLE);
                        mTvNumTip.setText(String.format("已报%d 满%d人开始打卡", entity.userCount, entity.seatCount));

                        break;
                    case 2:
                        //显示距离开课
                        mTvState.setVisibility(View.GONE);
                        // The full badge appears only when sign-ups reach the seat count, e.g.
                        // shown at 30 of 30 and hidden at 29 of 30.
                        mIvState.setVisibility(entity.userCount >= entity.seatCount ? View.VISIBLE : View.GONE);
                        mIvState.setImageResource(R.mipmap.icon_clock_people_full_text);
                        mLlWatchNum.setVisibility(View.VISIBLE);
                        mTvNumTip.setText(String.format("已报/限制 %d/%d", entity.userCount, entity.seatCount));
                        mLlTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(entity.startTime)),
                                "yyyy-MM-dd") + "开始打卡");
                        break;
                    case 3:
                        mIvState.setVisibility(View.GONE);
                        if (entity.userStatus.equals("applied")) {
                            mTvState.setVisibility(View.VISIBLE);
                            mTvState.setText("去打卡");
                            mTvState.setBackgroundResource(R.drawable.shape_blue_circle);
                        } else {
                            mTvState.setVisibility(View.GONE);
                        }
                        // Elapsed time since the start, at precision 1; an empty result is shown
                        // as 0天.
                        String datetime = TimeUtils.getFitTimeSpan(new Date(), new Date(TimeUtils.string2Millis(DateUtil.utcToDate(entity.startTime))), 1);
                        viewHolder.setText(R.id.tv_time, "已经进行" + (TextUtils.isEmpty(datetime) ? "0天" : datetime));
                        mLlTime.setVisibility(View.VISIBLE);
                        mLlWatchNum.setVisibility(View.VISIBLE);
                        mTvNumTip.setText(String.format("已报%d·满%d人开始打卡", entity.userCount, entity.seatCount));
                        break;
                    case 4:
                        //打卡完成
                        mIvState.setVisibility(View.VISIBLE);
                        mIvState.setImageResource(R.mipmap.icon_clock_people_finish_text);
                        mTvState.setVisibility(View.GONE);
                        mLlWatchNum.setVisibility(View.VISIBLE);
                        // The finished count is sign-ups minus rejected users, so 30 sign-ups with
                        // 4 rejected shows 26/30.
                        mTvNumTip.setText(String.format("完成/已报  %d/%d", entity.userCount - entity.rejectedUserCount, entity.userCount));
                        // INVISIBLE keeps the time row's space in the layout, unlike the GONE used
                        // in the applying state.
                        mLlTime.setVisibility(View.INVISIBLE);
                        break;
                }
                // The clock icon follows tv_time's own visibility, not that of the ll_time row the
                // branches above toggle.
                viewHolder.setVisible(R.id.iv_time, mTvTime.getVisibility() == View.VISIBLE);
            }
        };

        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Logged-out users are sent to login and the tap is otherwise ignored, before any
            // status is checked.
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            ClockInInfo entity = ((ClockInInfo) adapter.getData().get(position));
            int mStatu = -1;
            switch (entity.status) {
                case "opened":
                    mStatu = 3;
                    break;
                case "ended"://已完成
                    mStatu = 4;
                    break;
                case "ready":
                    mStatu = 2;
                    break;
                case "applying":
                    mStatu = 1;
                    break;
                case "ordering":
                    mStatu = 0;
                    break;
                default:
                    break;
            }
            // Uses the same code mapping as onUpdate; codes 0–2 open the pre-start detail screen
            // whatever the user's sign-up state.
            switch (mStatu) {
                case 0: //未来
                case 1: //去报名
                case 2: //距离开课
                    DailyClockInDetailNoActivity.start(mContext, entity.getId());
                    break;
                case 3:
                    // For opened programs, being not signed up, being rejected, or having absences
                    // at the allowed limit each show a toast instead. With 3 absences allowed, 3
                    // missed blocks access while 2 missed opens the detail.
                    if (entity.userStatus.equals("notApplied")) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                                .show("您未报名该打卡，无法查看");
                    } else if (entity.userStatus.equals("rejected") ||
                            entity.allowedAbsenceCount <= entity.myAbsenceCount) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                                .show("缺卡超过" + entity.allowedAbsenceCount + "次，无法查看");
                    } else {
                        DailyClockInDetailActivity.start(mContext, entity.getId());
                    }
                    break;
                // Reached for ended programs and also for any unmapped status (-1); only applied
                // users still under the absence limit open the detail.
                default:
                    //看日常打卡
                    if (entity.userStatus.equals("applied") && entity.allowedAbsenceCount > entity.myAbsenceCount) {
                        DailyClockInDetailActivity.start(mContext, entity.getId());
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                                .show("打卡已结束");
                    }
                    break;
            }
        });

        mBinding.rv.setAdapter(mBaseAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                // Load-more advances the page and refresh resets it to 1, before reqData sends
                // mPageIndex.
                if (isLoadMore) {
                    mPageIndex++;
                } else {
                    mPageIndex = 1;
                }
                reqData();
            }
        });
        mBinding.rv.setPageSize(PAGE_SIZE);
    }

    private void reqData() {
        // Only the clockInListData observer dismisses this loading indicator.
        showLoading();
        dailyClockInVm.querySlCiList(isMyClockIns, mPageIndex, PAGE_SIZE);
    }

    @Override
    protected void initResponse() {
        // Observed with this fragment as lifecycle owner; the data of each emitted response goes
        // to dealRecycleViewData.
        dailyClockInVm.clockInListData.observe(this, kernelResponse -> {
            dismissLoading();
            mBinding.rv.dealRecycleViewData(kernelResponse.getData());
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Formats the span from time1 to time2, both in milliseconds, as an optional day count
     * followed by HH:mm:ss. The difference is truncated to whole seconds, then split into seconds,
     * minutes, hours (wrapping at 24) and days. The day part appears only when at least one full
     * day remains: 3725 seconds gives 01:02:05, while 90061 seconds gives 1天01:01:01.
     */
    public String getDays(long time1, long time2) {
        long diff = (time2 - time1) / 1000;
        long diffSeconds = diff % 60;
        long diffMinutes = diff / 60 % 60;
        long diffHours = diff / (60 * 60) % 24;
        long diffDays = diff / (24 * 60 * 60);
        String seconds = diffSeconds < 10 ? "0" + diffSeconds : diffSeconds + "";
        String minutes = diffMinutes < 10 ? "0" + diffMinutes : diffMinutes + "";
        String hours = diffHours < 10 ? "0" + diffHours : diffHours + "";
        String days = diffDays > 0 ? (diffDays + "天") : "";
        return days + hours + ":" + minutes + ":" + seconds;
    }
}
