/*
 * Hosts a CourseFragment, built with newInstance(true), in R.id.container. start launches the
 * screen with no extras, and init adds the fragment only when the container is still empty.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityIMyCourseBinding
import com.welrinor.shenlun.ui.fragment.CourseFragment
import com.welrinor.shenlun.vm.UserVm

class MyCourseActivity : BaseActivityKt<ActivityIMyCourseBinding, UserVm>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCourseActivity::class.java))
        }
    }

    override fun init() {
        // After recreation, such as a rotation, the fragment manager restores the fragment it
        // added before. This check stops a second copy from being stacked on top of it.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().add(R.id.container, CourseFragment.newInstance(true)).commit()
    }

    override fun createVb(inflater: LayoutInflater): ActivityIMyCourseBinding {
        return ActivityIMyCourseBinding.inflate(inflater)
    }

    /**
     * The UserVm is scoped to this activity through the viewModels delegate.
     */
    override fun createVm(): UserVm {
        return viewModels<UserVm>().value
    }
}
