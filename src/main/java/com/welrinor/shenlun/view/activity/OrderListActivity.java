/*
 * Lists the user's course orders, filtered by a status tab, with pay, cancel and refund actions on
 * each row. Selecting a tab, pulling to refresh, returning to the screen or a finished refund
 * request all call reqOrderData, which shows the loading state and asks OrderVm for orders of the
 * current type and module; the orderList observer then feeds the rows to the list. Unpaid orders
 * show a live pay countdown whose deadline is kept per order, and every timer started is tracked
 * so that onDestroy can cancel it.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.OrderBean;
import com.welrinor.shenlun.databinding.ActivityCourseOrderListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.view.interview.activity.IOfflineCourseDetailActivity;
import com.welrinor.shenlun.vm.OrderVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.widgets.RequestRefundDialog;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity<ActivityCourseOrderListBinding> {

    OrderVm orderVm;
    /**
     * Status filter sent with every order request; it stays null while the first tab ("全部") is
     * selected.
     */
    String type = null;
    /**
     * Read once in init from MMKV key "module", falling back to "writing", and sent with every
     * order request.
     */
    private String mModule;

    /**
     * Every running countdown started while binding rows is kept here so that onDestroy can cancel it.
     */
    List<TimeCount> timeCountList = new ArrayList<>();

    /**
     * Pay deadline in ms for each order, set on its first bind so that rebinding continues the countdown.
     */
    Map<OrderBean, Long> payDeadlineMap = new HashMap<>();

    @Override
    protected ActivityCourseOrderListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseOrderListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The module must be read before reqOrderData at the end of init, since that request sends
        // it.
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.titleBar.setTitle("我的课程订单");
        orderVm = new ViewModelProvider(this).get(OrderVm.class);
        initTab();
        initRv();
        initRequestRefundDialog();
        // The tab listener is attached only after the tabs are added, so the first tab's initial
        // selection does not trigger a request and the first load has to be made here.
        reqOrderData();
    }

    private void initTab() {
        // Both lists are indexed by tab position, so they must stay in the same order and have the
        // same length; for example, position 3 selects "待退款" and sends type "refundRequested".
        List tabTextList = Arrays.asList("全部", "待付款", "已完成", "待退款", "已退款", "已取消");
        final List tabTypeList = Arrays.asList(null, "new", "paid", "refundRequested", "refunded", "canceled");
        for (Object s : tabTextList) {
            TabLayout.Tab tab = mBinding.tab.newTab();
            tab.setText(s + "");
            mBinding.tab.addTab(tab);
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectPos = tab.getPosition();
                type = (String) tabTypeList.get(selectPos);
                reqOrderData();
                // The title is assumed to be the tab view's second child; the null check skips the
                // bold style if that child is absent.
                TextView tabTextView = (TextView) tab.view.getChildAt(1);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.view.getChildAt(1);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    RequestRefundDialog requestRefundDialog;

    private void initRequestRefundDialog() {
        // The dialog's callback passes the content first and the order id second, so the arguments
        // are swapped for the view model call.
        requestRefundDialog = new RequestRefundDialog(this, (content, id) -> {
            orderVm.reqCourseOrderRequestRefund(id, content);
        });
    }

    private void initRv() {
        BaseAdapter<OrderBean> adapter = new BaseAdapter<OrderBean>(R.layout.item_order_list) {
            @Override
            public void onUpdate(BaseViewHolder helper, OrderBean item, int position) {

                // The countdown bound earlier to this row view belongs to another bind, so stop it.
                Object oldTimer = helper.itemView.getTag(R.id.tv_auto_cancel_time);
                if (oldTimer instanceof TimeCount) {
                    ((TimeCount) oldTimer).cancel();
                    timeCountList.remove(oldTimer);
                }
                helper.itemView.setTag(R.id.tv_auto_cancel_time, null);
                // Only orders that carry countDownForPay get a countdown. The value is in seconds,
                // e.g. 900 becomes a 900000 ms timer on first bind that ticks every 1000 ms.
                Long payDeadline = null;
                if (item.countDownForPay != null) {
                    // Because the deadline is saved on the first bind, scrolling back to an order
                    // shows the time that is actually left rather than restarting from
                    // countDownForPay.
                    payDeadline = payDeadlineMap.get(item);
                    if (payDeadline == null) {
                        payDeadline = System.currentTimeMillis() + item.countDownForPay * 1000L;
                        payDeadlineMap.put(item, payDeadline);
                    }
                }
                // Orders with no countdown get 0 here, and expired deadlines go negative; both
                // cases hide the label and start no timer.
                long remainingForPay = payDeadline != null ? payDeadline - System.currentTimeMillis() : 0;
                if (remainingForPay <= 0) {
                    helper.setVisible(R.id.tv_auto_cancel_time, false);
                } else {
                    TimeCount countDownTimer = new TimeCount(remainingForPay, 1000);
                    countDownTimer.setOnFinishListener(new TimeCount.OnFinishListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            helper.setVisible(R.id.tv_auto_cancel_time, true);
                            helper.setText(R.id.tv_auto_cancel_time, "仅剩：" + DateUtil.dateToString(millisUntilFinished * 1000, "mm:ss"));
                        }

                        @Override
                        public void onFinish() {
                            helper.setVisible(R.id.tv_auto_cancel_time, false);
                        }
                    });
                    countDownTimer.start();
                    timeCountList.add(countDownTimer);
                    // The timer is stored on the row view under the label's id, so the next bind
                    // of this view can find and cancel it.
                    helper.itemView.setTag(R.id.tv_auto_cancel_time, countDownTimer);
                }
                final CourseBean course = item.course;
                helper.setText(R.id.tv_course_type, course != null ? course.getCourseTypeText() : "");
                helper.setText(R.id.tv_status, item.getStatusText());
                String coverUrl = "";
                if (course != null) {
                    // If several media entries have type "courseCover", the last one wins; with
                    // none, the image is loaded from an empty URL.
                    for (CourseBean.MediaBean mediaBean : course.media) {
                        if ("courseCover".equals(mediaBean.type)) {
                            coverUrl = mediaBean.publicURL;
                        }
                    }
                }
                GlideUtils.loadImage(mContext, coverUrl, helper.getView(R.id.iv_pic), false, 0);
                helper.setText(R.id.tv_title, course != null ? course.title : "");
                helper.setText(R.id.tv_price, course != null ? "¥" + course.priceNow : "");
                helper.setText(R.id.tv_time, "下单时间：" + DateUtil.utcToDate(item.createTime));
                // The action bar is shown only for orders that are not canceled, refunded or
                // refund-refused.
                helper.setGone(R.id.ll_status, !"canceled".equals(item.status) && !"refunded".equals(item.status) && !"refundRefused".equals(item.status));//已取消、已退款、已拒绝退款的订单不显示操作栏
                // Offline interview orders never show either refund button; all other types decide
                // from the order status.
                switch (item.course != null ? item.course.type : "") {
                    case "interview_offline":
                        helper.setGone(R.id.tv_cancel_refund, false);
                        helper.setGone(R.id.tv_refund, false);
                        break;
                    default:
                        helper.setGone(R.id.tv_cancel_refund, "refundRequested".equals(item.status));
                        // Refunds are offered only for paid professional courses whose openTime is
                        // still in the future. For example, an openTime one day ahead gives a
                        // positive difference, so the button shows; once the course has opened,
                        // the difference is zero or less and the button is hidden.
                        helper.setGone(R.id.tv_refund, "paid".equals(item.status) && course != null &&
                                "professional".equals(course.type) &&
                                (TimeUtils.string2Millis(item.course.openTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") - System.currentTimeMillis()) > 0);//如果订单支付成功并且课程是专业课且没开课支持退款
                        helper.getView(R.id.tv_refund).setOnClickListener(v -> {
                            requestRefundDialog.setData(item.id);
                            requestRefundDialog.show();
                        });
                        helper.getView(R.id.tv_cancel_refund).setOnClickListener(v -> {
                            orderVm.reqCourseOrderCancelRefund(item.id);
                        });
                        break;
                }
                helper.setGone(R.id.tv_pay, "new".equals(item.status));
                helper.setGone(R.id.tv_cancel, "new".equals(item.status));
                helper.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    orderVm.reqCourseOrderCancel(item.id);
                });
                helper.getView(R.id.tv_pay).setOnClickListener(v -> {
                    CoursePayUtil.getInstance().startPay(item.course);
                });
            }
        };
        // Each course type maps to its own detail screen, and the "special" type goes to the
        // professional detail screen. Rows with no course, or with a type not listed, do nothing
        // on click.
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            CourseBean courseBean = adapter.getData().get(position).course;
            if (null == courseBean) return;
            switch (courseBean.getType()) {
                case "special":
                    CourseProfessionalDetailActivity.start(this, courseBean.getId());
                    break;
                case "basic":
                    CourseDetailsActivity.start(this, courseBean.getId());
                    break;
                case "professional":
                    CourseDetailsActivity.start(this, courseBean.getId());
                    break;
                case "administrative":
                    CourseDetailsActivity.start(this, courseBean.getId());
                    break;
                case "interview_online":
                    CourseDetailsActivity.start(this, courseBean.getId());
                    break;
                case "advanced":
                    CourseDetailsActivity.start(this, courseBean.getId());
                    break;
                case "synthesis":
                    ComplexCourseDetailActivity.start(this, courseBean.getId());
                    break;
                case "interview_offline":
                    IOfflineCourseDetailActivity.start(this, courseBean.getId());
                    break;
            }
        });
        mBinding.rv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isCanLoadMore) {
                // A pull or load-more reloads the whole list for the current tab, whatever
                // isCanLoadMore says.
                reqOrderData();
            }
        });
    }

    private void reqOrderData() {
        showLoading();
        orderVm.reqGetCourseOrders(type, mModule);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on coming back to this screen, for example after a payment screen started from
        // tv_pay, so that statuses are current.
        reqOrderData();
    }

    @Override
    protected void initResponse() {
        orderVm.orderList.observe(this, orderBeanList -> {
            dismissLoading();
            mBinding.rv.dealRecycleViewData(orderBeanList);
        });
        // After a refund request the list is fetched again so the changed status and buttons
        // appear.
        orderVm.requestRefund.observe(this, it -> {
            dismissLoading();
            reqOrderData();
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancels every timer in the list, including any that onUpdate has already cancelled;
            // an exception is logged so that it does not interrupt destruction.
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
