/*
 * Immutable record of one user's sign-up details for a course, tied to it by courseId.
 */
package com.welrinor.shenlun.model

/**
 * Every field is non-null. Only the yes/no answers are Booleans; quotas, rankings and times stay
 * raw Strings, so callers must parse them before comparing or sorting.
 */
data class CourseUserBean(
        val courseId: String,
        val status: String,
        val name: String,
        val sex: String,
        val mobile: String,
        val idCardNumber: String,
        val examRollNumber: String,
        val positionCode: String,
        val examApplyInstitution: String,
        val recruitmentQuota: String,
        val writtenExamRanking: String,
        val loginAccountForGradeInquiry: String,
        val loginPasswordForGradeInquiry: String,
        val hasInterviewExperience: Boolean,
        val isFreshGraduate: Boolean,
        val hasAttendedWelrinorOfflineClass: Boolean,
        val preferredTeacher: String,
        val needsSingleRoom: Boolean,
        val expectedCheckInTime: String
)
