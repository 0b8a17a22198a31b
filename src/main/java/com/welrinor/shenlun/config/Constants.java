/*
 * Gathers the app's shared fixed values into nested interfaces, one interface per kind of value:
 * integer codes, string flags, key names, sort field names, identifiers, and status and type
 * names. Nothing here holds state or runs any code. Every field is implicitly public static final,
 * and every nested interface is implicitly static, so callers read them as Constants.KEY.PAPER_ID
 * and the like. Each value is a compile-time constant, so it is copied into the classes that use
 * it, and a changed value only reaches classes that are recompiled.
 */
package com.welrinor.shenlun.config;

public interface Constants {
    /**
     * TRUE and FALSE hold the same values as ONE and ZERO, so a test against either pair gives the
     * same result; NONE is the only negative value in this group.
     */
    interface INT {
        int ZERO = 0;
        int ONE = 1;
        int TRUE = 1;
        int FALSE = 0;
        int NONE = -1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int SEQUENCE = 5;
        int REQUEST_CODE = 1001;
    }

    /**
     * These flags and sex codes are strings, so they must be compared with equals against strings,
     * never against the int values in INT; TRUE and SEX_MAN share the text "1".
     */
    interface STR {
        String TRUE = "1";
        String FALSE = "0";
        String SEX_MAN = "1";
        String SEX_WOMAN = "2";
        String N = "N";
        String Y = "Y";
    }

    interface WECHAT {
        String WX_APP_ID = "YOUR_WX_APP_ID";
    }

    /**
     * Key values mix snake_case and camelCase, so each must be used exactly as written; a lookup
     * with "paperId" would not find a value stored under PAPER_ID.
     */
    interface KEY {
        String PAPER_ID = "paper_id";
        String WORK_ID = "work_id";
        String STR_VALUE = "str_value";
        String PARENT_ID = "parent_id";
        String CLOCK_IN_ID = "clock_in_id";
        String CLOCK_IN_DATE = "clock_in_date";
        String ENTITY = "entity";
        String ID = "id";
        String QS_TITLE = "qs_title";
        /**
         * COMMEND_REPLY_ID and HOT_COMMEND_REPLY_ID carry the same text as
         * JPUSH_REASON.QUESTION_REPLY and JPUSH_REASON.HOT_REPLY respectively.
         */
        String COMMEND_REPLY_ID = "questionCommentReplyId";
        String HOT_COMMEND_REPLY_ID = "hotspotNewsCommentReplyId";
        String RECEIVE_PUSH_NOTIFICATION = "receive_push_notification";
        String NOT_SHOW_QUESTION_TIP = "notShowQuestionTip";
        String REGION_DATA = "region_data";
        String QS_COMMENT_DATA = "qs_comment_data";
        String IS_PRIVACY_AGREE = "is_privacy_agree";
        String HOT_CATEGORY = "hot_category";
        String QS_ID = "qs_id";
        String QS_ANSWER = "qs_answer";
        String POSITION = "position";
        String REGION_ID = "region_id";
        String QS_TYPE_ID = "qs_type_id";
        String QS_TYPE_NAME = "qs_type_name";
        String IS_MINE = "is_mine";
        String COMMENT_ID = "comment_id";
        String MODULE = "module";
        String COURSE_ID = "course_id";
        String IS_MY_CLOCKINS_TYPE = "IS_MY_CLOCKINS_TYPE";
        /**
         * MY_CLOCKINS_TYPE and FOOTPRINT_TYPE both resolve to "type", so wherever both are used
         * they address the same key.
         */
        String MY_CLOCKINS_TYPE = "type";
        String FOOTPRINT_TYPE = "type";
        String PUSH_MSG_DATA = "push_msg_data";
        String SL_COURSE_FRAGMENT = "sl_course_fragment";
        String I_COURSE_FRAGMENT = "i_course_fragment";
        String I_HOT_FRAGMENT = "i_hot_fragment";
        String COURSE_FRAGMENT = "course_fragment";
        String CLOCK_IN_FRAGMENT = "clock_in_fragment";
        String THREAD_ID = "thread_Id";
        String MSG_ID = "msg_id";
        String SEARCH_HISTORY = "search_history";
        /**
         * This key shares its name with the INTENT_ACTION interface below, whose field holds a
         * different string.
         */
        String INTENT_ACTION = "intent_action";
    }

