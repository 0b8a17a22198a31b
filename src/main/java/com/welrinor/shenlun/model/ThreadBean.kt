package com.welrinor.shenlun.model

/**
 * 学吧帖子
 *
 * @property id ID
 * @property userId UID
 * @property title 标题
 * @property isPinned 是否置顶
 * @property pinTime 置顶时间
 * @property createTime 创建时间
 * @property updateTime 更新时间
 * @property postCount 帖子数量
 * @property likeCount 点赞数量
 * @property userUsername 用户名
 * @property userType 用户类型
 * @property userName 用户显示名
 * @property isUserDisabled 用户是否已禁用
 * @property userAvatarUrl 用户头像链接
 * @property isLike 是否点过赞
 * @property userPreferredName 用户偏好显示名
 * @property userPreferredAvatarUrl 用户偏好头像链接
 * @property sharpTagsJSON JSON#标签
 * @property courseSections 科目
 * @property media 媒体
 */
data class ThreadBean(
    val id: String,
    val userId: String,
    val title: String,
    val isPinned: Boolean,
    val pinTime: String,
    val createTime: String,
    val updateTime: String,
    val postCount: Int,
    var likeCount: Int,
    val userUsername: String,
    val userType: String,
    val userName: String,
    val isUserDisabled: Boolean,
    val userAvatarUrl: String,
    var isLike: Boolean,
    val userPreferredName: String,
    val userPreferredAvatarUrl: String,
    val sharpTagsJSON: List<String>?,
    val courseSections: List<CourseSectionBean>?,
    val media: List<MediaBean>?
)
