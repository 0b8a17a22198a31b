// Stand-in for RxPay's PaymentStatus (com.cuieney.sdk.rxpay), not the library: the outcome a
// WeChat Pay answer posts on RxBus.
package com.cuieney.sdk.rxpay;

public class PaymentStatus {
    private final boolean mStatus;

    public PaymentStatus(boolean status) {
        mStatus = status;
    }

    public boolean getStatus() {
        return mStatus;
    }
}
