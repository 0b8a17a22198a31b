/*
 * Lists the user's check-in event orders, filtered by status through a row of tabs, and reloads
 * them from EventOrderVm whenever the activity resumes, a tab is selected or a refund request
 * succeeds. Each row shows the event's cover, price and order time, plus pay, cancel, refund and
 * cancel-refund buttons chosen by order status and module. Unpaid orders get a live countdown. Its
 * deadline is fixed once per bean object in payDeadlineMap, so rebinding a row does not restart
 * it. Every running TimeCount is kept in timeCountList so that onDestroy can stop them.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityClockInOrderBinding;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.EventOrderBean;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.RequestRefundDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.EventPayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.EventOrderVm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

//打卡订单
public class ClockInOrderActivity extends BaseActivity<ActivityClockInOrderBinding> {

    /**
     * View model that both loads the order list and carries out the cancel, refund and
     * cancel-refund requests; it is created in init before any request is made.
     */
    EventOrderVm orderVm;
    /**
     * Status filter sent with each list request. It stays null for the "全部" tab and is otherwise
     * one of the values in tabTypeList.
     */
    String type = null;
    /**
     * Module key read from MMKV in init; it is sent with the order request and, when it is
     * "interview", counts the order as tuition.
     */
    private String mModule;
    /**
     * Shared refund dialog; each row's refund button points it at that row's order id before
     * showing it.
     */
    RequestRefundDialog requestRefundDialog;
    /**
     * The running timers of bound rows with a payment countdown. onDestroy cancels them all.
     */
    List<TimeCount> timeCountList = new ArrayList<>();
    /**
     * Identity-keyed map from an order bean to its absolute pay deadline in epoch milliseconds.
     * Identity keys mean only the exact object from the current list matches. It is cleared
     * whenever a new list arrives.
     */
    private final Map<EventOrderBean, Long> payDeadlineMap = new IdentityHashMap<>();

    @Override
    protected ActivityClockInOrderBinding initBinding(LayoutInflater inflater) {
        return ActivityClockInOrderBinding.inflate(inflater);
    }

    /**
     * Builds the title, view model, tabs, list and refund dialog; no data is requested here
     * because onResume does that.
     */
    @Override
    protected void init() {

        mModule = MMKV.defaultMMKV().getString("module", "writing");

        mBinding.titleBar.setTitle("我的打卡订单");
        orderVm = new ViewModelProvider(this).get(EventOrderVm.class);
        initTab();
        initRv();
        initRequestRefundDialog();
    }

    /**
     * Reloads on every resume, so the list reflects changes made on pay or detail screens opened
     * from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reqOrderData();
    }

    private void initTab() {
        List<String> tabTitles = Arrays.asList("全部", "待付款", "已完成", "待退款", "已退款", "已取消");
        // Parallel to tabTitles by index; onTabSelected maps a tab position to its status filter
        // through this list, so the two lists must stay the same length and order.
        List<String> tabTypeList = Arrays.asList(null, "new", "paid", "refundRequested", "refunded", "canceled");
        for (String s : tabTitles) {
            TabLayout.Tab tab = mBinding.tab.newTab();
            tab.setText(s);
            mBinding.tab.addTab(tab);
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tabTypeList.get(tab.getPosition());
                reqOrderData();
                // Child 1 of the tab view is taken as the label; it is bolded when the tab is
                // selected and set back to normal when unselected.
                TextView textView = (TextView) tab.view.getChildAt(1);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.view.getChildAt(1);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRequestRefundDialog() {
        // The dialog reports the message first and the order data second, and the arguments are
        // reordered to fit the view model method.
        requestRefundDialog = new RequestRefundDialog(this, (msg, data) -> orderVm.reqDailyEventOrderRequestRefund(data, msg));
    }

    private void initRv() {

        // Rows are recycled, so onUpdate first tears down any countdown left by the previous order
        // and then sets every button's visibility and listener again for the current one.
        BaseAdapter<EventOrderBean> adapter = new BaseAdapter<EventOrderBean>(R.layout.item_order_list) {
            @Override
            public void onUpdate(BaseViewHolder holder, EventOrderBean data, int position) {
                // The running timer is stored as a view tag keyed by the countdown label's id;
                // cancelling it here stops an old order's ticks from writing into a reused row.
                Object oldTimeCount = holder.itemView.getTag(R.id.tv_auto_cancel_time);
                if (oldTimeCount instanceof TimeCount) {
                    ((TimeCount) oldTimeCount).cancel();
                    timeCountList.remove(oldTimeCount);
                    holder.itemView.setTag(R.id.tv_auto_cancel_time, null);
                    holder.setVisible(R.id.tv_auto_cancel_time, false);
                }
                if (data.countDownForPay != null) {
                    // On first bind the deadline is now plus countDownForPay seconds. With 900 and
                    // a bind at time T, the deadline is T+900000. A rebind 60 s later then starts
                    // a TimeCount of 840000 ms instead of 900000.
                    Long deadline = payDeadlineMap.get(data);
                    if (deadline == null) {
                        deadline = System.currentTimeMillis() + data.countDownForPay * 1000L;
                        payDeadlineMap.put(data, deadline);
                    }
                    TimeCount timeCount = new TimeCount(deadline - System.currentTimeMillis(), 1000L).setOnFinishListener(new TimeCount.OnFinishListener() {
                        @Override
                        public void onTick(long l) {
                            holder.setVisible(R.id.tv_auto_cancel_time, true);
                            // The tick value is scaled by 1000 to milliseconds before it is
                            // formatted as minutes and seconds.
                            holder.setText(R.id.tv_auto_cancel_time, "仅剩：" + DateUtil.dateToString(l * 1000L, "mm:ss"));
                        }

                        @Override
                        public void onFinish() {
                            holder.setVisible(R.id.tv_auto_cancel_time, false);
                        }
                    });
                    timeCount.start();
                    timeCountList.add(timeCount);
                    holder.itemView.setTag(R.id.tv_auto_cancel_time, timeCount);
                }

                // getTypeText, the media loop and the later dailyEvent field reads rely on
                // dailyEvent being non-null, which initResponse ensures by dropping orders without
                // one.
                holder.setText(R.id.tv_course_type, getTypeText(data.dailyEvent.type));
                holder.setText(R.id.tv_status, data.getStatusText());

                String imgUrl = "";
                // If several media entries are covers, the last one wins; with none, an empty URL
                // goes to Glide.
                for (ClockInInfo.MediaBean mediaInfo : data.dailyEvent.media) {
                    if ("dailyEventListCover".equals(mediaInfo.type)) {
                        imgUrl = mediaInfo.publicURL;
                    }
                }
                GlideUtils.loadImage(ClockInOrderActivity.this, imgUrl, (ImageView) holder.getView(R.id.iv_pic), false, 0);
                holder.setText(R.id.tv_title, data.dailyEvent.title);
                holder.setText(R.id.tv_price, "¥" + data.dailyEvent.price);
                holder.setText(R.id.tv_time, "下单时间：" + DateUtil.utcToDate(data.createTime));
                // The status row stays visible except for canceled, refunded and refundRefused
                // orders.
                holder.setGone(R.id.ll_status, !"canceled".equals(data.status) && !"refunded".equals(data.status) && !"refundRefused".equals(data.status));
                String category = "";
                if (data.dailyEvent != null) {
                    category = data.dailyEvent.getCategory();
                }
                String eventType = "";
                if (data.dailyEvent != null) {
                    eventType = data.dailyEvent.getType();
                }
                // Refund controls are hidden only when the order is both tuition and payReturn. A
                // payReturn event in the "essay" category hides them; a prePay one in the same
                // category keeps them.
                boolean isTuition = "interview".equals(mModule) || "administrative".equals(category) || "essay".equals(category);
                boolean isGuarantee = "payReturn".equals(eventType);

                //非面试模式均显示
                if (!isTuition || !isGuarantee) {
                    holder.setGone(R.id.tv_cancel_refund, "refundRequested".equals(data.status));
                    // Refund appears only for paid, non-free orders whose event endTime (a UTC ISO
                    // string) is already in the past.
                    holder.setGone(R.id.tv_refund, "paid".equals(data.status) && !data.dailyEvent.type.equals("free") && data.dailyEvent.endTime != null && TimeUtils.string2Millis(data.dailyEvent.endTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") - System.currentTimeMillis() < 0);
                    holder.getView(R.id.tv_refund).setOnClickListener(v -> {
                        requestRefundDialog.setData(data.id);
                        requestRefundDialog.show();
                    });
                    holder.getView(R.id.tv_cancel_refund).setOnClickListener(v -> {
                        orderVm.reqDailyEventOrderCancelRefund(data.id);
                    });
                } else {
                    holder.setGone(R.id.tv_cancel_refund, false);
                    holder.setGone(R.id.tv_refund, false);
                }

                // Pay and cancel both appear only for unpaid ("new") orders. Pay opens the payment
                // dialog for the order's event.
                holder.setGone(R.id.tv_pay, "new".equals(data.status));
                holder.setGone(R.id.tv_cancel, "new".equals(data.status));
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> orderVm.reqDailyEventOrderCancel(data.id));
                holder.getView(R.id.tv_pay).setOnClickListener(v -> EventPayUtil.getInstance().showPayDialog(data.dailyEvent));
            }

        };

        // Tapping a row opens a detail screen or shows a toast, chosen by the event's status, the
        // user's application status and the absence count.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            EventOrderBean eventOrderBean = (EventOrderBean) baseQuickAdapter.getData().get(i);
            ClockInInfo dailyEvent = eventOrderBean.dailyEvent;
            if (dailyEvent != null) {
                switch (dailyEvent.status) {
                    case "opened":
                        if (dailyEvent.userStatus.equals("notApplied")) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                            return;
                        }
                        // Absences block viewing only when they exceed the allowance: with 3
                        // allowed, 4 absences shows the toast and 3 still opens the detail.
                        if (dailyEvent.userStatus.equals("rejected") || (dailyEvent.allowedAbsenceCount < dailyEvent.myAbsenceCount)) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + dailyEvent.allowedAbsenceCount + "次，无法查看");
                        } else {
                            DailyClockInDetailActivity.start(this, dailyEvent.getId());
                        }
                        break;
                    // Events not yet open go to the pre-start detail screen.
                    case "ordering":
                    case "ready":
                    case "applying":
                        DailyClockInDetailNoActivity.start(this, dailyEvent.getId());
                        break;
                    default:
                        // Any other status counts as ended. An applied user within the absence
                        // allowance can still open the detail; everyone else sees the "ended"
                        // toast.
                        if (dailyEvent.userStatus.equals("applied") && (dailyEvent.allowedAbsenceCount >= dailyEvent.myAbsenceCount)) {
                            DailyClockInDetailActivity.start(this, dailyEvent.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                        }
                        break;
                }

            }

        });
        // The second argument is a callback that reloads the orders from the list view.
        mBinding.rv.setAdapter(adapter, v -> reqOrderData());
    }

    /**
     * Maps the three known event types to display labels; any other value yields "---".
     */
    private String getTypeText(String type) {
        if (type.equals("free")) {
            return "免费模式";
        }
        if (type.equals("payReturn")) {
            return "契约金模式";
        }
        if (type.equals("prePay")) {
            return "收费模式";
        }
        return "---";
    }

    /**
     * Shows the loading indicator; it is dismissed by the orderList or requestRefund observers in
     * initResponse.
     */
    private void reqOrderData() {

        showLoading();
        orderVm.reqGetDailyEventOrders(type, mModule);
    }


    @Override
    protected void initResponse() {
        // Each new list replaces the shown data.
        orderVm.orderList.observe(this, data -> {
            dismissLoading();
            //此array里的数据过滤dailyEvent为null的
            List<EventOrderBean> array = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).dailyEvent != null)
                    array.add(data.get(i));
            }
            // A new list brings new bean objects that the identity map can never match, so old
            // deadlines are dropped and fresh ones are fixed from the new countDownForPay values.
            payDeadlineMap.clear();
            mBinding.rv.dealRecycleViewData(array);
        });

        // After a refund request completes, the list is fetched again so the order's new status
        // shows.
        orderVm.requestRefund.observe(this, unused -> {
            dismissLoading();
            reqOrderData();
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ClockInOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Timers are stopped after super.onDestroy; without this their tick callbacks would keep
     * touching rows of the destroyed list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (CommUtils.isListNotEmpty(timeCountList)) {
                for (TimeCount timeCount : timeCountList) {
                    timeCount.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
