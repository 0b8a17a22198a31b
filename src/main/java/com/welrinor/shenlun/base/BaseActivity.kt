/*
 * Base activity that builds its view binding and view model in onCreate, registers on the event
 * bus for its lifetime, then calls the subclass's init. Subclasses supply createVb, createVm and
 * init; the binding is the content view before createVm runs, and both are set before init.
 * mIsResumed follows onResume and onPause so that loading dialogs and toasts only appear while the
 * activity is in the foreground. An EventBeanKt whose action is TOKEN_INVALID clears the login
 * state and opens the login screen.
 */
package com.welrinor.shenlun.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.welrinor.shenlun.R
import com.welrinor.shenlun.event.EventBusUtils
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.EventBeanKt
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.dialog.LoadingDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.widgets.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivityKt<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * True only between onResume and onPause; guards showLoading and showToast.
     */
    protected var mIsResumed: Boolean = false
    lateinit var mBinding: VB
        protected set
    lateinit var mVm: VM
        protected set

    protected abstract fun createVb(inflater: LayoutInflater): VB
    protected abstract fun init()
    protected abstract fun createVm(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = ContextCompat.getColor(this,R.color.white)
        mBinding = createVb(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mVm = createVm()
        // Registered here and unregistered in onDestroy, so onEvent receives events only between
        // those calls.
        EventBusUtils.register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        mIsResumed = true
    }

    override fun onPause() {
        super.onPause()
        mIsResumed = false
    }


    override fun onDestroy() {
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    fun showLoading() {
        if (!mIsResumed) return
        // LoadingDialog is shared through a static instance, which hideLoading dismisses;
        // hideLoading has no resumed check, so it can close the dialog after a pause.
        LoadingDialog.getInstance().show(supportFragmentManager)
    }

    protected fun showLoading(content: String) {
        if (!mIsResumed) return
        LoadingDialog
            .getInstance(content)
            .show(supportFragmentManager)
    }

    fun hideLoading() {
        // Returns at once when no loading dialog has been created yet.
        val dialog = LoadingDialog.sInstance ?: return
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    open fun showToast(content: String) {
        if (!mIsResumed) return
        ToastHelper.showToast(this, content)
    }

    protected open fun showToast(resId: Int) {
        if (!mIsResumed) return
        ToastHelper.showToast(this, getString(resId))
    }

    fun transparentStatusBar(window: Window) {
        var systemUiVisibility = 0
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // lay the content out behind the status bar
        systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar,
        // merged with the flags already on the decor view.
        window.decorView.systemUiVisibility = systemUiVisibility
        // finally change the color
        window.statusBarColor = (0x00000000);
    }

    fun applyPermission(
        permissions: ArrayList<String>,
        callback: () -> Unit
    ) {
        CommUtil.applyPermission(this, permissions, callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventBeanKt) {
        // Delivered on the main thread; subclasses that override onEvent must call super to keep
        // this handling.
        if ("TOKEN_INVALID" == event.action) {
            LoginManager.clear()
            LoginActivity.start(this)
        }
    }

}
