/*
 * Shows a screen with three tappable layouts, and each tap opens a different activity with the
 * same "writing" argument. createVb inflates the view binding, createVm obtains a MainVm from a
 * provider scoped to this fragment, and init attaches the click listeners.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentQsSlBinding
import com.welrinor.shenlun.ui.activity.QtActivity
import com.welrinor.shenlun.ui.activity.RtListActivity
import com.welrinor.shenlun.ui.activity.TpListActivity
import com.welrinor.shenlun.vm.MainVm

class QsSlFragment : BaseFragmentKt<FragmentQsSlBinding, MainVm>() {

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentQsSlBinding {
        // attachToRoot is false because the framework, not inflate, adds a fragment's view to the
        // container.
        return FragmentQsSlBinding.inflate(inflater, container, false)
    }

    override fun createVm(): MainVm {
        return ViewModelProvider(this).get(MainVm::class.java)
    }

    override fun init() {
        mBinding.regionLay.setOnClickListener {
            RtListActivity.start(mContext, "writing")
        }
        mBinding.typeLay.setOnClickListener {
            QtActivity.start(mContext, "writing")
        }
        mBinding.paperLay.setOnClickListener {
            TpListActivity.start(mContext, "writing")
        }
    }

}
