/*
 * Base dialog fragment that places a subclass's view binding in a centered full-size LinearLayout
 * and shows it in a BaseDialogKt, acting itself as that dialog's touch, outside-touch and
 * back-press listener. onCreateDialog builds the dialog and wires the listeners, onCreateView
 * inflates the binding into the wrapper, and init runs in onActivityCreated after the view exists.
 * The size set through initSize is only kept in mWidth and mHeight and is applied to the window in
 * show, right after showNow has attached the dialog. Outside touches and taps on the root hide the
 * soft keyboard, and back presses are swallowed by default.
 */
package com.welrinor.shenlun.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.ls.basic.base.BaseDialogKt
import com.qmuiteam.qmui.R
import com.welrinor.shenlun.ui.dialog.LoadingDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.widgets.ToastHelper

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(),
    BaseDialogKt.OnTouchListener,
    BaseDialogKt.OnTouchOutSideListener,
    BaseDialogKt.OnBackPressedListener {

    private var mDialog: BaseDialogKt? = null

    private  var binding: VB? = null
    protected lateinit var mContext: FragmentActivity
    private var mWidth = 0
    private var mHeight = 0

    /**
     * Throws a NullPointerException if read before onCreateView has assigned binding.
     */
    val mBinding: VB
        get() = binding!!

    protected abstract fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    protected abstract fun init()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme comes from the QMUI library's R class, which is the R imported here.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = activity!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LinearLayout(mContext)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.gravity = Gravity.CENTER
        // The wrapper is passed as parent so the binding's root gets LinearLayout params; whether
        // it is attached depends on createVb.
        binding = createVb(inflater, view)
        view.addView(mBinding.root)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.root.setOnClickListener {
            CommUtil.hideSysKeyboard(
                mBinding.root
            )
        }
        // Sets the default size; a subclass can call initSize again in init, which runs later, to
        // replace it.
        initSize(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = BaseDialogKt(requireContext(), theme)
        mDialog!!.setTouchListener(this)
        mDialog!!.setOnTouchOutSideListener(this)
        mDialog!!.setOnBackPressedListener(this)
        return mDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialog?.let {
            mDialog?.setOnTouchOutSideListener(null)
            mDialog?.setOnBackPressedListener(null)
            mDialog = null
        }
    }

    override fun onTouchOutSide() {
        // Relies on mDialog, which is set in onCreateDialog and cleared in onDestroy.
        CommUtil.hideSysKeyboard(mDialog!!.window!!.decorView)
    }

    override fun onTouchEvent(event: MotionEvent) {}
    override fun onBackPressed(): Boolean {
        // Consumes every back press, so the dialog closes only through dismiss unless a subclass
        // overrides this.
        return true
    }

    // Non-negative values are fractions of the screen size, negative ones are passed through
    protected fun initSize(measureWidth: Float, measureHeight: Float) {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        // Example: on a 1080x1920 screen, initSize(0.8f, -1f) gives width 864 and height -1, which
        // the Int overload stores as MATCH_PARENT.
        initSize(
            if (measureWidth < 0) measureWidth.toInt() else (width * measureWidth).toInt(),
            if (measureHeight < 0) measureHeight.toInt() else (height * measureHeight).toInt()
        )
    }

    protected fun initSize(width: Int, height: Int) {
        // Any negative value, WRAP_CONTENT (-2) included, is stored as MATCH_PARENT.
        mWidth = if (width < 0) WindowManager.LayoutParams.MATCH_PARENT else width
        mHeight = if (height < 0) WindowManager.LayoutParams.MATCH_PARENT else height
    }

    fun showToast(content: String) {
        ToastHelper.showToast(mContext, content)
    }

    protected fun showToast(resId: Int) {
        ToastHelper.showToast(mContext, resId)
    }

    fun isShowing(): Boolean {
        return if (mDialog != null) {
            mDialog!!.isShowing
        } else false
    }

    fun show(fragmentManager: FragmentManager) {
        if (!isShowing()) {
            // showNow runs the transaction at once, so the dialog exists when its size is applied;
            // every instance uses the same tag.
            showNow(fragmentManager, "Dialog")
            if (mDialog != null) {
                mDialog!!.window!!.setLayout(mWidth, mHeight)
            }
        }
    }

    override fun dismiss() {
        // Hides the keyboard while the binding's view is still attached.
        binding?.let {
            CommUtil.hideSysKeyboard(it.root)
        }
        // Skips super.dismiss when not showing, so repeated calls do nothing.
        if (isShowing()) {
            super.dismiss()
        }
    }


    fun showLoading() {
        val instance = LoadingDialog.getInstance()
        // Uses the child fragment manager and, unlike the activity version, no resumed check.
        instance.show(childFragmentManager)
    }

    protected fun showLoading(loadingText: String) {
        val instance = LoadingDialog.getInstance(loadingText)
        instance.show(childFragmentManager)
    }

    fun hideLoading() {
        LoadingDialog.sInstance?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
    }
}
