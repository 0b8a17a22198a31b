/*
 * A Dialog subclass with a transparent window background that outside touches do not cancel, and
 * that reports touches, outside touches and back presses to optional listeners. Every constructor
 * runs init, so the window setup happens whichever one a caller uses. onTouchEvent first hands
 * each event to the touch listener, then tests it against the decor view bounds to notify the
 * outside-touch listener, and finally lets Dialog process it. A back-press listener that returns
 * true consumes the press; otherwise the default handling runs.
 */
package com.ls.basic.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

class BaseDialogKt : Dialog {

    private var mTouchListener: OnTouchListener? = null
    private var mOnTouchOutSideListener: OnTouchOutSideListener? = null
    private var mOnBackPressedListener: OnBackPressedListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    ) {
        init()
    }

    fun setTouchListener(touchListener: OnTouchListener?) {
        mTouchListener = touchListener
    }

    /**
     * Returns this so the setters can be chained; passing null removes the listener.
     */
    fun setOnTouchOutSideListener(listener: OnTouchOutSideListener?): BaseDialogKt {
        mOnTouchOutSideListener = listener
        return this
    }

    fun setOnBackPressedListener(listener: OnBackPressedListener?): BaseDialogKt {
        mOnBackPressedListener = listener
        return this
    }

    private fun init() {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches never cancel the dialog by default; onTouchEvent reports them to the
        // listener instead.
        setCanceledOnTouchOutside(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mTouchListener?.onTouchEvent(event)

        if (this.isOutOfBounds(context, event)) {
            mOnTouchOutSideListener?.onTouchOutSide()
        }

        return super.onTouchEvent(event)
    }

    override fun onBackPressed() {
        if (mOnBackPressedListener != null) {
            // A true result consumes the press; false, or no listener, falls through to Dialog's
            // default back handling.
            if (mOnBackPressedListener!!.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    // A touch counts as outside when it lies beyond the decor view plus the window touch slop
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        // Example: with a 300x200 decor view and a slop of 16, x = -10 is still inside, while x =
        // 317 or y = -17 counts as outside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    interface OnKeyDispatchListener {
        fun dispatchKeyEvent(keyCode: Int, event: KeyEvent): Boolean
    }

    interface OnTouchOutSideListener {
        fun onTouchOutSide()
    }

    interface OnTouchListener {
        fun onTouchEvent(event: MotionEvent)
    }

    interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }
}
