/*
 * Groups string constants and one integer into nested interfaces, each holding its values in a
 * companion object, so callers write forms such as ConstantsKt.KEY.JWT. No logic runs here. Each
 * constant is only a fixed literal, so changing the text of a value changes everything that writes
 * or compares that string, while renaming the constant does not. Several groups repeat the same
 * literal, so a value taken from one group can equal a constant in another. The one mutable entry,
 * INT.SEQUENCE, is shared state that any caller can reassign.
 */
package com.welrinor.shenlun.config

/**
 * The nested interfaces declare no abstract members and serve only as namespaces, so nothing ever
 * needs to implement them.
 */
interface ConstantsKt {

    /**
     * 基本
     */
    interface INT {
        companion object {
            /**
             * Unlike every other entry this is a var rather than a const val, so it is not inlined
             * at compile time, and a reassignment anywhere is seen by every later reader of the
             * companion property.
             */
            var SEQUENCE: Int = 5
        }
    }

    interface EVENT_ACTION {
        companion object {
            /**
             * Each value here is spelled exactly like its constant name, unlike most other groups,
             * which use lowercase or camelCase literals.
             */
            const val TOKEN_INVALID = "TOKEN_INVALID"
            const val COURSE_BREAK_THROUGH = "COURSE_BREAK_THROUGH"//专业课来自突破类型课程
            const val COURSE_PROFESSIONAL = "COURSE_PROFESSIONAL"//突破类型课程
            const val COURSE_INTERVIEW = "COURSE_INTERVIEW"//面试类型课程
            const val CLOCK_IN_LIST = "CLOCK_IN_LIST"//打卡列表
        }
    }

    interface KEY {
        companion object {
            /**
             * Most keys are snake_case, but TEMP_CODE is the camelCase "tempCode", and
             * CONFIG_ABOUT_US has the text "scnf_about_us", which does not follow the constant's
             * name, so look up keys by constant rather than by guessing from the name.
             */
            const val JWT = "jwt"//jwt
            const val IS_LOGIN = "is_login"//是否登录
            const val USER_ID = "user_id"//用户ID
            const val MOBILE = "mobile"//手机号
            const val ID = "id"//ID
            const val IS_ING = "is_ing"
            const val PRICE = "price"
            const val SEARCH_HISTORY = "search_history"
            const val PROFILE = "profile"//个人信息
            const val SEARCH_TYPE = "search_type"
            const val SEARCH_KEY = "search_key"
            const val CLOCK_IN_ID = "clock_in_id"
            const val PROMPT_TITLE = "prompt_title"
            const val PROMPT_CONTENT = "prompt_content"
            const val PROMPT_SURE_TEXT = "prompt_sure_text"
            const val AVATAR_URL = "avatar_url"
            const val USER_NAME = "user_name"
            const val OPEN_ID = "open_id"
            const val ARTICLE_CATEGORY = "article_category"
            const val COURSE_ID = "course_id"
            const val PAY_SUCCESS = "pay_success"
            const val PAY_TYPE = "pay_type"
            const val TITLE = "title"
            const val URL = "url"
            const val PUSH_SET = "push_set"
            const val BALANCE_PAYMENT_TYPE = "balance_payment_type"
            const val KF_QR = "kf_qr"
            const val PROMPT_SHOW_CANCEL = "prompt_show_cancel"
            const val CONFIG_ABOUT_US = "scnf_about_us"
            const val ACTION = "action"
            const val REPLY_ID = "reply_id"
            const val PROMPT_CANCEL_TEXT = "prompt_cancel_text"
            const val LOADING_TEXT = "loading_text"
            const val IS_MINE = "is_mine"
            const val TEMP_CODE = "tempCode"
        }
    }

    interface SORT {
        companion object {
            /**
             * The leading minus is part of each string and has to be kept when these values are
             * passed on or compared.
             */
            const val PUBLISH_TIME_DESC = "-publishTime"
            const val VIEW_COUNT_DESC = "-viewCount"
        }
    }

    interface ARTICLE_CATEGORY {
        companion object {
            const val PUBLIC_IN_SITUATION = "publicInstitutions"
            const val PUBLIC_SERVANT = "publicServant"
            /**
             * HOT has the text "reading". The related strings differ by group:
             * DISCOVER_TYPE.READING is "news:news" and BANNER_TYPE.NEWS_READING is "news:reading".
             */
            const val HOT = "reading"
        }
    }

    interface RECS_TYPE {
        companion object {
            const val COURSE = "course"
            const val EVENT = "event"
            const val LIVE = "live"
        }
    }

