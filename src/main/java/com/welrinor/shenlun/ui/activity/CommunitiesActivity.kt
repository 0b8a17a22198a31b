/*
 * Fetches community entries from the view model, lists them in a vertical RecyclerView, and saves
 * a community's service QR image when the adapter's callback fires. init attaches the adapter,
 * then queryCommunities collects the flow, wrapping it in loading feedback and refilling the
 * shared list before notifying the adapter. The callback picks the first media item of type
 * "serviceQR" and hands its public URL to saveImage, which picks permissions by API level, lets
 * Glide decode the bitmap and has FileUtil write it.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityCommunitiesBinding
import com.welrinor.shenlun.model.CommunityBean
import com.welrinor.shenlun.ui.adapter.CommunitiesAdapter
import com.welrinor.shenlun.util.FileUtil
import com.welrinor.shenlun.util.ifTrue
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.HomeVmKt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CommunitiesActivity : BaseActivityKt<ActivityCommunitiesBinding, HomeVmKt>() {

    //初始化内容
    override fun init() {
        mBinding.dataRcv.layoutManager = LinearLayoutManager(this)
        mBinding.dataRcv.adapter = mCommoditiesAdapter
        queryCommunities()
    }

    override fun createVb(inflater: LayoutInflater): ActivityCommunitiesBinding {
        return ActivityCommunitiesBinding.inflate(inflater)
    }

    override fun createVm() = ViewModelProvider(this)[HomeVmKt::class.java]

    /**
     * collectLatest cancels an unfinished block for an older emission when a newer one arrives.
     */
    private fun queryCommunities() = lifecycleScope.launch {
        mVm.queryCommunities()
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                // Clearing on every emission means the list then holds only the latest response's
                // data, or stays empty when that response is not OK.
                mDataList.clear()
                orNot(
                    it.isOK ifTrue {
                        it.data.isNotEmpty { mDataList.addAll(it) }
                    }
                ) { showToast(it.message) }
                mCommoditiesAdapter.notifyDataSetChanged()
            }
    }

    private val mPermissions by lazy {
        // On Android 13 (TIRAMISU) and later, the media-read permissions are requested instead of
        // the external storage pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayListOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    }

    /**
     * The adapter receives this list instance, which is then refilled in place, never reassigned.
     */
    private val mDataList = arrayListOf<CommunityBean>()
    private val mCommoditiesAdapter by lazy {
        CommunitiesAdapter(this@CommunitiesActivity, mDataList) {
            // first throws NoSuchElementException when no item matches or media is empty, and
            // runCatching with getOrNull turns that into null, as a null media list already is.
            runCatching { it.media?.first { it.type == "serviceQR" }?.publicURL }
                .getOrNull().isNotEmpty {
                    saveImage(it)
                }
        }
    }

    private fun saveImage(imageUrl: String) {
        // The image download is started from the callback passed to applyPermission.
        applyPermission(mPermissions) {
            Glide.with(this@CommunitiesActivity).asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        FileUtil.saveBitmapFile(resource)
                        showToast("保存成功")
                    }

                    // CustomTarget requires this override; the bitmap is not kept after
                    // onResourceReady, so there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommunitiesActivity::class.java))
        }
    }
}
