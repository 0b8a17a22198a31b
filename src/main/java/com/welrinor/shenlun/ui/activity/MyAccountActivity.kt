/*
 * Shows four fixed amount options in a four-column grid on a screen backed by UserVm. The option
 * list is built once, lazily, and handed to YxAmountAdapter. init wires the grid layout, spacing
 * decoration and adapter, and start opens the screen from any Context.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityMyAccountBinding
import com.welrinor.shenlun.model.YxAmountBean
import com.welrinor.shenlun.ui.adapter.YxAmountAdapter
import com.welrinor.shenlun.vm.UserVm
import com.welrinor.shenlun.widgets.GridItemDecoration

class MyAccountActivity : BaseActivityKt<ActivityMyAccountBinding, UserVm>() {

    /**
     * Each YxAmountBean is given the same number twice plus a flag, and only the first entry, 8,
     * has the flag set to true.
     */
    private val mYxAmountList: ArrayList<YxAmountBean> by lazy {
        arrayListOf(
            YxAmountBean(8, 8, true),
            YxAmountBean(58, 58, false),
            YxAmountBean(108, 108, false),
            YxAmountBean(308, 308, false),
        )
    }
    private val mYxAmountAdapter by lazy {
        YxAmountAdapter(this, mYxAmountList)
    }

    override fun init() {
        // A span count of 4 matches the four entries, so all options fit in one row, and
        // GridItemDecoration is given the same column count.
        mBinding.yxAmountRcv.layoutManager = GridLayoutManager(this, 4)
        mBinding.yxAmountRcv.addItemDecoration(GridItemDecoration(4, 12))
        mBinding.yxAmountRcv.adapter = mYxAmountAdapter
        mYxAmountAdapter.setOnItemClickListener { item, position ->
        }
    }

    override fun createVb(inflater: LayoutInflater) = ActivityMyAccountBinding.inflate(inflater)

    override fun createVm() = ViewModelProvider(this).get(UserVm::class.java)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyAccountActivity::class.java))
        }
    }

}
