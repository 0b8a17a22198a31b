/*
 * Exposes user-account network calls (login, verification codes, profile, avatar, rankings,
 * config, phone binding, logout and cancellation) as flows for the UI. Each method passes its
 * arguments to the matching call on mRemoteService, inherited from BaseViewModel, and wraps what
 * that call returns with asFlow. The result is a Flow of DataResponseKt that callers collect. The
 * class keeps no state of its own, so the methods can be called in any order.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.ConfigBean
import com.welrinor.shenlun.model.IdBean
import com.welrinor.shenlun.model.LoginBean
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.PhoneBindParams
import com.welrinor.shenlun.model.ProfileUpdateParams
import com.welrinor.shenlun.model.RankBean
import com.welrinor.shenlun.model.StaffBean
import com.welrinor.shenlun.model.UserWrapper
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.util.asFlow

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserVm : BaseViewModel() {

    fun login(params: LoginParams): Flow<DataResponseKt<LoginBean>> {
        return asFlow(mRemoteService.login(params))
    }

    fun wechatLogin(code: String): Flow<DataResponseKt<LoginBean>> {
        return asFlow(mRemoteService.wechatLogin(code))
    }

    fun getVerifyCode(params: VerifyCodeParams): Flow<DataResponseKt<String>> {
        return asFlow(mRemoteService.getVerifyCode(params))
    }

    fun queryQsRank(userId:String): Flow<DataResponseKt<List<RankBean>>> {
        return asFlow(mRemoteService.queryQsRank(userId))
    }

    fun queryStaff(): Flow<DataResponseKt<List<StaffBean>>> {
        return asFlow(mRemoteService.queryStaff())
    }

    fun queryConfig(): Flow<DataResponseKt<List<ConfigBean>>> {
        return asFlow(mRemoteService.queryConfig())
    }

    fun updateAvatar(file: File): Flow<DataResponseKt<IdBean>> {
        // The form field is named "files" and keeps the file's own name. The media type is always
        // declared as image/png, whatever the file actually contains.
        val part =
            MultipartBody.Part.createFormData("files", file.name, RequestBody.create(MediaType.parse("image/png"), file))
        return asFlow(mRemoteService.updateAvatar(part))
    }

    fun queryProfile(): Flow<DataResponseKt<UserWrapper>> {
        return asFlow(mRemoteService.queryProfile())
    }

    /**
     * Like logout and cancelAccount, this returns a DataResponseKt<Any?>, so callers get no typed
     * payload and can rely only on the response wrapper.
     */
    fun updateProfile(params: ProfileUpdateParams): Flow<DataResponseKt<Any?>> {
        return asFlow(mRemoteService.updateProfile(params))
    }

    fun logout(): Flow<DataResponseKt<Any?>> {
        return asFlow(mRemoteService.logout())
    }

    fun bindPhone(params: PhoneBindParams): Flow<DataResponseKt<LoginBean>> {
        return asFlow(mRemoteService.bindPhone(params))
    }

    fun cancelAccount(): Flow<DataResponseKt<Any?>> {
        return asFlow(mRemoteService.cancelAccount())
    }
}
