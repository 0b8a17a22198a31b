package com.welrinor.shenlun.model

/**
 * 腾讯验证码核实反馈
 *
 * @property appid 腾讯应用的 APPID
 * @property ret 结果
 * @property ticket 票据
 * @property randstr 随机串
 * @property sid 会话 ID
 */
data class TencentCodeCheckResult(
    val appid: String,
    val ret: Int,
    val ticket: String,
    val randstr: String,
    val sid: String
)
