/*
 * Keeps the signed-in session, meaning a login flag, a token and the user's profile fields, both
 * in memory and in the default MMKV store so it outlives the process. save(LoginBean) sets the
 * flag and the token and hands the nested user to save(UserBean). Called alone, save(UserBean)
 * refreshes only the profile fields. Each getter prefers the in-memory copy and otherwise reads
 * the stored one, and clear() empties both layers.
 */
package com.welrinor.shenlun.manager

import cn.jpush.android.api.JPushInterface
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.base.App
import com.welrinor.shenlun.config.ConstantsKt.INT
import com.welrinor.shenlun.model.LoginBean
import com.welrinor.shenlun.model.UserBean

object LoginManager {

    /**
     * A null field means nothing is cached yet, which sends the matching getter to MMKV.
     */
    private var mUserId: String? = null
    private var mIsLogin: Boolean? = null
    private var mJwt: String? = null
    private var mUserName: String? = null
    private var mMobile: String? = null
    private var mAvatarUrl: String? = null
    private var mWxOpenId: String? = null

    /**
     * Stores the login flag and the token, and the user the answer carries through save(UserBean).
     */
    fun save(data: LoginBean) {
        mIsLogin = true
        mJwt = data.jwt
        // Without a user, the profile fields keep whatever they held before.
        data.user?.let { save(it) }
        // push alias is the user id with '-' replaced by '_'
        JPushInterface.setAlias(App.getInstance(), INT.SEQUENCE, data.user?.id?.replace("-","_"))
        MMKV.defaultMMKV().apply {
            encode("is_login", true)
            encode("jwt", data.jwt)
        }
    }

    fun save(user: UserBean) {
        mUserId = user.id
        mUserName = user.name
        mMobile = user.mobile
        mAvatarUrl = user.avatarUrl
        mWxOpenId = user.extraJSON?.wx?.openid
        MMKV.defaultMMKV().encode("user_id", mUserId)
        MMKV.defaultMMKV().encode("user_name", mUserName)
        MMKV.defaultMMKV().encode("mobile", mMobile)
        MMKV.defaultMMKV().encode("avatar_url", mAvatarUrl)
        MMKV.defaultMMKV().encode("open_id", mWxOpenId)
    }

    /**
     * After this, getters find neither a cached nor a stored value and return their defaults, so
     * isLogin() gives false.
     */
    fun clear() {
        mIsLogin = null
        mUserId = null
        mUserName = null
        mJwt = null
        mMobile = null
        mAvatarUrl = null
        mWxOpenId = null
        MMKV.defaultMMKV().apply {
            remove("is_login")
            remove("jwt")
            remove("user_id")
            remove("mobile")
            remove("user_name")
            remove("avatar_url")
            remove("open_id")
        }
    }

    fun isLogin(): Boolean {
        return mIsLogin ?: MMKV.defaultMMKV().decodeBool("is_login", false)
    }

    val userId: String
        get() = mUserId ?: MMKV.defaultMMKV().decodeString("user_id", "")!!

    val userName: String
        get() = mUserName ?: MMKV.defaultMMKV().decodeString("user_name", "")!!

    val jwt: String
        get() = mJwt ?: MMKV.defaultMMKV().decodeString("jwt", "")!!

    val mobile: String
        get() = mMobile ?: MMKV.defaultMMKV().decodeString("mobile", "")!!

    val avatar: String
        get() = mAvatarUrl ?: MMKV.defaultMMKV().decodeString("avatar_url", "")!!

    val openId: String
        get() = mWxOpenId ?: MMKV.defaultMMKV().decodeString("open_id", "")!!

}