    /**
     * All three tags start with "TAGTAG_", so filtering log output by that prefix shows every one
     * of them.
     */
    interface LOG_TAG {
        String CRASH = "TAGTAG_CRASH";
        String HTTP = "TAGTAG_HTTP";
        String COOKIE = "TAGTAG_COOKIE";
    }

    /**
     * Pairs such as _SEQ and SEQ differ only by a leading '-' in their value, and the leading
     * underscore in the constant name marks that prefix.
     */
    interface SORT {
        String _PUBLISH_TIME = "-publishTime";
        String _SEQ = "-seq";
        String PRIORITY = "priority";
        String SEQ = "seq";
        String QS_SEQ = "questionSeq";
        String TOP_REPLY_COUNT = "-topReplyCount";
        String PRIORITY_IN_CATEGORY = "priorityInCategory";
    }

    interface CATEGORY {
        String PATTERN = "pattern";
    }

    /**
     * Every id here shares the "scnf_" prefix.
     */
    interface CONFIG_ID {
        String ANNOUNCEMENT = "scnf_announcement";
        String SHOW_YEAR = "scnf_show_year";
        String ABOUT_US = "scnf_about_us";
        String ENABLE_VIDEO = "scnf_enable_video";
        String CUSTOMER_WECHAT = "scnf_customer_service_wechat";
    }

    interface JPUSH_REASON {
        String QUESTION_PUBLISH = "questionPublished";
        String QUESTION_REPLY = "questionCommentReply";
        String COMMENT_RECEIVED = "commentReceived";
        String HOT_REPLY = "hotspotNewsCommentReply";
        String POST_REPLY = "postReply";
        String COMMENT_REPLY = "commentReply";
        String COURSE_APPLY_TIME_REACHED = "courseApplyTimeReached";
        String COURSE_OPEN_TIME_REACHED = "courseOpenTimeReached";
        String DAILY_EVENT_APPLY_TIME_REACHED = "dailyEventApplyTimeReached";
        String DAILY_EVENT_START_TIME_REACHED = "dailyEventStartTimeReached";
        String DAILY_EVENT_EVERYDAY_NOTICE = "dailyEventEverydayNotice";
        String DAILY_EVENT_PUBLISHED = "dailyEventPublished";
        String REJECTED_FROM_DAILY_EVENT = "rejectedFromDailyEvent";
        String WRITING_EVENT_PUBLISHED = "writingEventPublished";
    }

    interface MEDIA_TYPE {
        String IMAGE = "image";
        String IMAGECOVER = "imageCover";
        String AUDIO = "audio";
        String VIDEO = "video";
        String COURSE_COVER = "courseCover";
    }

    /**
     * HAS_READ is 0, which is the default of an int field, so an int that was never assigned reads
     * as HAS_READ.
     */
    interface FOOTPRINT_TYPE {
        int HAS_READ = 0;
        int HAS_THUMB = 1;
        int HAS_STUDY = 2;
        int HAS_SHARE = 3;
    }

    /**
     * Values start at 1, so 0 matches no type here.
     */
    interface MY_CLOCKINS_TYPE {
        int SL = 1;
        int XC = 2;
        int ARTICLE = 3;
    }

    /**
     * Values are Chinese text, so a match must use the exact characters, including the '+' in
     * DOC_A and DOC_B.
     */
    interface DOWNLOAD_RES_TYPE {
        String VIDEO_A = "命名规律及趋势";
        String VIDEO_B = "题目视频";
        String VIDEO_C = "课程视频";
        String VIDEO_D = "打卡任务";
        String AUDIO_A = "题目音频";
        String DOC_A = "地区+题型历年真题";
        String DOC_B = "地区+题型强化练习";
        String DOC_C = "题型文档";
        String DOC_D = "套卷文档";
        String DOC_E = "备考热点";
    }

    interface QSDOC_UUID_SUFFIX {
        String REAL = "real";
        String PRACTICE = "parctice";
        String NEWS = "news";
        String TYPE = "type";
    }

    /**
     * AUDIO and VIDEO have the same text as MEDIA_TYPE.AUDIO and MEDIA_TYPE.VIDEO.
     */
    interface FILE_TYPE {
        String DOC = "doc";
        String AUDIO = "audio";
        String VIDEO = "video";
    }

    /**
     * The codes are 0, 1 and 3, so a value of 2 equals none of these constants.
     */
    interface DOWNLOAD_STATUS {
        int PENDING = 0;
        int DOWNLOADING = 1;
        int DONE = 3;
    }

