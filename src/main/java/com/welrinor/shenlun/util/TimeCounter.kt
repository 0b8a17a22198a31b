/*
 * Wraps Android's CountDownTimer so callers attach lambdas that get the remaining whole seconds on
 * each tick and a call on finish; any listener left null is skipped.
 */
package com.welrinor.shenlun.util

import android.os.CountDownTimer
import java.math.BigDecimal
import java.math.RoundingMode

class TimeCounter(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    private var mOnTickListener: ((secondsUntilFinished: Int) -> Unit)? = null
    private var mOnFinishListener: (() -> Unit)? = null

    /**
     * Returns this so both setters can be chained; passing null stops tick callbacks.
     */
    fun setOnTickListener(listener: ((secondsUntilFinished: Int) -> Unit)?): TimeCounter {
        mOnTickListener = listener
        return this
    }

    fun setOnFinishListener(listener: (() -> Unit)?): TimeCounter {
        mOnFinishListener = listener
        return this
    }

    /**
     * With HALF_UP, 2500 ms reports 3 and 2499 ms reports 2.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Remaining time rounded to whole seconds
        mOnTickListener?.invoke(
            BigDecimal.valueOf(millisUntilFinished)
                .divide(BigDecimal(1000), 0, RoundingMode.HALF_UP).toInt()
        )
    }

    override fun onFinish() {
        mOnFinishListener?.invoke()
    }
}
