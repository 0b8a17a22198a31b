/*
 * Shows the course balance-payment plans for one course and lets the user pay for one of them. The
 * course id and payment type arrive as extras from start. init queries the view model for plans
 * and fills a list that the adapter shares by reference. Tapping a row makes it the only checked
 * plan and shows its price. The pay button passes that plan to CoursePayUtil.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityBalancePaymentBinding
import com.welrinor.shenlun.model.CourseBalancePaymentPlan
import com.welrinor.shenlun.ui.adapter.CourseBalancePaymentPlanAdapter
import com.welrinor.shenlun.util.CoursePayUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.CourseVmKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BalancePaymentActivity : BaseActivityKt<ActivityBalancePaymentBinding, CourseVmKt>() {
    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String, type: String) {
            context.startActivity(
                Intent(context, BalancePaymentActivity::class.java)
                    .putExtra("course_id", courseId)
                    .putExtra("balance_payment_type", type)
            )
        }
    }

    private lateinit var mCourseId: String
    private lateinit var mType: String

    /**
     * The adapter holds this same list instance, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private val mPlanList by lazy {
        ArrayList<CourseBalancePaymentPlan>()
    }
    private val mPlanAdapter by lazy {
        CourseBalancePaymentPlanAdapter(this, mPlanList)
    }
    /**
     * Stays null until a row is tapped, and the pay button checks it before paying.
     */
    private var mPlanChecked: CourseBalancePaymentPlan? = null

    override fun init() {
        // Kotlin's toString on a null extra gives the text "null", so a missing extra becomes
        // "null" rather than failing.
        mCourseId = intent.getStringExtra("course_id").toString()
        mType = intent.getStringExtra("balance_payment_type").toString()
        // Any type other than "PayOnCheckInDay", including a missing one, gets the second label.
        mBinding.typeTv.text = if (mType == "PayOnCheckInDay") "报到日尾款支付" else "上岸后尾款支付"
        mBinding.plansRcv.layoutManager = LinearLayoutManager(this)
        mBinding.plansRcv.adapter = mPlanAdapter
        // Single selection: for example, tapping position 2 sets check true only at index 2 and
        // false on every other row.
        mPlanAdapter.setOnItemClickListener { data, pos ->
            mPlanList.forEachIndexed { index, item ->
                item.check = (index == pos)
            }
            // A full refresh is used because both the old and the new checked rows change.
            mPlanAdapter.notifyDataSetChanged()
            mPlanChecked = data
            mBinding.payTotalTv.text = "${data.price}元"
        }
        mBinding.payTv.setOnClickListener {
            mPlanChecked.isNotNull {
                CoursePayUtil.getInstance().startPay(it)
            }.orNot {
                showToast("请选择结算方案")
            }
        }
        queryPlans(mCourseId, mType)
    }

    override fun createVb(inflater: LayoutInflater): ActivityBalancePaymentBinding {
        return ActivityBalancePaymentBinding.inflate(inflater)
    }

    override fun createVm(): CourseVmKt {
        return viewModels<CourseVmKt>().value
    }

    private fun queryPlans(courseId: String, type: String): Job = lifecycleScope.launch {
        mVm.queryCourseBalancePaymentPlans(courseId, type)
            .onStart {
                showLoading()
            }
            .onCompletion {
                hideLoading()
            }
            .collectLatest { value ->
                mPlanList.clear()
                // The list was already cleared, so an error response leaves it empty while the
                // toast shows the message.
                if (value.isOK) {
                    value.data.isNotEmpty {
                        mPlanList.addAll(it)
                    }
                } else {
                    showToast(value.message)
                }
                // Runs on both branches so the view always matches the cleared or refilled list.
                mPlanAdapter.notifyDataSetChanged()
            }
    }
}
