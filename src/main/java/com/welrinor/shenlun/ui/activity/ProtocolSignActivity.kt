/*
 * Shows a course sign-up screen where the user's profile review status decides whether three
 * payment buttons may be used. init reads the course id and customer-service QR from the launching
 * intent, wires the buttons and fetches the single-room surcharge once. onResume re-queries the
 * profile status and the sub-order payment states every time the screen returns to the foreground,
 * so results from the profile form or a payment screen appear on return. The click handlers read
 * mCourseUserStatus and mRoomExtraAmount, which the queries write, so a tap before a query
 * finishes sees the default values.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PhoneUtils
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityProtocolSignBinding
import com.welrinor.shenlun.ui.dialog.KeFuDialog
import com.welrinor.shenlun.ui.dialog.ServiceTypeSelectDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.CoursePayUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.CourseVmKt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProtocolSignActivity : BaseActivityKt<ActivityProtocolSignBinding, CourseVmKt>() {
    private lateinit var mCourseId: String
    private lateinit var mKfQr: String
    /**
     * 0F also means "not set": the room-extra button refuses to pay while the value is 0, which is
     * the case before queryCourseRoomExtraAmount returns, after a failed query, or when the server
     * sends null.
     */
    var mRoomExtraAmount = 0F
    var mSignUrl: String? = null
    /**
     * Stays "notSubmitted" until queryCourseUser replaces it, so every payment button is blocked
     * until then.
     */
    var mCourseUserStatus: String = "notSubmitted" //notSubmitted未提交、pendingReview待审核、approvalGranted审批通过、approvalNotGranted审批不通过

    override fun init() {
        // The !! calls throw if the activity is launched without these extras, so launch it
        // through start.
        mCourseId = intent.getStringExtra("course_id")!!
        mKfQr = intent.getStringExtra("kf_qr")!!

        mBinding.profileOpTv.setOnClickListener {
            // While the profile is pending review a tap does nothing. Once approved, it only shows
            // a toast. Any other status, including approvalNotGranted, opens the form again.
            if (mCourseUserStatus == "pendingReview") {
            } else if (mCourseUserStatus == "approvalGranted") {
                showToast("如需重新填写，请联系客服")
            } else {
                CourseUserActivity.start(this, mCourseId)
            }
        }
        mBinding.contactUsOpTv.setOnClickListener {
            showServiceType()
        }
        mBinding.rdOpTv.setOnClickListener {
            // Each of the three payment buttons checks for approvalGranted before doing anything
            // else.
            if (mCourseUserStatus != "approvalGranted") {
                showToast("请先完善个人信息")
                return@setOnClickListener
            }
            BalancePaymentActivity.start(this, mCourseId, "PayOnCheckInDay")
        }
        mBinding.roomExtraOpTv.setOnClickListener {
            if (mCourseUserStatus != "approvalGranted") {
                showToast("请先完善个人信息")
                return@setOnClickListener
            }
            if (mRoomExtraAmount == 0F) {
                showToast("单间住宿金额未设置，请先联系客服")
                return@setOnClickListener
            }
            // The amount is sent as Float.toString, so 300F is sent as "300.0".
            CoursePayUtil.getInstance().startPay("单住差价支付", mRoomExtraAmount.toString(), mCourseId, "SingleOccupancySurcharge")
        }
        mBinding.ashoreOpTv.setOnClickListener {
            if (mCourseUserStatus != "approvalGranted") {
                showToast("请先完善个人信息")
                return@setOnClickListener
            }
            BalancePaymentActivity.start(this, mCourseId, "PayAfterOnboarding")
        }
        // Queried only here, not in onResume, so a surcharge changed on the server is not seen
        // until the activity is recreated.
        queryCourseRoomExtraAmount()
    }

    override fun onResume() {
        super.onResume()
        // Both queries run again on each resume so that labels reflect changes made on other
        // screens.
        queryCourseUser()
        queryCourseSubOrder()
    }

    override fun createVb(inflater: LayoutInflater): ActivityProtocolSignBinding {
        return ActivityProtocolSignBinding.inflate(inflater)
    }

    override fun createVm(): CourseVmKt {
        return viewModels<CourseVmKt>().value
    }

    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String, kfQr: String) {
            val starter = Intent(context, ProtocolSignActivity::class.java)
                .putExtra("course_id", courseId)
                .putExtra("kf_qr", kfQr)
            context.startActivity(starter)
        }
    }

    private fun showServiceType() {
        // A listener value of true dials the fixed number. A value of false shows the QR dialog
        // built from mKfQr.
        val dialog = ServiceTypeSelectDialog(this).setListener {
            if (it) {
                PhoneUtils.dial("555-0100-0199")
            } else {
                KeFuDialog(this, mKfQr).show()
            }
        }
        dialog.show()
    }

    private fun querySignUrl() = lifecycleScope.launch {
        mVm.querySignUrl(mCourseId).collectLatest {
            if (it.isSuccess) {
                // A null url becomes an empty string before it is passed to the browser helper.
                mSignUrl = it.data?.url ?: ""
                CommUtil.openInBrowser(this@ProtocolSignActivity, mSignUrl ?: "")
            } else {
                showToast(it.message)
            }
        }
    }

    private fun queryCourseUser() = lifecycleScope.launch {
        mVm.queryCourseUser(mCourseId)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                if (it.isSuccess) {
                    val data = it.data
                    // Only the first record counts. A null or empty list, or a null status, is
                    // treated as notSubmitted.
                    val user = if (data.isNullOrEmpty()) null else data[0]
                    mCourseUserStatus = user?.status ?: "notSubmitted"
                    // An unrecognised status leaves the label unchanged, but it still blocks
                    // payment because it is not approvalGranted.
                    when (mCourseUserStatus) {
                        //notSubmitted未提交、pendingReview待审核、approvalGranted审批通过、approvalNotGranted审批不通过
                        "notSubmitted" -> mBinding.profileOpTv.setText("点击填写")
                        "pendingReview" -> mBinding.profileOpTv.setText("审核中")
                        "approvalGranted" -> mBinding.profileOpTv.setText("审核通过")
                        "approvalNotGranted" -> mBinding.profileOpTv.setText("审核未通过\n重新填写")
                    }
                }
            }
    }

    private fun queryCourseSubOrder() = lifecycleScope.launch {
        mVm.queryCourseSubOrder(mCourseId).collectLatest {
            if (it.isSuccess) {
                // The empty defaults mean that any sub-order type missing from the response is
                // shown as unpaid.
                var statusRd = ""
                var statusRoomExtra = ""
                var statusAshore = ""
                it.data.isNotEmpty {
                    // If the same type appears more than once, the status of the last entry wins.
                    // Other types are ignored.
                    for (subOrderBean in it) {
                        if (subOrderBean.subOrderType == "RemainingPaymentOnTheCheckInDay") {
                            statusRd = subOrderBean.status
                            continue
                        }
                        if (subOrderBean.subOrderType == "SingleOccupancySurcharge") {
                            statusRoomExtra = subOrderBean.status
                            continue
                        }
                        if (subOrderBean.subOrderType == "RemainingPaymentAfterOnboarding") {
                            statusAshore = subOrderBean.status
                            continue
                        }
                    }
                }
                //paid已支付
                if (statusRd == "paid") {
                    // Only the status "paid" disables a button, so it cannot be paid again here.
                    // Any other status, including an empty one, re-enables it.
                    mBinding.rdOpTv.setText("已支付")
                    mBinding.rdOpTv.setEnabled(false)
                } else {
                    mBinding.rdOpTv.setText("点击支付")
                    mBinding.rdOpTv.setEnabled(true)
                }
                if (statusRoomExtra == "paid") {
                    mBinding.roomExtraOpTv.setText("已支付")
                    mBinding.roomExtraOpTv.setEnabled(false)
                } else {
                    mBinding.roomExtraOpTv.setText("点击支付")
                    mBinding.roomExtraOpTv.setEnabled(true)
                }
                if (statusAshore == "paid") {
                    mBinding.ashoreOpTv.setText("已支付")
                    mBinding.ashoreOpTv.setEnabled(false)
                } else {
                    mBinding.ashoreOpTv.setText("点击支付")
                    mBinding.ashoreOpTv.setEnabled(true)
                }
            } else {
                // On failure, the buttons keep whatever text and enabled state they had before.
                showToast(it.message)
            }
        }
    }

    private fun queryCourseRoomExtraAmount() = lifecycleScope.launch {
        mVm.queryCourseRoomExtraAmount(mCourseId).collectLatest {
            if (it.isSuccess) {
                // A null value falls back to 0F, which keeps the surcharge button refusing to pay.
                mRoomExtraAmount = it.data ?: 0F
            } else {
                showToast(it.message)
            }
        }
    }
}
