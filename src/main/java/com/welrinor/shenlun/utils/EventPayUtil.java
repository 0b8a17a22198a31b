/*
 * Runs payment for a daily event sign-up. showPayDialog remembers the event and shows a pay dialog
 * with its title and price. The chosen pay type starts a chain of steps: creating an event order,
 * then fetching pay parameters for the returned order id, then the WeChat or Alipay SDK through
 * RxPay. The outcome closes the dialog only on success and posts an event; no result screen is
 * opened. Because the instance is shared, clockInInfo holds the most recently shown event.
 */
package com.welrinor.shenlun.utils;

import android.app.Dialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cuieney.sdk.rxpay.RxPay;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.widgets.PayDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EventPayUtil {

    /**
     * volatile so that the unlocked read in getInstance never sees a partly built instance.
     */
    private static volatile EventPayUtil instance;

    ApiService mService;
    ClockInInfo clockInInfo;

    /**
     * Lazily creates one shared instance, re-checking inside the lock so that two threads racing
     * past the first check build only one.
     */
    public static EventPayUtil getInstance() {
        if (instance == null) {
            synchronized (EventPayUtil.class) {
                if (instance == null) {
                    instance = new EventPayUtil();
                }
            }
        }
        return instance;
    }

    public EventPayUtil() {
        mService = RetrofitHelper.getInstence().service(ApiService.class);
    }

    public void showPayDialog(ClockInInfo clockInInfo) {
        // Stored on the shared instance, but the dialog callback itself uses the argument's id.
        this.clockInInfo = clockInInfo;
        new PayDialog(ActivityUtils.getTopActivity(), clockInInfo.title, clockInInfo.price, (payType, dialog) -> {
            req(clockInInfo.id, payType, dialog);
        }).show();
    }

    // 创建报名订单并获取支付参数，按支付方式调起支付
    private void req(String dailyEventId, String payType, Dialog dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("dailyEventId", dailyEventId);
        RetrofitHelper.enqueue(mService.reqCreateDailyEventOrder(params), response -> {
            Map<String, String> payParams = new HashMap<>();
            payParams.put("payType", payType);
            // This step checks isOK rather than isSuccess. The pay request needs the returned
            // dailyEventOrderId, so it runs only inside this branch.
            if (response.isOK()) {
                        RetrofitHelper.enqueue(mService.reqPayDailyEventOrder(response.getData().dailyEventOrderId, payParams), r -> {
                            // When the pay-parameter request fails, nothing is shown and the
                            // dialog stays open.
                            if (r.isSuccess()) {
                                CoursePayInfo info = r.getData().payParams;
                                info.payType = payType;
                                // Any pay type other than exactly "wxpay" goes to Alipay.
                                if ("wxpay".equals(payType)) {
                                    reqWxPay(info, dialog);
                                } else {
                                    reqAliPay(info, dialog);
                                }
                            }
                        });
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort("报名失败：" + response.getMessage());
            }
        });
    }

    // 调起支付宝支付
    void reqAliPay(CoursePayInfo info, Dialog dialog) {
        RxPay mRxPay = new RxPay(ActivityUtils.getTopActivity());
        // Alipay receives only the orderString, while WeChat gets the whole info as JSON.
        mRxPay.requestAlipay(info.orderString)
                .subscribe(b -> dealPayResult(b, "支付宝", dialog),
                        e -> com.blankj.utilcode.util.ToastUtils.showShort("支付宝支付异常：" + e.getMessage()));
    }

    // 调起微信支付
    void reqWxPay(CoursePayInfo info, Dialog dialog) {
        RxPay mRxPay = new RxPay(ActivityUtils.getTopActivity());
        // The payType set in req is part of this JSON.
        mRxPay.requestWXpay(GsonUtils.toJson(info))
                .subscribe(b -> dealPayResult(b, "微信", dialog), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.blankj.utilcode.util.ToastUtils.showShort("微信支付异常：" + throwable.getMessage());
                    }
                });
    }

    // 处理支付结果
    private void dealPayResult(boolean isSuccess, String text, Dialog dialog) {
        // Closed only on success, so after a failed payment the dialog remains on screen.
        if (isSuccess && dialog != null) {
            dialog.dismiss();
        }
        // Posted with the same code 1 and boolean payload as the course payment flow, for both
        // outcomes.
        EventBusUtils.post(new Event<>(1, isSuccess));

    }
}
