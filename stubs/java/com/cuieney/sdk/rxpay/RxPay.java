// Stand-in for RxPay (com.cuieney.sdk.rxpay), not the library: a PAYMENT stand-in. It talks to
// neither Alipay nor WeChat Pay, and both requests answer "not paid" (the Observable emits
// false). Only a test can change the answer, through the test hook setTestResult, which no app
// code calls.
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPay {
    private static volatile boolean sTestResult;

    /**
     * The activity is ignored here; the library's RxPay uses it to start the payment apps.
     */
    public RxPay(Activity activity) {
    }

    /** Test hook: what later requests answer (false, not paid, unless a test sets true). */
    public static void setTestResult(boolean paid) {
        sTestResult = paid;
    }

    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.fromCallable(() -> sTestResult);
    }

    public Observable<Boolean> requestWXpay(String payInfoJson) {
        return Observable.fromCallable(() -> sTestResult);
    }
}
