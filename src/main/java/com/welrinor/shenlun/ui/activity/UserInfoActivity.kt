/*
 * Shows the signed-in user's name and avatar and lets the user change them. The starting values
 * are read from LoginManager. A new name from UserNameEditDialog, or an image picked or shot
 * through PictureSelector, is sent through UserVm. After a successful update, queryProfile runs;
 * it saves the returned user into LoginManager and redraws both views. The loading indicator
 * starts when an update flow starts. It ends either on a failed update or when the profile query
 * finishes, so the two requests share one loading span.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityUserInfoBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.ProfileUpdateParams
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.widgets.PicSelectorDialog
import com.welrinor.shenlun.ui.dialog.UserNameEditDialog
import com.welrinor.shenlun.util.GlideEngine
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.UserVm
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivityKt<ActivityUserInfoBinding, UserVm>() {

    override fun init() {

        mBinding.nameTv.setOnClickListener {
            showUserNameEdit()
        }

        mBinding.avatarImv.setOnClickListener {
            showPicSelector()
        }

        mBinding.nameTv.text = LoginManager.userName

        // A non-empty stored avatar is loaded with Glide; otherwise orNot falls back to the
        // bundled default image.
        LoginManager.avatar.isNotEmpty { Glide.with(this).load(it).into(mBinding.avatarImv) } orNot {
            mBinding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        return ViewModelProvider(this).get(UserVm::class.java)
    }

    private fun showUserNameEdit() {
        UserNameEditDialog()
            .setOnEditComplete { updateProfile(ProfileUpdateParams(it)) }
            .show(supportFragmentManager)
    }

    private fun showPicSelector() {
        PicSelectorDialog(this).setListener(object : PicSelectorDialog.OnSelectorClickListener {

            override fun onCaptureClick() {
                // The camera needs the storage permission as well
                applyPermission(
                    PermissionApplyDialog.PERMISSION_CAMERA,
                ) {
                    // The storage request runs only inside the camera callback, so fromCapture is
                    // reached only after both permission callbacks have run.
                    applyPermission(
                        PermissionApplyDialog.PERMISSION_STORAGE,
                    ) {
                        fromCapture()
                    }
                }
            }

            override fun onAlbumClick() {
                applyPermission(
                    PermissionApplyDialog.PERMISSION_STORAGE,
                ) {
                    fromAlbum()
                }
            }

        }).show()
    }

    private fun updateAvatar(file: File) = lifecycleScope.launch {
        mVm.updateAvatar(file)
            .onStart { showLoading() }
            .collectLatest { response ->
                if (response.isSuccess) {
                    // Loading is not hidden here, because the onCompletion in queryProfile ends it
                    // once the refreshed profile arrives.
                    queryProfile()
                } else {
                    // No query follows a failure, so the loading started in onStart has to be
                    // hidden on this branch.
                    hideLoading()
                    showToast(response.message)
                }
            }
    }

    private fun updateProfile(profileUpdateParams: ProfileUpdateParams) = lifecycleScope.launch {
        mVm.updateProfile(profileUpdateParams)
            .onStart { showLoading() }
            .collectLatest { response ->
                if (response.isSuccess) {
                    // This uses the same hand-off as updateAvatar: the refresh query, not this
                    // flow, ends the loading state.
                    queryProfile()
                } else {
                    hideLoading()
                    showToast(response.message)
                }
            }
    }

    private fun queryProfile() = lifecycleScope.launch {
        // onCompletion hides loading whether the flow ends normally or with an error, which closes
        // the span opened by either update method.
        mVm.queryProfile()
            .onCompletion { hideLoading() }
            .collectLatest { response ->
                if (response.isSuccess) {
                    val user = response.data?.user

                    // A successful response without a user leaves both the views and LoginManager
                    // unchanged.
                    if (user != null) {

                        // Saving to LoginManager keeps it in step with the server, so init reads
                        // the new name and avatar the next time it runs.
                        LoginManager.save(user)

                        mBinding.nameTv.text = user.name
                        user.avatarUrl.isNotEmpty { Glide.with(this@UserInfoActivity).load(it).into(mBinding.avatarImv) } orNot {
                            mBinding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)
                        }
                    }

                } else {
                    showToast(response.message)
                }
            }
    }

    private fun fromAlbum() {
        // Request code 188 lets onActivityResult recognise the gallery result, and at most one
        // image can be chosen.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(188)
    }

    private fun fromCapture() {
        // Code 909 marks the camera result; onActivityResult treats it exactly like the gallery
        // code 188.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code other than RESULT_OK, such as a cancelled picker, is ignored.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                188, 909 -> {
                    if (data == null) {
                        return
                    }
                    val result = PictureSelector.obtainSelectorList(data)

                    if (result.isNullOrEmpty()) return

                    // Each returned entry starts its own upload. With one gallery pick or a single
                    // capture, that is normally one request.
                    for (i in result.indices) {
                        // A compressed file is uploaded when the selector produced one; otherwise
                        // the original realPath is used.
                        if (TextUtils.isEmpty(result[i].compressPath)) {
                            updateAvatar(File(result[i].realPath))
                        } else {
                            updateAvatar(File(result[i].compressPath))
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, because the screen reads everything it shows from
            // LoginManager.
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }
}
