/*
 * Adapts CountDownTimer to an optional listener that gets the remaining time in whole seconds and
 * a finish callback; setOnFinishListener returns this, so it can be chained before start.
 */
package com.welrinor.shenlun.utils;

import android.os.CountDownTimer;

import java.math.BigDecimal;

/**
 * 计时器
 */
public class TimeCount extends CountDownTimer {

    private OnFinishListener mListener;
    @Override
    public void onTick(long millisUntilFinished) {
        BigDecimal decimal = new BigDecimal(millisUntilFinished);
        // Rounds half up to whole seconds: 2500 ms gives 3, and 2499 ms gives 2.
        decimal = decimal.divide(new BigDecimal(1000), 0, BigDecimal.ROUND_HALF_UP);
        if(mListener != null) {
            mListener.onTick(decimal.longValue());
        }
    }

    @Override
    public void onFinish() {
        if(mListener != null) {
            mListener.onFinish();
        }
    }

    public interface OnFinishListener{
        void onTick(long secondsUntilFinished);
        void onFinish();
    }

    public TimeCount(long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
    }

    public TimeCount setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
        return this;
    }
}