    /**
     * 直播
     */
    interface LIVE_TYPE {
        companion object {
            const val ALL = ""
            const val SHENLUN = "shenlun"
            const val ADMINISTRATIVE = "administrative"
            const val INTERVIEW = "interview"
        }
    }

    interface LIVE_STATUS {
        companion object {
            const val ING = "ing"
            const val NOT_START = "not_start"
            const val END = "end"
        }
    }

    /**
     * Home
     */
    interface DISCOVER_TYPE {
        companion object {
            /**
             * PUBLIC_SERVANT and PUBLIC_INSTITUTIONS carry the same text as
             * BANNER_TYPE.NEWS_PUBLICSERVANT and NEWS_PUBLICINSTITUTIONS, so one string matches a
             * constant in both groups.
             */
            const val PUBLIC_SERVANT = "news:publicServant"
            const val PUBLIC_INSTITUTIONS = "news:publicInstitutions"
            const val READING = "news:news"
            const val THREAD = "thread"
        }
    }

    interface BANNER_TYPE {
        companion object {
            /**
             * The first nine values equal the COURSE_TYPE literals of the same meaning, and LIVE
             * equals RECS_TYPE.LIVE, so a banner type string can be compared directly against
             * those groups.
             */
            const val SPECIAL = "special"//特训营
            const val ADVANCED = "advanced" //申论寒暑假
            const val PROFESSIONAL = "professional" //申论突破班
            const val PUBLIC_INSTITUTION = "public_institution"//事业单位
            const val ADVANCED_ADMINISTRATIVE = "advanced_administrative"//行测备考
            const val SPECIAL_ADMINISTRATIVE = "special_administrative"//考前特训
            const val PROFESSIONAL_ADMINISTRATIVE = "professional_administrative"//行测进阶
            const val INTERVIEW_ONLINE = "interview_online"//网络面授
            const val INTERVIEW_OFFLINE = "interview_offline"//线下面授
            const val LIVE = "live"//直播
            const val NEWS_PUBLICSERVANT = "news:publicServant"//考公动态
            const val NEWS_PUBLICINSTITUTIONS = "news:publicInstitutions"//选岗上岸
            const val NEWS_OUTSIDE = "news:outside"//备考指南
            const val NEWS_READING = "news:reading"//热读
            const val DE_ADMINISTRATIVE = "de:administrative"
            const val DE_ESSAY = "de:essay"
            const val DE_INTERVIEW = "de:interview"
        }
    }

    /**
     * 搜索
     */
    interface SEARCH_TYPE {
        companion object {
            /**
             * These values are plural or differently named compared with RECS_TYPE: COURSE is
             * "courses" here but "course" there, and CLOCK_IN is "events" while RECS_TYPE.EVENT is
             * "event".
             */
            const val COURSE = "courses"//课程
            const val LIVE = "lives"//直播
            const val ARTICLE = "news"//文章
            const val CLOCK_IN = "events"//打卡
            const val QS = "questions"//QS
        }
    }

    /**
     * 排行榜种类
     */
    interface RANKING_SITUATION {
        companion object {
            /**
             * The same three rankings appear in PROTOCOL_TYPE under different strings, for example
             * "turnaround" here and "protocolTurnaround" there, so the two groups cannot be used
             * in place of each other.
             */
            const val TURNAROUND = "turnaround"//申论逆袭榜
            const val DEFENDER = "defender"//申论伴学榜
            const val OTHER = "other"//其他榜单
        }
    }

    /**
     * 课程类型
     */
    interface COURSE_TYPE {
        companion object {
            const val ALL = ""
            const val PROFESSIONAL = "professional"//申论突破班
            const val SPECIAL = "special"//申论特训营
            const val ADVANCED = "advanced"//申论寒暑假
            const val INTERVIEW_OFFLINE = "interview_offline"//面试面授
            const val INTERVIEW_ONLINE = "interview_online"//名师云集
            const val PUBLIC_INSTITUTION = "public_institution"//事业单位
            const val ADVANCED_ADMINISTRATIVE = "advanced_administrative"//行测备考
            const val SPECIAL_ADMINISTRATIVE = "special_administrative"//考前特训
            const val PROFESSIONAL_ADMINISTRATIVE = "professional_administrative"//行测进阶
        }
    }

    interface COURSE_PRIMARY_TYPE {
        companion object {
            const val ALL = ""
            const val SHENLUN = "shenlun"//申论
            const val ADMINISTRATIVE = "administrative"//行测
            const val INTERVIEW = "interview"//面试
            const val PUBLIC_INSTITUTION = "public_institution"//公考上岸
        }
    }

