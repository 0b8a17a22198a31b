/*
 * Runs the purchase flow for a course. showPayDialog remembers the course and opens a buy dialog,
 * and the user's pay-type choice starts a chain of steps: an order-creation request, then a
 * pay-parameters request for the new order id, then the Alipay or WeChat SDK through RxPay. The
 * course kept in courseBean is read later by pay for its paying plan and by dealPayResult for the
 * result screen, so showPayDialog must run first. Because the instance is shared, a later
 * showPayDialog replaces the kept course. A failed request or SDK error ends in a short toast with
 * its message.
 */
package com.welrinor.shenlun.utils;

import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cuieney.sdk.rxpay.RxPay;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.view.activity.CourseBuyResultActivity;
import com.welrinor.shenlun.ui.dialog.CourseBuyDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CoursePayUtil {

    /**
     * volatile so that the unlocked read in getInstance never sees a partly built instance.
     */
    private static volatile CoursePayUtil instance;

    ApiService mService;
    CourseBean courseBean;

    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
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

    public CoursePayUtil() {
        mService = RetrofitHelper.getInstence().service(ApiService.class);
    }

    public void showPayDialog(CourseBean data) {
        // Kept for the asynchronous steps: pay and dealPayResult read this field, not the
        // argument, once the user has picked a pay type.
        courseBean = data;
        new CourseBuyDialog(ActivityUtils.getTopActivity(), data, new CourseBuyDialog.OnOperateListener() {
            @Override
            public void onClick(String payType, Dialog dialog) {
                pay(data.id, payType, dialog);
            }
        }).show();
    }

    // 创建订单并获取支付参数，按支付方式调起支付
    private void pay(String courseId, String payType, Dialog dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // payPlan is sent only when the course has a non-empty plan; otherwise the key is left out
        // of the request.
        if (!TextUtils.isEmpty(courseBean.getPayingPlan())) {
            params.put("payPlan", courseBean.getPayingPlan());
        }
        RetrofitHelper.enqueue(mService.reqCreateOrder(params), response -> {
            Map<String, String> payParams = new HashMap<>();
            payParams.put("payType", payType);
            // The second request needs the courseOrderId returned by the first, so it is only
            // issued inside this success branch.
            if (response.isSuccess()) {
                RetrofitHelper.enqueue(mService.reqPay(response.getData().courseOrderId, payParams), r -> {
                    if (r.isSuccess()) {
                        CoursePayInfo info = r.getData().payParams;
                        // Set on the pay info so that it is part of the JSON that reqWxPay builds.
                        info.payType = payType;
                        // Any pay type other than exactly "wxpay", including null, goes to Alipay.
                        if ("wxpay".equals(payType)) {
                            reqWxPay(info, dialog);
                        } else {
                            reqAliPay(info, dialog);
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort(r.getMessage());
                    }
                });
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(response.getMessage());
            }
        });
    }

    // 调起支付宝支付
    void reqAliPay(CoursePayInfo info, Dialog dialog) {
        // Bound to whichever activity is on top at the moment the SDK is invoked.
        RxPay mRxPay = new RxPay(ActivityUtils.getTopActivity());
        mRxPay.requestAlipay(info.orderString)
                .subscribe(b -> dealPayResult(b, "支付宝", dialog),
                        e -> com.blankj.utilcode.util.ToastUtils.showShort("支付宝支付异常：" + e.getMessage()));
    }

    // 调起微信支付
    void reqWxPay(CoursePayInfo info, Dialog dialog) {
        RxPay mRxPay = new RxPay(ActivityUtils.getTopActivity());
        // The WeChat SDK gets the whole pay info as a JSON string, whereas Alipay gets only
        // orderString.
        mRxPay.requestWXpay(GsonUtils.toJson(info))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dealPayResult(aBoolean, "微信", dialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.blankj.utilcode.util.ToastUtils.showShort("微信支付异常：" + throwable.getMessage());
                    }
                });
    }

    // 处理支付结果
    private void dealPayResult(boolean isSuccess, String text, Dialog dialog) {
        // The dialog is closed only on success, so after a failed payment it stays open.
        if (isSuccess && dialog != null) {
            dialog.dismiss();
        }
        // Posted for both outcomes with code 1 and the boolean as payload.
        EventBusUtils.post(new Event<>(1, isSuccess));
        // Opens the result screen for both outcomes, passing the channel label and the remembered
        // course.
        CourseBuyResultActivity.start(ActivityUtils.getTopActivity(), text, isSuccess, courseBean);
    }
}
