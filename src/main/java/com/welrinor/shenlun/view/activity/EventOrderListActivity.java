/*
 * Shows the user's check-in event orders filtered by status tab, lets them pay, cancel, request or
 * withdraw a refund, and opens the matching event screen when a row is tapped. Every load goes
 * through reqOrderData, which asks EventOrderVm for orders of the current tab's status and the
 * stored module. The orderList observer drops orders without an event, resets the pay deadlines
 * and hands the rest to the list. Row binding starts a countdown for unpaid orders, keeping each
 * deadline per bean in payDeadlineMap and each running timer in timeCountList and on the row
 * view's tag. Those timers are cancelled on rebind and in onDestroy, and the list reloads on tab
 * change, the list's reload handler, onRestart and any refund-request answer.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.EventOrderBean;
import com.welrinor.shenlun.databinding.ActivityCourseOrderListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.EventPayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.EventOrderVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.RequestRefundDialog;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventOrderListActivity extends BaseActivity<ActivityCourseOrderListBinding> {
    EventOrderVm orderVm;
    RequestRefundDialog requestRefundDialog;
    /**
     * Order status sent with each request; null stands for the first tab (all statuses), otherwise
     * it is one of the non-null values in initTab's tabTypeList.
     */
    String type = null;
    /**
     * Every countdown still running from row binding is kept here so onDestroy can cancel them all.
     */
    List<TimeCount> timeCountList = new ArrayList<>();
    /**
     * Pay deadline in epoch milliseconds for each order bean, keyed by object identity so two
     * equal-looking beans keep separate deadlines; emptied whenever a new list arrives.
     */
    private final Map<EventOrderBean, Long> payDeadlineMap = new IdentityHashMap<>();
    /**
     * Read once in init from the MMKV key module, defaulting to writing; it is sent with every
     * order request and decides both the interview routing on click and the refund rule in row
     * binding.
     */
    private String mModule;

    @Override
    protected ActivityCourseOrderListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseOrderListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.titleBar.setTitle("我的打卡订单");
        orderVm = new ViewModelProvider(this).get(EventOrderVm.class);
        initTab();
        initRv();
        initRequestRefundDialog();
        // Needed explicitly because adding the first tab selected it before the listener was
        // attached, so no selection callback loaded the first list.
        reqOrderData();
    }

    private void initTab() {
        // titles and tabTypeList are parallel by index: the selected position picks the status, so
        // position 1 sends new and position 0 sends null.
        List<String> titles = Arrays.asList("全部", "待付款", "已完成", "待退款", "已退款", "已取消");
        List<String> tabTypeList = Arrays.asList(null, "new", "paid", "refundRequested", "refunded", "canceled");//订单状态(new-待付款 paid-已完成 refundRequested-待退款 refunded-已退款 canceled-已取消)
        for (String title : titles) {
            TabLayout.Tab mTab = mBinding.tab.newTab();
            mTab.setText(title);
            mBinding.tab.addTab(mTab);
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tabTypeList.get(tab.getPosition());
                reqOrderData();
                // The selected tab's label turns bold and onTabUnselected sets it back to normal;
                // the cast relies on child 1 of the tab view being its TextView.
                TextView tv = ((TextView) (tab.view.getChildAt(1)));
                if (tv != null) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = ((TextView) (tab.view.getChildAt(1)));
                if (tv != null) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRequestRefundDialog() {
        // The dialog hands back the reason and the order id that setData stored before show; the
        // answer arrives on orderVm.requestRefund, whose observer reloads the list.
        requestRefundDialog = new RequestRefundDialog(this, (reason, orderId) -> {
            orderVm.reqDailyEventOrderRequestRefund(orderId, reason);
        });
    }

    private void initRv() {
        BaseAdapter adapter = new BaseAdapter<EventOrderBean>(R.layout.item_order_list) {
            @Override
            public void onUpdate(BaseViewHolder helper, EventOrderBean bean, int position) {

                // A recycled row view may still carry the timer of the order it showed before; it
                // is cancelled and dropped from timeCountList so that order's countdown stops
                // writing into this label.
                Object oldTimeCount = helper.itemView.getTag(R.id.tv_auto_cancel_time);
                if (oldTimeCount instanceof TimeCount) {
                    ((TimeCount) oldTimeCount).cancel();
                    timeCountList.remove(oldTimeCount);
                    helper.setVisible(R.id.tv_auto_cancel_time, false);
                }
                if (bean.countDownForPay != null) {
                    Long deadline = payDeadlineMap.get(bean);
                    // Only the first bind of a bean sets its deadline; later binds reuse it.
                    // Example: countDownForPay 900 first bound at time T stores T + 900000, and a
                    // rebind 60000 ms later starts a timer of 840000 ms.
                    if (deadline == null) {
                        deadline = System.currentTimeMillis() + bean.countDownForPay * 1000L;
                        payDeadlineMap.put(bean, deadline);
                    }
                    // countDownForPay is in seconds. For example, 900 becomes a 900000 ms
                    // countdown from the first bind, ticking every 1000 ms. Each bind of such a row
                    // starts another timer for the time still left and records it in timeCountList.
                    TimeCount timeCount = new TimeCount(deadline - System.currentTimeMillis(), 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                        @Override
                        public void onTick(long l) {
                            // The tick value is scaled by 1000 before it is formatted as minutes
                            // and seconds.
                            l = l * 1000;
                            helper.setVisible(R.id.tv_auto_cancel_time, true);
                            helper.setText(R.id.tv_auto_cancel_time, "仅剩：" + DateUtil.dateToString(l, "mm:ss"));
                        }

                        @Override
                        public void onFinish() {
                            helper.setVisible(R.id.tv_auto_cancel_time, false);
                        }
                    });
                    timeCount.start();
                    timeCountList.add(timeCount);
                    // The tag lets the next bind of this same view find and cancel this timer.
                    helper.itemView.setTag(R.id.tv_auto_cancel_time, timeCount);
                }

                // getTypeText receives dailyEvent.type directly; the orderList observer has
                // already removed orders whose dailyEvent is null.
                helper.setText(R.id.tv_course_type, getTypeText(bean.dailyEvent.type));
                helper.setText(R.id.tv_status, bean.getStatusText());
                // When several media entries are imageCover the last one wins; with none, an empty
                // URL is passed to Glide.
                String imgUrl = "";
                for (ClockInInfo.MediaBean mediaBean : bean.dailyEvent.media) {
                    if ("imageCover".equals(mediaBean.type)) {
                        imgUrl = mediaBean.publicURL;
                    }
                }
                GlideUtils.loadImage(mContext, imgUrl, (ImageView) helper.getView(R.id.iv_pic), false, 0);
                helper.setText(R.id.tv_title, bean.dailyEvent.title);
                helper.setText(R.id.tv_price, "¥" + bean.dailyEvent.price);
                helper.setText(R.id.tv_time, "下单时间：" + DateUtil.utcToDate(bean.createTime));
                // The status action bar is hidden (GONE) for canceled, refunded and refundRefused
                // orders and shown for every other status.
                helper.setGone(R.id.ll_status, !"canceled".equals(bean.status) && !"refunded".equals(bean.status) && !"refundRefused".equals(bean.status));
                String mCategory = "";
                if (bean.dailyEvent != null) {
                    mCategory = bean.dailyEvent.getCategory();
                }
                String type = "";
                if (bean.dailyEvent != null) {
                    type = bean.dailyEvent.getType();
                }
                // Deposit-mode orders of these modules/categories offer no refund actions
                if (!("interview".equals(EventOrderListActivity.this.mModule) || "administrative".equals(mCategory) || "essay".equals(mCategory))
                        || !"payReturn".equals(type)) {
                    // Refund buttons are handled here unless the module is interview or the
                    // category is administrative or essay, and the type is also payReturn.
                    // Example: module writing, category essay, type payReturn takes the else
                    // branch and hides both.
                    helper.setGone(R.id.tv_cancel_refund, "refundRequested".equals(bean.status));
                    // Refund is offered only for a paid, non-free order whose event has an end
                    // time that, parsed with this pattern, is already earlier than now.
                    helper.setGone(R.id.tv_refund, "paid".equals(bean.status) && !bean.dailyEvent.type.equals("free") && bean.dailyEvent.endTime != null && (TimeUtils.string2Millis(bean.dailyEvent.endTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") - System.currentTimeMillis()) < 0);
                    // Listeners are set again on every bind so they act on the bean currently
                    // shown in this row.
                    helper.getView(R.id.tv_refund).setOnClickListener(v -> {
                        requestRefundDialog.setData(bean.id);
                        requestRefundDialog.show();
                    });
                    helper.getView(R.id.tv_cancel_refund).setOnClickListener(v -> orderVm.reqDailyEventOrderCancelRefund(bean.id));
                } else {
                    helper.setGone(R.id.tv_cancel_refund, false);
                    helper.setGone(R.id.tv_refund, false);
                }

                // Pay and cancel appear only for new orders; pay opens the pay dialog for the
                // order's event.
                helper.setGone(R.id.tv_pay, "new".equals(bean.status));
                helper.setGone(R.id.tv_cancel, "new".equals(bean.status));
                helper.getView(R.id.tv_cancel).setOnClickListener(v -> orderVm.reqDailyEventOrderCancel(bean.id));
                helper.getView(R.id.tv_pay).setOnClickListener(v -> {
                    EventPayUtil.getInstance().showPayDialog(bean.dailyEvent);
                });
            }

        };
        // Rows route in a fixed order: the interview module first, then events with neither
        // category nor type, then administrative, then every other category. Each branch returns,
        // so one tap gives at most one screen or toast.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ClockInInfo item = ((EventOrderBean) adapter1.getData().get(position)).dailyEvent;
            if (item == null) {
                return;
            }
            String mCategory = item.getCategory();
            if ("interview".equals(mModule)) {
                // ordering, applying and ready open DailyClockInDetailNoActivity. opened needs a
                // user who applied, is not rejected and has fewer absences than allowed. Any other
                // status opens only for applied users under that limit.
                switch (item.getStatus()) {
                    case "ordering":
                    case "applying":
                    case "ready":
                        DailyClockInDetailNoActivity.start(this, item.getId());
                        break;
                    case "opened":
                        if (item.userStatus.equals("notApplied")) { //  notApplied:未申请  applied:已申请  rejected:已拒绝
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                        } else if (!item.userStatus.equals("rejected") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            IClockInDetailActivity.start(this, item.getId());
                        } else {
                            // Example: allowedAbsenceCount 3 with myAbsenceCount 3 fails 3 > 3 and
                            // shows this toast; a rejected user also lands here.
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + item.allowedAbsenceCount + "次，无法查看");
                        }
                        break;
                    default:
                        if (item.userStatus.equals("applied") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            IClockInDetailActivity.start(this, item.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                        }
                        break;
                }
                return;
            }

            // Events with neither a category nor a type go here. In this branch,
            // statuses other than ready, opened and ended do nothing.
            if (TextUtils.isEmpty(mCategory) && TextUtils.isEmpty(item.getType())) {
                switch (item.status) {
                    case "ready":
                        ArticleClockInDetailNoActivity.start(this, item.getId());
                        break;
                    case "opened":
                    case "ended":
                        // Only a rejected user is stopped; any other userStatus, including
                        // notApplied, opens the detail screen.
                        if (item.userStatus.equals("rejected")) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您已被禁止参与");
                        } else
                            ArticleClockInDetailActivity.start(this, item.getId());
                        break;
                }
                return;
            }

            // Same status rules as the interview branch, but events that pass open
            // XcClockInDetailActivity.
            if ("administrative".equals(mCategory)) {
                switch (item.status) {
                    case "ordering":
                    case "applying":
                    case "ready":
                        DailyClockInDetailNoActivity.start(this, item.getId());
                        break;
                    case "opened":
                        if (item.userStatus.equals("notApplied")) {//  notApplied:未申请  applied:已申请  rejected:已拒绝
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                        } else if (!item.userStatus.equals("rejected") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            XcClockInDetailActivity.start(this, item.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + item.allowedAbsenceCount + "次，无法查看");
                        }
                        break;
                    default:
                        if (item.userStatus.equals("applied") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            XcClockInDetailActivity.start(this, item.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                        }

                        break;
                }
                return;
            }

            // Reached by every category other than administrative, since that one returned above;
            // the same rules open DailyClockInDetailActivity.
            if (!"administrative".equals(mCategory)) {
                switch (item.status) {
                    case "ordering":
                    case "applying":
                    case "ready":
                        DailyClockInDetailNoActivity.start(this, item.getId());
                        break;
                    case "opened":
                        if (item.userStatus.equals("notApplied")) {//  notApplied:未申请  applied:已申请  rejected:已拒绝
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                        } else if (!item.userStatus.equals("rejected") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            DailyClockInDetailActivity.start(this, item.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + item.allowedAbsenceCount + "次，无法查看");
                        }
                        break;
                    default:
                        if (item.userStatus.equals("applied") && item.allowedAbsenceCount > item.myAbsenceCount) {
                            DailyClockInDetailActivity.start(this, item.getId());
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                        }

                        break;
                }
                return;
            }

        });
        // The handler given here reloads the current tab's orders through reqOrderData.
        mBinding.rv.setAdapter(adapter, handler -> reqOrderData());
    }

    /**
     * Maps the event's charging type to its label, with --- for anything unrecognised; a null type
     * throws NullPointerException because equals is called on it.
     */
    private String getTypeText(String type) {
        if (type.equals("free"))
            return "免费模式";
        else if (type.equals("payReturn"))
            return "预约金模式";
        else if (type.equals("prePay"))
            return "收费模式";
        else
            return "---";
    }

    private void reqOrderData() {
        // The loading indicator shown here is dismissed by the orderList or requestRefund observer
        // when an answer arrives.
        showLoading();
        orderVm.reqGetDailyEventOrders(type, mModule);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so that order changes made while this screen was in the background show when the
        // user comes back.
        reqOrderData();
    }


    @Override
    protected void initResponse() {
        orderVm.orderList.observe(this, courseOrderInfoBeans -> {
            dismissLoading();

            List<EventOrderBean> eventOrders = new ArrayList<>();
            for (int i = 0; i < courseOrderInfoBeans.size(); i++) {
                if (courseOrderInfoBeans.get(i).dailyEvent != null) {
                    eventOrders.add(courseOrderInfoBeans.get(i));
                }
            }
            // Cleared before the new beans are shown, so their countdowns start from the fresh
            // countDownForPay rather than keeping entries for discarded beans.
            payDeadlineMap.clear();
            mBinding.rv.dealRecycleViewData(eventOrders);
        });
        orderVm.requestRefund.observe(this, object -> {
            // Any answer to a refund request, success or not, reloads the current tab.
            dismissLoading();
            reqOrderData();
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EventOrderListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every tracked timer so no tick updates views after the screen closes; exceptions
        // are printed and swallowed.
        try {
            if (CommUtils.isListNotEmpty(timeCountList)) {
                for (TimeCount t : timeCountList) {
                    t.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
