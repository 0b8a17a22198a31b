/*
 * Shows toasts using a custom layout, view_toast, whose TextView contentTv holds the message. All
 * the overloads funnel into the six-argument showToast. The short forms fill in bottom gravity, a
 * 72 dp vertical offset and a duration of 0 (Toast.LENGTH_SHORT). The long forms pass
 * Toast.LENGTH_LONG. Resource-id overloads resolve the string through the given context first.
 */
package com.welrinor.shenlun.widgets

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.SizeUtils
import com.welrinor.shenlun.R

/**
 * 用于创建toast的辅助类
 */
class ToastHelper {
    companion object {
        @JvmOverloads
        fun showToast(
            context: Context,
            msg: String?,
            gravity: Int,
            offsetX: Int,
            offsetY: Int,
            duration: Int
        ) {
            // A null or empty message shows nothing, so callers can pass optional server messages
            // directly.
            if (TextUtils.isEmpty(msg)) return
            val toast = Toast(context)
            // Duration is passed straight through: 0 means Toast.LENGTH_SHORT and 1 means
            // Toast.LENGTH_LONG.
            toast.duration = duration
            toast.setGravity(gravity, offsetX, offsetY)
            // The layout is inflated with no parent because the toast's window hosts it.
            val contentVw = LayoutInflater.from(context)
                .inflate(R.layout.view_toast, null)
            //设置布局
            toast.view = contentVw
            //设置内容
            contentVw.findViewById<TextView>(R.id.contentTv)!!.text = msg
            toast.show()
        }

        @JvmOverloads
        fun showToast(context: Context, msg: String) {
            // Defaults to bottom placement, raised 72 dp and converted to pixels, with the short
            // duration.
            showToast(context, msg, Gravity.BOTTOM, 0, SizeUtils.dp2px(72f))
        }

        @JvmOverloads
        fun showToast(context: Context, msg: Int) {
            showToast(context, context.getString(msg))
        }

        @JvmOverloads
        fun showToast(
            context: Context,
            msg: String,
            gravity: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            // A duration of 0 makes this the short-duration form of the positioned toast.
            showToast(context, msg, gravity, offsetX, offsetY, 0)
        }

        @JvmOverloads
        fun showToast(
            context: Context,
            msg: Int,
            gravity: Int,
            offsetX: Int,
            offsetY: Int
        ) {
            showToast(
                context,
                context.getString(msg),
                gravity,
                offsetX,
                offsetY,
                0
            )
        }

        @JvmOverloads
        fun showLongToast(context: Context, msg: String) {
            showToast(
                context,
                msg,
                Gravity.BOTTOM,
                0,
                SizeUtils.dp2px(72f),
                Toast.LENGTH_LONG
            )
        }

        @JvmOverloads
        fun showLongToast(context: Context, msg: Int) {
            // The resource id is resolved to text first, then shown with the same bottom placement
            // as showLongToast(String).
            showLongToast(context, context.getString(msg))
        }
    }
}
