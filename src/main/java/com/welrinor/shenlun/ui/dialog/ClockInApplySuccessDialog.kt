/*
 * Shows a dialog after a clock-in application that loads the clock-in detail by id and reports the
 * signup count and remaining seats. getInstance stores the id in the fragment arguments, and init
 * reads it back, wires the close button and starts the query.
 */
package com.welrinor.shenlun.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogClockInApplySuccessBinding
import com.welrinor.shenlun.vm.ClockInVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClockInApplySuccessDialog : BaseDialogFragment<DialogClockInApplySuccessBinding>() {

    private val mClockInVm: ClockInVm by viewModels()
    private var mClockInId: String = ""

    companion object {
        /**
         * The id travels in arguments rather than a constructor parameter so the system can
         * recreate the fragment with it.
         */
        fun getInstance(clockInId: String): ClockInApplySuccessDialog {
            val dialog = ClockInApplySuccessDialog()
            val bundle = Bundle()
            bundle.putString("clock_in_id", clockInId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogClockInApplySuccessBinding {
        return DialogClockInApplySuccessBinding.inflate(inflater, container, false)
    }

    override fun init() {
        initSize(0.8f,ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
        // A missing argument becomes an empty id, which is still passed to the query.
        mClockInId = arguments?.getString("clock_in_id") ?: ""
        mBinding.closeImv.setOnClickListener {
            dismiss()
        }
        queryClockInDetail(mClockInId)
    }


    /**
     * Collection runs in lifecycleScope, so it is cancelled when the dialog is destroyed, and the
     * loading indicator covers the flow from start to completion.
     */
    private fun queryClockInDetail(id:String) = lifecycleScope.launch{
        mClockInVm.queryClockInDetail(id)
            .onStart {
                showLoading()
            }
            .onCompletion {
                hideLoading()
            }
            .collectLatest {
                // A successful result with null data leaves the tip text unchanged.
                if (it.isSuccess) {
                    it.data?.let {data->
                        mBinding.tipTv.text = "报名人满后，系统将通知打卡时间您是第${data.paidCount}位报名同学，还有${data.seatCount}位人满"
                    }
                } else {
                    showToast(it.message)
                }
            }
    }

}