    /**
     * ADMINISTRATIVE has the same text as CLOCK_IN_CATEGORY.ADMINISTRATIVE, so equals treats the
     * two as equal.
     */
    interface COURSE_TYPE {
        String BASIC = "basic";
        String ADVANCED = "advanced";
        String SYNTHESIS = "synthesis";
        String SPECIAL = "special";
        String ADMINISTRATIVE = "administrative";
        String PROFESSIONAL = "professional";
        String INTERVIEW_ONLINE = "interview_online";
        String INTERVIEW_OFFLINE = "interview_offline";
    }

    interface INTERACTIONS_TYPE {
        String VIEW = "view";
        String LIKE = "like";
        String SHARE_WX = "share_wx";
        String SHARE_WXMINI = "share_wxMini";
        String SHARE_QQ = "share_qq";
        String SHARE_QZONE = "share_qzone";
        String SHARE_WXMOMENTS = "share_wxMoments";
        String SHARE_DINGTALK = "share_dingtalk";
        String SHARE_IMAGE = "share_image";
    }

    /**
     * COURSE has the same text as COMMENT_BIZ_TYPE.COURSE.
     */
    interface INTERACTIONS_TYPE_BUSINESS {
        String COURSE = "course";
        String COURSE_SECTION = "courseSection";
        String COURSE_TASK = "courseTask";
        String COMMENT = "comment";
    }

    interface ORDER_STATUS {
        String CANCELED = "canceled";
        String NEW = "new";
        String PAID = "paid";
        String REFUNDED = "refunded";
        String REFUND_REQUESTED = "refundRequested";
        String REFUND_REFUSED = "refundRefused";
    }

    interface DAILYEVENT_TYPE {
        String PAYRETURN = "payReturn";
        String PREPAY = "prePay";
        String FREE = "free";
    }

    /**
     * ARTICLEEVENT_STATUS reuses OPENED, READY and ENDED with the same text, and COURSE_STATE
     * reuses APPLYING, ORDERING and OPENED. A raw status string alone therefore does not tell
     * which group it came from.
     */
    interface DAILYEVENT_STATUS {
        String APPLYING = "applying";
        String ORDERING = "ordering";
        String OPENED = "opened";
        String READY = "ready";
        String ENDED = "ended";
    }

    /**
     * USER_ARTICLEEVENT_STATUS below holds these same three strings.
     */
    interface USER_DAILYEVENT_STATUS {
        String APPLIED = "applied";
        String NOTAPPLIED = "notApplied";
        String REJECTED = "rejected";
    }

    interface ARTICLEEVENT_STATUS {
        String OPENED = "opened";
        String READY = "ready";
        String ENDED = "ended";
    }

    interface USER_ARTICLEEVENT_STATUS {
        String APPLIED = "applied";
        String NOTAPPLIED = "notApplied";
        String REJECTED = "rejected";
    }

    interface BUGLY {
        String APP_ID = "YOUR_BUGLY_APP_ID";
        String APP_ID_DEBUG = "YOUR_BUGLY_APP_ID_DEBUG";
    }

    /**
     * INTERVIEW has the same text as CLOCK_IN_CATEGORY.INTERVIEW.
     */
    interface MODULE {
        String WRITING = "writing";
        String INTERVIEW = "interview";
    }

    interface CLOCK_IN_CATEGORY {
        String ADMINISTRATIVE = "administrative";
        String ESSAY = "essay";
        String INTERVIEW = "interview";
    }

    interface HOT_CATEGORY {
        String PUBLICINSTITUTIONS = "publicInstitutions";
        String PUBLICSERVANT = "publicServant";
        String READING = "reading";
    }

    interface INTENT_ACTION {
        String TO_CLOCK_IN_LIST = "to_clock_in_list";
    }

    /**
     * Values start at 1, so an int left at its default of 0 selects no action.
     */
    interface AUDIO_ACTION {
        int PLAY = 1;
        int STOP = 2;
        int RELEASE = 3;
    }

    interface OC_PAY_TYPE {
        String DEPOSIT = "deposit";
        String FULL = "full";
    }

    interface OC_PAY_STATE {
        String NOT_PAID = "notPaid";
        String DEPOSIT_PAID = "depositPaid";
        String FULL_PAID = "fullPaid";
    }

    interface COURSE_STATE {
        String APPLYING = "applying";
        String ORDERING = "ordering";
        String OPENED = "opened";
    }

    interface COMMENT_BIZ_TYPE {
        String COURSE = "course";
        String DAILY_EVENT_WORK = "dailyEventWork";
        String WRITING_EVENT_WORK = "writingEventWork";
    }
}
