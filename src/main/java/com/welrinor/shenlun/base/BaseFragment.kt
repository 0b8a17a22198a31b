/*
 * Base fragment that inflates its view binding in onCreateView and, once the view exists, keeps
 * the host activity and creates the view model before calling the subclass's init. Loading dialogs
 * use the shared LoadingDialog instance and appear only while the fragment is resumed; hideLoading
 * dismisses that instance whenever it is showing, resumed or not.
 */
package com.welrinor.shenlun.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welrinor.shenlun.ui.dialog.LoadingDialog
import com.welrinor.shenlun.widgets.ToastHelper

abstract class BaseFragmentKt<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Null until onCreateView; reading mBinding before then throws a NullPointerException.
     */
    protected var binding: VB? = null
    lateinit var mVm: VM
        protected set
    lateinit var mContext: AppCompatActivity
        protected set

    protected abstract fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    protected abstract fun createVm(): VM

    protected abstract fun init()

    val mBinding: VB
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createVb(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // is an AppCompatActivity.
        mContext = requireActivity() as AppCompatActivity
        mVm = createVm()
        init()
    }

    protected open fun showLoading(loadingText: String) {
        if (!isResumed) return
        LoadingDialog.getInstance(loadingText)
            .show(childFragmentManager)
    }

    open fun showLoading() {
        if (!isResumed) return
        LoadingDialog.getInstance()
            .show(childFragmentManager)
    }

    open fun hideLoading() {
        // Returns at once when no loading dialog has been created yet.
        val dialog = LoadingDialog.sInstance ?: return
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    open fun showToast(content: String) {
        ToastHelper.showToast(mContext, content)
    }

    protected open fun showToast(resId: Int) {
        ToastHelper.showToast(mContext, getString(resId))
    }

}