    //课程报名状态
    interface COURSE_APPLY_STATUS {
        companion object {
            /**
             * These three values are identical to the first three of CLOCK_IN_STATUS, which adds
             * ENDED and READY, so an equality test cannot tell which group a string came from.
             */
            const val ORDERING = "ordering"
            const val APPLYING = "applying"
            const val OPENED = "opened"
        }
    }

    //课程用户审核状态
    interface COURSE_USER_STATUS {
        companion object {
            /**
             * The review states are camelCase, so a comparison must match the case exactly, for
             * example "pendingReview" and not "pending_review".
             */
            const val NOT_SUBMITTED = "notSubmitted"
            const val PENDING_REVIEW = "pendingReview"
            const val APPROVAL_GRANTED = "approvalGranted"
            const val APPROVAL_NOT_GRANTED = "approvalNotGranted"
        }
    }

    interface CLOCK_IN_CATEGORY {
        companion object {
            const val ALL = ""
            /**
             * ADMINISTRATIVE and INTERVIEW match LIVE_TYPE and COURSE_PRIMARY_TYPE, but the essay
             * subject here is "essay" where those groups use "shenlun".
             */
            const val ADMINISTRATIVE = "administrative"
            const val ESSAY = "essay"
            const val INTERVIEW = "interview"
        }
    }

    //打卡用户状态
    interface CLOCK_IN_USER_STATUS {
        companion object {
            const val NOT_APPLIED = "notApplied"
            const val APPLIED = "applied"
            const val REJECTED = "rejected"
        }
    }

    //打卡状态
    interface CLOCK_IN_STATUS {
        companion object {
            const val ORDERING = "ordering"
            const val APPLYING = "applying"
            const val OPENED = "opened"
            const val ENDED = "ended"
            const val READY = "ready"
        }
    }

    //申请类型
    interface CLOCK_IN_TYPE {
        companion object {
            /**
             * PAY_RETURN here is "payReturn", while SORT_CODE.PAY_RETURN is the digit string "5",
             * so values with the same constant name are not interchangeable.
             */
            const val FREE = "free"
            const val PAY_RETURN = "payReturn"
            const val PREPAY = "prePay"
        }
    }

    interface MEDIA_TYPE {
        companion object {
            /**
             * All media types are camelCase, and SERVICE_QR keeps the uppercase "QR" in
             * "serviceQR", so case matters when matching them.
             */
            const val ADMISSION_TICKET_IMAGE = "admissionTicketImage"
            const val WRITTEN_EXAM_SCORE_IMAGE = "writtenExamScoreImage"
            const val IMAGE = "image"
            const val AVATAR = "avatar"
            const val COURSE_COVER = "courseCover"
            const val SERVICE_QR = "serviceQR"
            const val LIVE_LIST_COVER = "liveListCover"
            const val LIVE_REPLAY_LIST_COVER = "liveReplayListCover"
            const val COURSE_LIST_COVER = "courseListCover"
            const val DAILY_EVENT_LIST_COVER = "dailyEventListCover"
            const val IMAGE_COVER = "imageCover"
        }
    }

    /**
     * 课程常量
     */
    interface SORT_CODE {
        companion object {
            /**
             * The codes are digit strings, not Int, so they must be compared as text. For example,
             * "1" equals NEWEST, but the number 1 converted by other formatting might not match.
             */
            const val NEWEST = "1"
            const val HOTTEST = "2"
            const val FREE = "3"
            const val PAID = "4"
            const val PAY_RETURN = "5"
        }
    }

    interface PROTOCOL_TYPE {
        companion object {
            const val TURNAROUND = "protocolTurnaround"//申论逆袭榜
            const val DEFENDER = "protocolDefender"//申论伴学榜
            /**
             * OTHERS is "others" with no "protocol" prefix, unlike its neighbours, and it differs
             * from RANKING_SITUATION.OTHER, which is "other".
             */
            const val OTHERS = "others"//其他榜单
            const val NON = "nonProtocol"//非协议
        }
    }

    interface SEX {
        companion object {
            const val MALE = "male"
            const val FEMALE = "female"
        }
    }

    interface ROOM_TYPE {
        companion object {
            const val SINGLE = "singleRoom"
            const val STANDARD = "standardRoom"
        }
    }

    interface MENU_CODE {
        companion object {
            /**
             * Every menu code is snake_case with a "my_" prefix, which keeps these values apart
             * from the similarly named SEARCH_TYPE and RECS_TYPE strings.
             */
            const val MY_CLOCK_IN = "my_clock_in" //我的打卡
            const val MY_COURSE = "my_course" //我的课程
            const val MY_QS = "my_qs" //我的QS
            const val MY_COMMENT = "my_comment" //我的评论
            const val MY_DOWNLOAD = "my_download" //我的下载
        }
    }
}
