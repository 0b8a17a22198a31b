/*
 * Runs the purchase flow for courses. Each startPay overload records the title and amount, then
 * shows a CourseBuyDialog over the top activity. When the user picks a pay type, the overload
 * stores it and calls makeOrder with its own order parameters. From there the chain runs
 * makeOrder, then pay, then reqWxPay or reqAliPay through RxPay, then dealPayResult. dealPayResult
 * closes the dialog on success, posts an Event and opens CourseBuyResultActivity. The singleton
 * shares mTitle, mPayAmount, mPayTypeSelect and mBuyDialog across these async steps, so starting a
 * new payment before the last one finishes overwrites them.
 */
package com.welrinor.shenlun.util;

import android.app.Dialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cuieney.sdk.rxpay.RxPay;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.CourseBalancePaymentPlan;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.model.bean.CreateOrderInfo;
import com.welrinor.shenlun.ui.activity.CourseBuyResultActivity;
import com.welrinor.shenlun.ui.dialog.CourseBuyDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CoursePayUtil {

    /**
     * Built once when the singleton is constructed and used for both the order-creation and pay
     * requests.
     */
    ApiService mService = RetrofitHelper.getInstence().service(ApiService.class);

    /**
     * Set in the dialog callback just before makeOrder; pay reads it later, both to build the
     * request and to choose WeChat or Alipay.
     */
    private String mPayTypeSelect;
    /**
     * Shown in the dialog and later passed to the result page, so these must still describe the
     * current payment when dealPayResult runs.
     */
    private String mTitle, mPayAmount;

    /**
     * Kept so dealPayResult can close it after a successful payment; each showPay replaces it.
     */
    private CourseBuyDialog mBuyDialog;
    private static volatile CoursePayUtil instance = null;

    /**
     * Double-checked locking: the volatile field lets other threads see the fully built instance,
     * and the second null check stops two threads from each creating one.
     */
    public static CoursePayUtil getInstance() {
        if (instance == null) {
            synchronized (CoursePayUtil.class) {
                if (instance == null) {
                    instance = new CoursePayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Only courseId goes to the server; the title and current price come from the bean and are
     * used for display.
     */
    public void startPay(CourseBean course) {
        mTitle = course.getTitle();
        mPayAmount = course.getPriceNow();
        showPay(payTypeSelect -> {
            this.mPayTypeSelect = payTypeSelect;
            Map<String, Object> map = new HashMap<>();
            map.put("courseId", course.getId());
            makeOrder(map);
        });
    }

    public void startPay(String courseId, String title, String payAmount) {
        mTitle = title;
        mPayAmount = payAmount;
        showPay(payTypeSelect -> {
            this.mPayTypeSelect = payTypeSelect;
            Map<String, Object> map = new HashMap<>();
            map.put("courseId", courseId);
            makeOrder(map);
        });
    }
    /**
     * Parameter names differ from the server keys: protocolId becomes courseProtocolId, roomType
     * becomes lodgingConditions and postName becomes positionTitle; payPlan is always "full".
     */
    public void startPay(String courseId, String title, String payAmount, String rankingSituation, String protocolId,String postName,String roomType) {
        mTitle = title;
        mPayAmount = payAmount;
        showPay(payTypeSelect -> {
            this.mPayTypeSelect = payTypeSelect;
            Map<String, Object> map = new HashMap<>();
            map.put("courseId", courseId);
            map.put("rankingSituation", rankingSituation);
            map.put("courseProtocolId", protocolId);
            map.put("lodgingConditions", roomType);
            map.put("payPlan", "full");
            map.put("positionTitle",postName);
            makeOrder(map);
        });
    }

    /**
     * 支付剩余课程费用
     */
    public void startPay(CourseBalancePaymentPlan plan) {
        mTitle = plan.getTitle();
        mPayAmount = String.valueOf(plan.getPrice());
        showPay(payTypeSelect -> {
            this.mPayTypeSelect = payTypeSelect;
            Map<String, Object> map = new HashMap<>();
            // Only the two known plan types add a subOrderType; any other type creates the order
            // with just courseId and curRPPlanId. A null type throws NullPointerException, because
            // a switch on a String does.
            switch (plan.getType()) {
                case "PayAfterOnboarding":
                    map.put("subOrderType", "RemainingPaymentAfterOnboarding");
                    break;
                case "PayOnCheckInDay":
                    map.put("subOrderType", "RemainingPaymentOnTheCheckInDay");
                    break;
            }
            map.put("courseId", plan.getCourseId());
            map.put("curRPPlanId", plan.getId());
            makeOrder(map);
        });
    }

    /**
     * The caller passes subOrderType directly; note that title and amount come before courseId
     * here, unlike the three-argument overload.
     */
    public void startPay(String title, String amount, String courseId, String subOrderType) {
        mTitle = title;
        mPayAmount = amount;
        showPay(payTypeSelect -> {
            this.mPayTypeSelect = payTypeSelect;
            Map<String, Object> map = new HashMap<>();
            map.put("subOrderType", subOrderType);
            map.put("courseId", courseId);
            makeOrder(map);
        });
    }

    /**
     * This listener calls back on every click with the chosen type and does not close the dialog
     * itself, so each click starts a new order.
     */
    private void showPay(SimpleDataCallback<String> callback) {
        mBuyDialog = new CourseBuyDialog(ActivityUtils.getTopActivity(), mTitle, mPayAmount, new CourseBuyDialog.OnOperateListener() {
            @Override
            public void onClick(String payType, Dialog dialog) {
                if (callback != null) {
                    callback.onCallBack(payType);
                }
            }
        });
        mBuyDialog.show();
    }

    /**
     * On failure the server message is shown as a toast and the chain stops; on success the
     * created order goes to pay.
     */
    private void makeOrder(Map<String, Object> map) {
        RetrofitHelper.enqueue(mService.reqCreateOrder(map), response -> {
            if (response.isSuccess()) {
                pay(response.getData());
            } else {
                ToastUtils.showShort(response.getMessage());
            }
        });
    }

    /**
     * Asks the server for payment parameters for the new order, using the pay type that was stored
     * when the user clicked.
     */
    private void pay(CreateOrderInfo data) {
        Map<String, String> map = new HashMap<>();
        map.put("payType", mPayTypeSelect);
        RetrofitHelper.enqueue(mService.reqPay(data.courseOrderId, map), response -> {
            if (response.isSuccess()) {
                CoursePayInfo payInfo = response.getData().payParams;
                // The pay type is stamped onto payInfo, so it is also part of the JSON that
                // reqWxPay serialises.
                payInfo.payType = mPayTypeSelect;
                // Any value other than "wxpay" goes to Alipay.
                if ("wxpay".equals(mPayTypeSelect)) {
                    reqWxPay(payInfo);
                } else {
                    reqAliPay(payInfo);
                }
            } else {
                ToastUtils.showShort(response.getMessage());
            }
        });
    }

    /**
     * Only orderString is handed to the Alipay SDK. An error only shows a toast: dealPayResult is
     * skipped, so no event is posted and no result page opens.
     */
    void reqAliPay(CoursePayInfo data) {
        RxPay pay = new RxPay(ActivityUtils.getTopActivity());
        pay.requestAlipay(data.orderString)
                .subscribe(aBoolean -> dealPayResult(aBoolean, "支付宝"),
                        throwable -> {
                            ToastUtils.showShort("支付宝支付异常：" + throwable.getMessage());
                        });
    }

    /**
     * The whole payInfo object is serialised with Gson and passed to the WeChat request; errors
     * are handled the same way as for Alipay.
     */
    void reqWxPay(CoursePayInfo data) {
        RxPay pay = new RxPay(ActivityUtils.getTopActivity());
        pay.requestWXpay(GsonUtils.toJson(data))
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   dealPayResult(aBoolean, "微信");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort("微信支付异常："+throwable.getMessage());
                            }
                        }
                );
    }


    /**
     * The dialog is closed only on success, so after a failed payment it stays open for another
     * try. The event and the result page happen in both cases.
     */
    private void dealPayResult(boolean b, String payType) {
        if (b && mBuyDialog != null && mBuyDialog.isShowing()) {
            mBuyDialog.dismiss();
        }
        // The event carries id 1 and the boolean outcome; EventPayUtil posts the same id.
        EventBusUtils.post(new Event<>(1, b));
        CourseBuyResultActivity.start(ActivityUtils.getTopActivity(), payType, b, mTitle, mPayAmount);
    }
}
