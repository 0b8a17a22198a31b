/*
 * Shows a pull-to-refresh list of staff loaded through UserVm, and lets the user save a staff
 * member's service QR image to storage. init connects the RecyclerView to an adapter backed by one
 * shared list, then starts the first load. Each load shows a loading indicator and, on success,
 * replaces the list contents; on failure it shows the response message in a toast. Picking an item
 * asks for the storage permission, then downloads the image with Glide and writes it with
 * FileUtil.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityContactUsBinding
import com.welrinor.shenlun.model.StaffBean
import com.welrinor.shenlun.ui.adapter.StaffAdapter
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.util.FileUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContactUsActivity : BaseActivityKt<ActivityContactUsBinding, UserVm>() {

    companion object {
        @JvmStatic
        fun start(context: Context) = run {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    /**
     * The adapter keeps a reference to this same list, so loads change it in place and then call
     * notifyDataSetChanged instead of assigning a new list.
     */
    private val mStaffList by lazy { ArrayList<StaffBean>() }
    private val mStaffAdapter by lazy {
        StaffAdapter(this, mStaffList) { item ->
            kotlin.runCatching {
                // first throws when no media entry has type "serviceQR"; runCatching turns that
                // into null, and a null media list also gives null, so nothing is saved in either
                // case.
                item.media?.first { it.type == "serviceQR" }?.publicURL
            }.getOrNull().isNotEmpty {
                saveImage(it)
            }
        }
    }

    override fun init() {
        mBinding.dataRcv.layoutManager = LinearLayoutManager(this)
        mBinding.dataRcv.adapter = mStaffAdapter
        mBinding.refreshLay.setOnRefreshListener {
            queryStaff()
        }

        // The first load runs when the screen opens; the refresh listener above repeats it on each
        // pull.
        queryStaff()
    }


    override fun createVb(inflater: LayoutInflater): ActivityContactUsBinding {
        return ActivityContactUsBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        return viewModels<UserVm>().value
    }

    /**
     * 查询工作人员
     */
    private fun queryStaff() = run {
        lifecycleScope.launch {
            mVm.queryStaff()
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                    mBinding.refreshLay.finishRefresh()
                }
                .collectLatest {
                    if (it.isOK) {
                        // The list is cleared before new items are added, so a refresh replaces
                        // the old items; if the response data is empty, the list stays empty.
                        mStaffList.clear()
                        it.data.isNotEmpty { staffList ->
                            mStaffList.addAll(staffList)
                        }
                        mStaffAdapter.notifyDataSetChanged()
                    } else {
                        showToast(it.message)
                    }
                }
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(imageUrl: String) {
        // The download and the save run only inside the callback passed to applyPermission with
        // the storage permission.
        applyPermission(PermissionApplyDialog.PERMISSION_STORAGE) {
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The bitmap Glide delivers is written straight to a file; onLoadCleared
                        // is empty because the bitmap is not kept after it is saved.
                        FileUtil.saveBitmapFile(resource)
                        showToast("保存成功")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

}
