package com.welrinor.shenlun.model

/**
 * Generated toString and equals cover every field, including the grade-inquiry password and ID
 * card number. The three nullable Booleans allow an unanswered null distinct from false.
 */
data class CourseUserParams(
    val courseId: String,          // 跟随的课程信息id
    val name: String,              // 姓名
    val sex: String,               // 性别
    val mobile: String,            // 手机号
    val idCardNumber: String,        // 身份证号

    val examRollNumber: String, // 准考证号
    val positionCode: String,    // 职位编号
    val examApplyInstitution: String, // 报考单位
    val recruitmentQuota: Int,        // 招录人数
    val writtenExamRanking: Int,       // 笔试名次

    val loginAccountForGradeInquiry: String,  // 成绩查询登录账号
    val loginPasswordForGradeInquiry: String, // 成绩查询登录密码
    val hasInterviewExperience: Boolean?, // 面试经验
    val isFreshGraduate: Boolean?,        // 刚毕业
    val hasAttendedWelrinorOfflineClass: Boolean?, // 是否参加过线下课

    val preferredTeacher: String?,      // 内定老师
    val needsSingleRoom: Boolean,         // 是否需要单独房间
    val expectedCheckInTime: String    // 预计到达时间
)
