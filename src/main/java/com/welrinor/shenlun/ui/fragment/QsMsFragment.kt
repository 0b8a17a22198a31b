/*
 * Acts as a menu of three entry points: each click on one of three layouts opens RtListActivity,
 * QtActivity or TpListActivity. All three pass the same "interview" argument, so the screen chosen
 * is the only difference between them.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentQsMsBinding
import com.welrinor.shenlun.ui.activity.QtActivity
import com.welrinor.shenlun.ui.activity.RtListActivity
import com.welrinor.shenlun.ui.activity.TpListActivity
import com.welrinor.shenlun.vm.MainVm

class QsMsFragment : BaseFragmentKt<FragmentQsMsBinding, MainVm>() {
    override fun createVb(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentQsMsBinding.inflate(inflater,container,false)

    /**
     * Scoped to this fragment, so it does not share the MainVm that DiscoverFragment obtains.
     */
    override fun createVm(): MainVm = ViewModelProvider(QsMsFragment@this)[MainVm::class.java]
    override fun init() {
        mBinding.regionLay.setOnClickListener {
            RtListActivity.start(mContext, "interview")
        }
        mBinding.typeLay.setOnClickListener {
            QtActivity.start(mContext, "interview")
        }
        mBinding.paperLay.setOnClickListener {
            TpListActivity.start(mContext, "interview")
        }
    }
}
