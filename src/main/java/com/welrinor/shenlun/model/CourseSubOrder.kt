/*
 * Immutable record of one course sub-order, with every price, time and reason held as a string,
 * plus a status label derived on read.
 */
package com.welrinor.shenlun.model

data class CourseSubOrder(
    val id: String,//	id	string	小课单id
    val courseId: String,
    val userId: String,
    val orderPrice: String,
    val payPrice: String,
    val payPlan: String,
    val payType: String,
    val payTime: String, //支付时间
    val setPaidReason: String,
    val cancelTime: String,
    val refundRequestTime: String,
    val refundRequestReason: String,
    val refundTime: String,
    val refundRefuseTime: String,
    val refundRefuseReason: String,
    val status: String,
    val rankingSituation: String,
    val positionTitle: String,
    val lodgingConditions: String,
    val courseProtocolId: String,
    val platformTradeOrderId: String,
    val accommodationDays: String,
    val subOrderType: String,
    val primaryOrderId: String,
) {
    /**
     * Recomputed on each read by matching the raw status string. For example, "paid" gives "已支付".
     * Any unlisted status, including different casing, yields an empty string rather than an
     * exception.
     */
    val statusText: String
        get() = when (status) {
            "new" -> "待付款"
            "paid" -> "已支付"
            "canceled" -> "已取消"
            "refundRequested" -> "已提交退款申请"
            "refunded" -> "已退款"
            "refundRefused" -> "已拒绝退款申请"
            else -> ""
        }
}
