/*
 * Pays for a daily event. showPayDialog shows a PayDialog with the event's title and price, and
 * the chosen pay type starts req. req creates a daily-event order, asks for payment parameters
 * with that pay type, then hands them to WeChat or Alipay through RxPay. The dialog is passed
 * along as a parameter rather than kept in a field, and dealPayResult only closes it on success
 * and posts an Event; no result page is opened.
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
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.widgets.PayDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EventPayUtil {

    ApiService mService = RetrofitHelper.getInstence().service(ApiService.class);
    ClockInInfo clockInInfo;
    private static volatile EventPayUtil instance = null;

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
    /**
     * The callback runs on each click in the dialog, so every click creates a new order.
     */
    public void showPayDialog(ClockInInfo clockInInfo ) {
        this.clockInInfo = clockInInfo;
        PayDialog payDialog = new PayDialog(ActivityUtils.getTopActivity(), clockInInfo.title, clockInInfo.price, (payType, dialog) -> {
            req(clockInInfo.id,payType,dialog);
        });
        payDialog.show();
    }

    /**
     * If order creation fails, a toast with the server message appears. If the later pay request
     * does not succeed, nothing is shown and the dialog stays open.
     */
    private void req(String id, String payType, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("dailyEventId",id);
        RetrofitHelper.enqueue(mService.reqCreateDailyEventOrder(params), orderDataResponse -> {
            Map<String, String> map = new HashMap<>();
            map.put("payType", payType);
            if (orderDataResponse.isOK()) {
                RetrofitHelper.enqueue(mService.reqPayDailyEventOrder(orderDataResponse.getData().dailyEventOrderId,map), responsePay -> {
                    if (responsePay.isSuccess()) {
                        CoursePayInfo payInfo = responsePay.getData().payParams;
                        payInfo.payType = payType;
                        // Any value other than "wxpay" goes to Alipay.
                        if ("wxpay".equals(payType)) {
                            reqWxPay(payInfo,dialog);
                        } else {
                            reqAliPay(payInfo,dialog);
                        }
                    }
                });
            }else {
                ToastUtils.showShort("报名失败："+orderDataResponse.getMessage());
            }
        });


    }

    /**
     * Only orderString goes to the Alipay SDK. Errors only show a toast, so the dialog stays open
     * and no event is posted.
     */
    void reqAliPay(CoursePayInfo data,Dialog dialog) {
        RxPay pay = new RxPay(ActivityUtils.getTopActivity());
        pay.requestAlipay(data.orderString)
                .subscribe(aBoolean -> dealPayResult(aBoolean, "支付宝",dialog),
                        throwable -> {
                            ToastUtils.showShort("支付宝支付异常：" + throwable.getMessage());
                        });
    }

    void reqWxPay(CoursePayInfo data,Dialog dialog) {
        RxPay pay = new RxPay(ActivityUtils.getTopActivity());
        // The whole payInfo, including the pay type set in req, is serialised with Gson for the
        // WeChat request.
        pay.requestWXpay(GsonUtils.toJson(data))
                .subscribe(aBoolean -> dealPayResult(aBoolean, "微信",dialog),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort("微信支付异常：" + throwable.getMessage());
                            }
                        }
                );
    }

    /**
     * Posts the same event id 1 as CoursePayUtil, with the boolean outcome; the dialog is closed
     * only when payment succeeded.
     */
    private void dealPayResult(boolean b, String payType ,Dialog dialog) {
        if (b && dialog != null) {
            dialog.dismiss();
        }
        EventBusUtils.post(new Event<>(1, b));
    }
}
