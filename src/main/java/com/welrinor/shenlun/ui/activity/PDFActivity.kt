/*
 * Displays the bundled protocol.pdf in the layout's pdfView. start launches the screen with no
 * extras, and init configures and loads the document.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityPdfactivityBinding
import com.welrinor.shenlun.vm.CourseVmKt

class PDFActivity : BaseActivityKt<ActivityPdfactivityBinding, CourseVmKt>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PDFActivity::class.java))
        }
    }

    override fun init() {
        // fromAsset reads the file from the app's assets. The chained options only take effect
        // when load() runs, so load() must stay last.
        mBinding.pdfView.fromAsset("protocol.pdf")
            .defaultPage(1)
            .showMinimap(false)
            .enableSwipe(true)
            .load()
    }

    override fun createVb(inflater: LayoutInflater): ActivityPdfactivityBinding {
        return ActivityPdfactivityBinding.inflate(inflater)
    }

    /**
     * CourseVmKt is created through the viewModels delegate, but init never uses it.
     */
    override fun createVm(): CourseVmKt {
        return viewModels<CourseVmKt>().value
    }
}
