/*
 * Explains and requests runtime permissions. The caller first sets the permissions and an optional
 * result callback through the chained setters, before init runs. init picks the title and
 * explanation from the permission list, then asks PermissionX to request every listed permission.
 * When the result arrives, it reports only whether all were granted and dismisses itself.
 */
package com.welrinor.shenlun.ui.dialog

import android.Manifest.permission
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.permissionx.guolindev.PermissionX
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogPermissionApplyBinding

/**
 * Description：权限申请弹窗
 */
class PermissionApplyDialog : BaseDialogFragment<DialogPermissionApplyBinding>() {

    companion object {
        /**
         * The storage set depends on the API level. Below Android 13 (TIRAMISU) it holds the two
         * external-storage permissions, and from 13 on the three media permissions.
         */
        val PERMISSION_STORAGE: ArrayList<String> by lazy {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arrayListOf(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                )
            } else {
                arrayListOf(
                    permission.READ_MEDIA_IMAGES,
                    permission.READ_MEDIA_VIDEO,
                    permission.READ_MEDIA_AUDIO
                )
            }
        }
        val PERMISSION_CAMERA: ArrayList<String> by lazy {
            arrayListOf(
                permission.CAMERA
            )
        }
    }

    private var mOnPermissionApplyListener: ((allGranted: Boolean) -> Unit)? = null
    private var mPermissions: ArrayList<String>? = null

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogPermissionApplyBinding {
        return DialogPermissionApplyBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // Each recognised entry overwrites the title and text, so with several permissions the
        // last recognised one decides what is shown. For example, [CAMERA, RECORD_AUDIO] shows the
        // recording text.
        this.mPermissions?.forEach {
            when (it) {
                permission.CAMERA -> {
                    mBinding.titleTv.text = "申请获取相机权限"
                    mBinding.explainTv.text = "允许获取存储权限后，你可以通过相机拍摄图片或视频进行设置头像、发表意见反馈、参与讨论、发布评论、发布打卡、内容分享等"
                }
                permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE,
                permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_VIDEO -> {
                    mBinding.titleTv.text = "申请获取存储权限"
                    mBinding.explainTv.text =
                        "允许获取存储权限后，你可以选择相册里的图片或视频进行设置头像、意见反馈、参与讨论、发布评论、发布打卡、内容分享等，你还可以再其他场景访问设备里的照片、视或文件，以及保存内容到设备本地"
                }
                permission.RECORD_AUDIO -> {
                    mBinding.titleTv.text = "申请获取录音权限"
                    mBinding.explainTv.text = "允许获取录音权限后，你可以在发布打卡中使用麦克风录制音频"
                }
            }
        }
        // If no permissions were set, nothing is requested and the dialog does not dismiss itself.
        mPermissions?.let {
            PermissionX.init(this)
                .permissions(it)
                .request { allGranted, _, _ ->
                    mOnPermissionApplyListener?.invoke(allGranted)
                    dismiss()
                }
        }
    }

    fun setOnPermissionApplyListener(onCompleted: (allGranted: Boolean) -> Unit): PermissionApplyDialog {
        mOnPermissionApplyListener = onCompleted
        return this
    }


    /**
     * The list is stored as given, so changes the caller makes before init are included in the
     * request.
     */
    fun setPermissions(permissions: ArrayList<String>): PermissionApplyDialog {
        this.mPermissions = permissions
        return this
    }

    /**
     * Each call replaces any earlier list with a new one holding the given strings in order.
     */
    fun setPermissions(vararg permissions: String): PermissionApplyDialog {
        this.mPermissions = arrayListOf()
        permissions.forEach {
            this.mPermissions?.add(it)
        }
        return this
    }


}
