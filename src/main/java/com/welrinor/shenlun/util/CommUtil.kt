/*
 * Groups helpers for text, JSON, HTML, images, the keyboard, touch and permissions. The object
 * holds no fields, so each call depends only on its arguments and the system services it looks up.
 * User feedback goes through toasts, and applyPermission opens PermissionApplyDialog only when
 * some permission is not yet granted.
 */
package com.welrinor.shenlun.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.permissionx.guolindev.PermissionX
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.widgets.ToastHelper

import java.util.UUID
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

object CommUtil {

    fun copyToClipboard(context: Context, text: String?) {
        // The toast sits after setPrimaryClip inside the try, so it appears only when the copy did
        // not throw; a failure is only printed.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            ToastHelper.showToast(context, "复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断字符串是否为JSON类型
     */
    fun isJson(content: String): Boolean {
        // Tries a JSONObject parse first and a JSONArray parse second, so "[1,2]" passes through
        // the second check.
        return isJsonObj(content) || isJsonArray(content)
    }

    private fun isJsonObj(content: String?): Boolean {
        return try {
            JSONObject(content)
            true
        } catch (t: Exception) {
            false
        }
    }

    /**
     * 重新整理html
     */
    fun genHtml(bodyContent: String): String {
        // Only quoted, purely numeric values are rewritten: width="640" becomes width="100%",
        // while width="50%" is left untouched. Heights become auto in the same way.
        var str = bodyContent.replace("width=\"\\d+\"".toRegex(), "width=\"100%\"")
        str = str.replace("height=\"\\d+\"".toRegex(), "height=\"auto\"")
        // The inline script runs after load and forces every img to full width and auto height,
        // which also covers images sized by CSS. The \$ escapes stop Kotlin from treating $img as
        // a template.
        return "<html> \n" +
                "<head> <meta charset=\"utf-8\"></head><body>$str" +
                "<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var \$img = document.getElementsByTagName('img');" +
                "for(var p in  \$img){" +
                "\$img[p].style.width = '100%'; " +
                "\$img[p].style.height ='auto'" +
                "}}</script></body> \n" +
                "</html>"
    }

    private fun isJsonArray(content: String?): Boolean {
        return try {
            JSONArray(content)
            true
        } catch (t: Exception) {
            false
        }
    }

    /**
     * 数字补零格式化
     */
    fun zeroFormat(value: Int): String {
        // Pads only single-digit values, so 7 becomes "07" and 12 stays "12".
        if (value < 10) {
            return "0$value"
        }
        return value.toString()
    }

    /**
     * Left-pads with zeros up to the digit count of maxValue, so value 7 with maxValue 120 gives
     * "007". A value that is already that long is returned unchanged.
     */
    fun zeroFormat(value: Int, maxValue: Int): String {
        var formatValue = value.toString()
        val length = formatValue.length
        val maxLength = maxValue.toString().length
        if (length < maxLength) {
            val sb = StringBuilder()
            var i = length
            while (i < maxLength) {
                sb.append("0")
                ++i
            }
            formatValue = sb.append(value).toString()
        }
        return formatValue
    }

    /**
     * Same padding as the Int overload but applied to a string, so "5" with maxValue 1000 gives
     * "0005".
     */
    fun zeroFormat(value: String, maxValue: Int): String {
        var formatValue = value
        val length = value.length
        val maxLength = maxValue.toString().length
        if (length < maxLength) {
            val sb = StringBuilder()
            var i = length
            while (i < maxLength) {
                sb.append("0")
                ++i
            }
            formatValue = sb.append(value).toString()
        }
        return formatValue
    }

    /**
     * 图片高斯模糊
     */
    fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap {
        // Let's create an empty bitmap with the same size of the bitmap we want to blur
        val outBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        // Instantiate a new Renderscript
        val rs = RenderScript.create(context)

        // Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // Create the Allocations (in/out) with the Renderscript
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)

        // Set the radius of the blur
        blurScript.setRadius(15f) // 0 < radius <= 25

        // Perform the Renderscript
        blurScript.setInput(allIn)
        // forEach blurs the whole input into allOut with radius 15. The source bitmap is only
        // read, so the caller gets a new same-sized bitmap.
        blurScript.forEach(allOut)

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)

