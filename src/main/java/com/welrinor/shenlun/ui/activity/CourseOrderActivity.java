/*
 * Lists the user's course orders, filtered by a status tab, and runs the order actions: pay,
 * cancel, request a refund or withdraw one, for the main order and for its sub-orders. Each load
 * goes through reqOrderData, which requests the orders for the current type from the view model,
 * and the orderList observer hands the result to the pull-refresh list. While the list is bound,
 * every unpaid order that has a payment countdown gets a ticking timer. Its deadline is kept per
 * order object in payDeadlineMap so that rebinding does not restart it. Timers are tied to item
 * views so recycled rows cancel the old one, and all of them are cancelled in onDestroy. Tapping
 * an order opens the detail or the introduction screen for its course.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityCourseOrderListBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.CourseSubOrder;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.OrderBean;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.RequestRefundDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.OrderVm;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程订单列表
 */
public class CourseOrderActivity extends BaseActivity<ActivityCourseOrderListBinding> {
    OrderVm orderVm;
    /**
     * Status filter sent with each order request; null, the value for the first tab, requests
     * every status.
     */
    String type = null;
    RequestRefundDialog requestRefundDialog;

    private String mModule;
    /**
     * Every timer started during binding is kept here so onDestroy can cancel any that still run;
     * the list only grows while the screen lives.
     */
    List<TimeCount> timeCountList = new ArrayList<>();
    /**
     * Keyed by object identity, not equals, so each order instance keeps the deadline set when it
     * was first bound. It is cleared whenever a new list arrives because those are new objects.
     */
    private final Map<OrderBean, Long> payDeadlineMap = new IdentityHashMap<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseOrderActivity.class));
    }

    @Override
    protected ActivityCourseOrderListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseOrderListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.titleBar.setTitle("我的课程订单");
        orderVm = new ViewModelProvider(this).get(OrderVm.class);
        initTab();
        initRv();
        initRequestRefundDialog();
        reqOrderData();
    }

    private void initTab() {
        List<String> tabText = Arrays.asList("全部", "待付款", "已完成", "待退款", "已退款", "已取消");
        // Matched by index with tabText: the tab at position 2 ("已完成") selects "paid", and
        // position 0 selects null.
        List<String> tabTypeList = Arrays.asList(null, "new", "paid", "refundRequested", "refunded", "canceled");
        for (String s : tabText) {
            TabLayout.Tab tab = mBinding.tab.newTab();
            tab.setText(s);
            mBinding.tab.addTab(tab);
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tabTypeList.get(tab.getPosition());
                // Switching tabs reloads from the server with the new type. The bold styling
                // assumes the tab's text view is child 1 of its view and is skipped if that child
                // is absent.
                reqOrderData();
                //获取当前tab
                TextView tvTab = (TextView) tab.view.getChildAt(1);
                //设置字体粗细
                if (tvTab != null) {
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTab = (TextView) tab.view.getChildAt(1);
                //设置字体粗细
                if (tvTab != null) {
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRequestRefundDialog() {
        // One dialog serves every main order: the row's refund button sets the order id on it
        // before showing. The callback gets that id back together with the entered reason.
        requestRefundDialog = new RequestRefundDialog(this, (reason, orderId) -> {
            orderVm.reqCourseOrderRequestRefund(orderId, reason);
        });
    }

    private void showSubOrderReturn(String subOrderId) {
        // Sub-order refunds build a fresh dialog each time rather than reusing the shared one, but
        // they send the same refund request.
        new RequestRefundDialog(this, (reason, orderId) -> {
            orderVm.reqCourseOrderRequestRefund(orderId, reason);
        }).setData(subOrderId).show();
    }

    private void initRv() {
        BaseAdapter<OrderBean> adapter = new BaseAdapter<OrderBean>(R.layout.item_order_list) {
            @Override
            public void onUpdate(BaseViewHolder helper, OrderBean item, int position) {
                // Rows are recycled, so any timer left on this row by an earlier order is
                // cancelled first. Otherwise two countdowns would write into the same text view.
                Object oldTimer = helper.itemView.getTag(R.id.tv_auto_cancel_time);
                if (oldTimer instanceof TimeCount) {
                    ((TimeCount) oldTimer).cancel();
                    helper.itemView.setTag(R.id.tv_auto_cancel_time, null);
                }
                helper.setVisible(R.id.tv_auto_cancel_time, false);
                // countDownForPay is in seconds. For 900, the first bind stores now + 900000 ms.
                // Binding again 60 s later starts a timer for the remaining 840000 ms instead of
                // the full 15 minutes.
                if (item.countDownForPay != null) {
                    Long deadline = payDeadlineMap.get(item);
                    if (deadline == null) {
                        deadline = System.currentTimeMillis() + item.countDownForPay * 1000L;
                        payDeadlineMap.put(item, deadline);
                    }
                    TimeCount timeCount = new TimeCount(deadline - System.currentTimeMillis(), 1000);
                    timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                        @Override
                        public void onTick(long seconds) {

                            helper.setVisible(R.id.tv_auto_cancel_time, true);
                            // The tick value is in seconds and is turned into milliseconds, then
                            // formatted with the minute:second pattern. The label stays hidden
                            // until the first tick.
                            helper.setText(R.id.tv_auto_cancel_time,"仅剩："+ DateUtil.dateToString(seconds*1000L, "mm:ss"));
                        }

                        @Override
                        public void onFinish() {
                            helper.setVisible(R.id.tv_auto_cancel_time, false);
                        }
                    });
                    timeCount.start();
                    timeCountList.add(timeCount);
                    helper.itemView.setTag(R.id.tv_auto_cancel_time, timeCount);
                }
                final CourseBean course = item.course;
                helper.setText(R.id.tv_course_type, course != null ? course.getCourseTypeText() : "");
                helper.setText(R.id.tv_status, item.getStatusText());
                String pic = "";
                if (course != null) {
                    // The last medium of type "courseCover" gives the cover image. Without one, or
                    // without a course, an empty URL is passed to the loader.
                    for (CourseBean.MediaBean bean : course.media) {
                        if ("courseCover".equals(bean.type)) {
                            pic = bean.publicURL;
                        }
                    }
                }
                GlideUtils.loadImage(mContext, pic, helper.getView(R.id.iv_pic), false, 0);
                helper.setText(R.id.tv_title, course != null ? course.title : "");
                helper.setText(R.id.tv_price, course != null ? "¥" + course.priceNow : "");
                helper.setText(R.id.tv_time, "下单时间：" + DateUtil.utcToDate(item.createTime));

                // In this adapter's setGone, true shows the view and false hides it. The status
                // bar with its buttons is therefore hidden for canceled, refunded and
                // refund-refused orders.
                helper.setGone(R.id.ll_status, !("canceled".equals(item.status)
                        || "refunded".equals(item.status) || "refundRefused".equals(item.status)));
                helper.setGone(R.id.tv_cancel_refund, "refundRequested".equals(item.status));

                // A main-order refund is offered only for a paid order whose course is
                // "professional" or "interview_offline" and that has not opened yet. A null
                // openTime counts as not opened; otherwise openTime is parsed as a UTC ISO
                // timestamp and must be later than now.
                helper.setGone(R.id.tv_refund, "paid".equals(item.status) && course != null
                        && ("professional".equals(item.course.type) || "interview_offline".equals(item.course.type))
                        && (item.course.openTime == null || TimeUtils.string2Millis(item.course.openTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") - System.currentTimeMillis() > 0)
                );
                helper.getView(R.id.tv_refund).setOnClickListener(v -> {
                    requestRefundDialog.setData(item.id);
                    requestRefundDialog.show();
                });
                helper.getView(R.id.tv_cancel_refund).setOnClickListener(v -> {
                    orderVm.reqCourseOrderCancelRefund(item.id);
                });

                // Pay and cancel are both shown only for new, unpaid orders. Paying restarts the
                // course payment flow for the order's course.
                helper.setGone(R.id.tv_pay, "new".equals(item.status));
                helper.setGone(R.id.tv_cancel, "new".equals(item.status));
                helper.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    orderVm.reqCourseOrderCancel(item.id);
                });
                helper.getView(R.id.tv_pay).setOnClickListener(v -> {
                    CoursePayUtil.getInstance().startPay(item.course);
                });
                // All three sub-order blocks start hidden because the row may be recycled, and
                // only the types present in subOrders are shown again. A sub-order type not listed
                // below leaves nothing visible.
                helper.getView(R.id.ckdLay).setVisibility(View.GONE);
                helper.getView(R.id.saLay).setVisibility(View.GONE);
                helper.getView(R.id.srLay).setVisibility(View.GONE);
                if (CommUtils.isListNotEmpty(item.subOrders)) {
                    for (CourseSubOrder subOrder : item.subOrders) {
                        switch (subOrder.getSubOrderType()) {
                            //入驻当日余款
                            case "RemainingPaymentOnTheCheckInDay":
                                helper.getView(R.id.ckdLay).setVisibility(View.VISIBLE);
                                helper.setText(R.id.ckdAmountTv, "¥" + subOrder.getPayPrice());
                                helper.setText(R.id.ckdTimeTv, "支付时间：" + DateUtil.utcToDate(subOrder.getPayTime()));
                                helper.setGone(R.id.ckdReturnTv, false);
                                helper.setGone(R.id.ckdCancelReturnTv, false);
                                helper.setGone(R.id.ckdStatusTv, false);
                                switch (subOrder.getStatus()) {
                                    case "paid":
                                        helper.setGone(R.id.ckdReturnTv, true);
                                        break;
                                    case "refundRequested":
                                        helper.setGone(R.id.ckdCancelReturnTv, true);
                                        break;
                                    default:
                                        helper.setGone(R.id.ckdStatusTv, true);
                                        helper.setText(R.id.ckdStatusTv, subOrder.getStatusText());
                                        break;
                                }
                                helper.getView(R.id.ckdReturnTv).setOnClickListener(v -> {
                                    showSubOrderReturn(subOrder.getId());
                                });
                                helper.getView(R.id.ckdCancelReturnTv).setOnClickListener(v -> {
                                    orderVm.reqCourseOrderCancelRefund(subOrder.getId());
                                });
                                break;
                            //入驻后余款
                            case "RemainingPaymentAfterOnboarding":
                                helper.getView(R.id.saLay).setVisibility(View.VISIBLE);
                                helper.setText(R.id.saAmountTv, "¥" + subOrder.getPayPrice());
                                helper.setText(R.id.saTimeTv, "支付时间：" + DateUtil.utcToDate(subOrder.getPayTime()));
                                helper.setGone(R.id.saReturnTv, false);
                                helper.setGone(R.id.saCancelReturnTv, false);
                                helper.setGone(R.id.saStatusTv, false);
                                switch (subOrder.getStatus()) {
                                    case "paid":
                                        helper.setGone(R.id.saReturnTv, true);
                                        break;
                                    case "refundRequested":
                                        helper.setGone(R.id.saCancelReturnTv, true);
                                        break;
                                    default:
                                        helper.setGone(R.id.saStatusTv, true);
                                        helper.setText(R.id.saStatusTv, subOrder.getStatusText());
                                        break;
                                }
                                helper.getView(R.id.saReturnTv).setOnClickListener(v -> {
                                    showSubOrderReturn(subOrder.getId());
                                });
                                helper.getView(R.id.saCancelReturnTv).setOnClickListener(v -> {
                                    orderVm.reqCourseOrderCancelRefund(subOrder.getId());
                                });
                                break;
                            //单人住宿房费差额
                            case "SingleOccupancySurcharge":
                                helper.getView(R.id.srLay).setVisibility(View.VISIBLE);
                                helper.setText(R.id.srAmountTv, "¥" + subOrder.getPayPrice());
                                helper.setText(R.id.srTimeTv, "支付时间：" + DateUtil.utcToDate(subOrder.getPayTime()));
                                helper.setGone(R.id.srReturnTv, false);
                                helper.setGone(R.id.srCancelReturnTv, false);
                                helper.setGone(R.id.srStatusTv, false);
                                switch (subOrder.getStatus()) {
                                    case "paid":
                                        helper.setGone(R.id.srReturnTv, true);
                                        break;
                                    case "refundRequested":
                                        helper.setGone(R.id.srCancelReturnTv, true);
                                        break;
                                    default:
                                        helper.setGone(R.id.srStatusTv, true);
                                        helper.setText(R.id.srStatusTv, subOrder.getStatusText());
                                        break;
                                }
                                helper.getView(R.id.srReturnTv).setOnClickListener(v -> {
                                    showSubOrderReturn(subOrder.getId());
                                });
                                helper.getView(R.id.srCancelReturnTv).setOnClickListener(v -> {
                                    orderVm.reqCourseOrderCancelRefund(subOrder.getId());
                                });
                                break;
                        }
                    }
                }
            }
        };
        // The course is free when it is not "interview_offline" and its current price, as a
        // BigDecimal, is zero or less. A logged-in user with a paid order, or any free course,
        // goes to the screen for the course type; everyone else goes to the introduction page.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OrderBean bean = (OrderBean) adapter1.getData().get(position);
            CourseBean item = bean.course;
            if(item==null){
                return;
            }
            boolean free = !"interview_offline".equals(item.type) && CommUtils.toBigDecimal(item.getPriceNow()).compareTo(BigDecimal.ZERO) <= 0;
            if ((LoginManager.INSTANCE.isLogin() && bean.isPaid) || free) {
                switch (item.type) {
                    /*进入专业课详情*/
                    case "professional_administrative":
                    case "professional":
                        CourseProfessionalDetailActivity.start(this, item.id);
                        break;
                    /*进入面试线下课详情*/
                    case "interview_offline":
                        OfflineCourseDetailActivity.start(this, item.id);
                        break;
                    /*其他类型进入课程详情*/
                    default:
                        CourseDetailsActivity.start(this, item.id);
                        break;
                }
            } else {
                CourseIntroductionActivity.start(this, item.id);
            }
        });
        // Refresh and load-more both reload the whole list for the current type, since
        // reqOrderData takes no page argument.
        mBinding.rv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMoreState) {
                reqOrderData();
            }
        });
    }

    private void reqOrderData() {
        showLoading();
        orderVm.reqGetCourseOrders(type);
    }

    @Override
    protected void onRestart() {
        // Reloads the list when the user returns from another screen, such as after paying or
        // opening a course.
        super.onRestart();
        reqOrderData();
    }

    @Override
    protected void initResponse() {
        orderVm.orderList.observe(this, list -> {
            dismissLoading();
            // New order objects arrive with every load, so the old identity-keyed deadlines are
            // dropped and are set again from countDownForPay during binding.
            payDeadlineMap.clear();
            mBinding.rv.dealRecycleViewData(list);
        });
        // After a refund request the list is reloaded so the changed status shows.
        orderVm.requestRefund.observe(this, unused -> {
            dismissLoading();
            reqOrderData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every countdown this screen started so none keeps ticking against the views after
        // the screen is gone. Any exception thrown while cancelling is only printed.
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
