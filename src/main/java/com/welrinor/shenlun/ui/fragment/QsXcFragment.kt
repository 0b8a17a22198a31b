/*
 * Shell fragment that inflates its binding and obtains a fragment-scoped MainVm, but its init hook
 * is empty, so it attaches no listeners and loads no data.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentQsXcBinding
import com.welrinor.shenlun.vm.MainVm

class QsXcFragment : BaseFragmentKt<FragmentQsXcBinding, MainVm>() {

    override fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQsXcBinding {
        return FragmentQsXcBinding.inflate(inflater, container, false)
    }

    override fun createVm(): MainVm {
        return ViewModelProvider(this).get(MainVm::class.java)
    }

    override fun init() {

    }

}
