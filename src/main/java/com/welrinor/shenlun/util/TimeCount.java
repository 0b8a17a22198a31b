/*
 * Extends Android's CountDownTimer and forwards each tick, converted to whole seconds, plus the
 * final finish to one optional listener set through a chainable setter.
 */
package com.welrinor.shenlun.util;

import android.os.CountDownTimer;

import java.math.BigDecimal;

public class TimeCount extends CountDownTimer {

    private OnFinishListener mListener;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长, 间隔时间(伺服回调onTick方法)
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        BigDecimal bigDecimal = new BigDecimal(millisUntilFinished);
        // Rounds milliseconds to the nearest second, half up: 2499 ms gives 2 and 2500 ms gives 3.
        bigDecimal = bigDecimal.divide(new BigDecimal(1000), 0, BigDecimal.ROUND_HALF_UP);
        if (mListener != null) {
            mListener.onTick(bigDecimal.longValue());
        }
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * Replaces any earlier listener and returns this, so it can be chained before start.
     */
    public TimeCount setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnFinishListener {
        void onTick(long cur);

        void onFinish();
    }
}
