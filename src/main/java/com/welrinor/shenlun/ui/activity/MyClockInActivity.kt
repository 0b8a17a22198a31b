/*
 * Hosts a ClockInFragment in R.id.container. Callers open the screen through start, which stores a
 * boolean under the "is_ing" extra. init reads that flag back and passes it, together with true,
 * to ClockInFragment.newInstance.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityMyClockInBinding
import com.welrinor.shenlun.ui.fragment.ClockInFragment
import com.welrinor.shenlun.vm.UserVm

class MyClockInActivity : BaseActivityKt<ActivityMyClockInBinding, UserVm>() {
    companion object {
        @JvmStatic
        fun start(context: Context, isIng: Boolean) {
            val intent = Intent(context, MyClockInActivity::class.java)
            // This key must match the one init reads; otherwise init falls back to the default
            // false.
            intent.putExtra("is_ing", isIng)
            context.startActivity(intent)
        }
    }

    override fun init() {
        val isIng = intent.getBooleanExtra("is_ing", false)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ClockInFragment.newInstance(true, isIng)).commit()
    }

    override fun createVb(inflater: LayoutInflater): ActivityMyClockInBinding {
        return ActivityMyClockInBinding.inflate(inflater)
    }

    /**
     * The viewModels delegate scopes UserVm to this activity, so the same instance survives
     * configuration changes while the activity lives.
     */
    override fun createVm(): UserVm {
        return viewModels<UserVm>().value
    }
}