        // After finishing everything, we destroy the Renderscript.
        rs.destroy()
        return outBitmap
    }

    /**
     * 生成唯一标识
     */
    fun randomUUID(): String {
        val uuid = UUID.randomUUID().toString()
        // Removing the four dashes from a standard UUID string leaves 32 hex characters, and the
        // length check caps the result at that.
        return uuid.replace("-".toRegex(), "").run {
            if (length > 32) substring(0, 32) else this
        }
    }

    /**
     * 获取本地资源的Uri
     */
    fun getResourceUri(resId: Int, packageName: String): Uri {
        return Uri.parse("android.resource://$packageName/$resId")
    }

    /**
     * 隐藏软键盘
     */
    fun hideSysKeyboard(v: View) {
        val inputService = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only while the input method reports being active, using the
        // application window token and flags 0.
        if (inputService.isActive) {
            inputService.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
    }

    fun showSysKeyboard(v: View) {
        val inputService = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputService.isActive) {
            inputService.showSoftInput(v, 0)
        }
    }

    /**
     * 禁止系统键盘弹出
     * @param activity
     * @param enable
     */
    fun enableSysKeyboard(activity: Activity, enable: Boolean) {
        // When FLAG_ALT_FOCUSABLE_IM is set, a focusable window stops interacting with the input
        // method, so the soft keyboard does not appear. Passing true clears the flag again.
        if (enable) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
    }

    fun isOutOfBounds(v: View?, event: MotionEvent?): Boolean {
        // Both arguments are force-unwrapped, so a null view or a null event throws. The event
        // point is compared with the view's left, top, right and bottom, and a point exactly on an
        // edge counts as inside.
        val x = event!!.x.toInt()
        val y = event.y.toInt()
        val left = v!!.left
        val right = v.right
        val top = v.top
        val bottom = v.bottom
        return x < left || x > right || y < top || y > bottom
    }

    fun openInBrowser(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // resolveActivity confirms that some app handles ACTION_VIEW for this Uri before starting
        // it, which avoids an ActivityNotFoundException; otherwise only a toast appears.
        val resolveInfo = intent.resolveActivity(context.packageManager)
        if (resolveInfo != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            ToastHelper.showToast(context, "请先安装浏览器")
        }
    }

    fun isPhoneLegal(phone: String): Boolean {
        val firstDigit = phone.take(1)
        // Requires a leading "1", exactly 11 characters and only ASCII digits. The cheap checks
        // come first, so an empty string fails before the regex, which would match it.
        return (("1" == firstDigit ) && phone.length == 11) && isNumeric(phone)
    }

    private fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str).matches()
    }

    /**
     * 字符串脱敏-隐私保护
     */
    fun desensitize(str: String, left: Int, right: Int): String {
        // 如果小于脱敏长度直接返回源字符串
        if (str.length < left + right + 1) {
            return str
        }
        // A word character is masked when at least left word characters come before it and right
        // come after it. For example, "abcdefgh" with left 3 and right 2 gives "abc***gh". A
        // non-word character such as "@" breaks the lookarounds, so each word run is counted on
        // its own.
        val pattern = String.format("(?<=\\w{%d})\\w(?=\\w{%d})", left, right)
        return str.replace(pattern.toRegex(), "*")
    }


    /**
     * 申请权限
     */
    fun applyPermission(
        activity: AppCompatActivity,
        permissions: ArrayList<String>,
        callback: () -> Unit
    ) {
        var hasPermission = true
        for (perm in permissions) {
            // Every permission is checked with PermissionX.isGranted, and the block passed to
            // orNot clears hasPermission.
            orNot(PermissionX.isGranted(activity, perm)) { hasPermission = false }
        }
        if (hasPermission) {
            callback()
        } else {
            // The callback runs here only if the dialog reports a grant; otherwise a toast says
            // the permissions are insufficient.
            PermissionApplyDialog()
                .setPermissions(permissions)
                .setOnPermissionApplyListener { granted ->
                    if (granted) {
                        callback()
                    } else {
                        ToastUtils.showToast(activity, "权限不足")
                    }
                }
                .show(activity.supportFragmentManager)
        }
    }

}
