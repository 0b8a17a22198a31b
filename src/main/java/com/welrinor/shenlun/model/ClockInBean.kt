package com.welrinor.shenlun.model

/**
 * Only applyTime, startTime, endTime, myWorkSubmitInfo and media may be null, so every other field
 * must be set. All times stay unparsed strings. As a data class, equality and copy cover every
 * field, so two instances differ whenever any counter or per-user flag differs.
 */
data class ClockInBean(
    val seq: Int,
    val id: String, // 蹲堂id
    val category: String, // 分类
    val title: String, // 蹲堂标题
    val content: String, // 蹲堂描述
    val requirement: String, // 蹲堂报名要求
    val durationDays: Int, // 天数
    val price: Float, // 原价
    val priceNow: Float, // 现价
    val seatCount: Int, // 座位总数（人数上限）
    val allowedAbsenceCount: Int, // 允许的缺勤次数
    val applyTime: String?, // 报名开启时间
    val startTime: String?, // 打卡开始时间
    val endTime: String?, // 打卡结束时间
    val dailyNoticeHHmm: String, // 每日通知提醒时间(HH:mm)
    val isPublished: Boolean, // 蹲堂是否上架
    val publishTime: String, // 蹲堂上架时间
    val createTime: String, // 蹲堂创建时间
    val updateTime: String, // 蹲堂更新时间
    val userStatus: String, // 当前打卡用户状态
    val myApplied: Boolean, // 当前用户是否报名过此蹲堂
    val myAllApplied: Boolean, // 用户是否全周期报名
    val status: String, // 蹲堂状态
    val likeCount: Int, // 总点赞数
    val viewCount: Int, // 总浏览量
    val shareCount: Int, // 总分享数
    val isLike: Boolean, // 当前用户是否为此蹲堂点过赞
    val isView: Boolean, // 当前用户是否查看过此蹲堂
    val noticeCount: Int, // 接收通知的用户数
    val orderCount: Int, // 总下单数
    val paidCount: Int, // 总付款成功数
    val isNoticeOn: Boolean, // 当前用户是否开启了通知
    val isPaid: Boolean, // 当前用户是否已支付
    val isRefundRequested: Boolean, // 当前用户是否申请了退款
    val userCount: Int, // 总打卡用户数量
    val rejectedUserCount: Int, // 当前蹲堂被踢出的用户数量
    val workCount: Int, // 总打卡数
    val myWorkCount: Int, // 我提交的作业数
    val endedDays: Int, // 当前第几天
    val likeTime: String, // 点赞时间
    val viewTime: String, // 查看时间
    val commentCount: Int, // 总评论数
    val myAbsenceCount: Int, // 我打卡过程中的缺勤次数
    val myWorkSubmitInfo: List<WorkSubmitBean>?, // 我的作业提交信息
    val media: List<MediaBean>? // 媒体资源
)
