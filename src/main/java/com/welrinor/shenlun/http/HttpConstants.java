/*
 * Holds fixed HTTP constants in nested interfaces: a download page URL, result codes, and the
 * paths of the server API. Interface fields are implicitly public, static and final, so callers
 * reference them as HttpConstants.API.NAME without creating any instance. Paths with a brace
 * segment such as {id} or {paperId} are templates whose placeholder is filled in when a request is
 * built. Several names share the same path value, so one path can back more than one named action.
 */
package com.welrinor.shenlun.http;

public interface HttpConstants {

    /**
     * Page addresses that are not API endpoints.
     */
    public interface PAGE_URL {

        String PAGE_APP_DOWNLOAD   = "http://app-download.example";

    }

    /**
     * Result codes: SUCCESS is 0 and ERROR is -1, so an error is neither zero nor a positive code.
     */
    public interface CODE {

        int ERROR   = -1;
        int SUCCESS = 0;
    }

    /**
     * Endpoint paths. Most start with a slash; the writing-event, daily-event, comment and
     * interaction entries, and HOT_NEWS_COUNT_UP, start directly with api/.
     */
    public interface API {

        String CONFIGS        = "/api/sys/configs";
        /**
         * The {id} segment must be replaced with a concrete config ID before use; CONFIGS is the
         * same path without it.
         */
        String CONFIG         = "/api/sys/configs/{id}";
        String WX_LOGIN       = "/api/wx/sign-in";
        String LOGIN          = "/api/mobile/sign-in";
        String LOGOUT         = "/api/sign-out";
        String VERIFY_CODE    = "/api/mobile/verify-code";
        /**
         * Not every name matches its path exactly: STAFF_LIST points to /api/staff.
         */
        String STAFF_LIST      = "/api/staff";
        String REGION_LIST    = "/api/regions";
        String QUERTIONS_TYPES = "/api/question-types";
        String QUESTION_VIDEO  = "/api/region-question-type-combos";
        String NOTE            = "/api/notes";
        String CREATE_MARK     = "/api/marks";
        String QUESTIONS_LIST = "/api/questions";
        String DOC_EXPORT     = "/api/questions-export";
        String DOC_EXPORT_ID  = "/api/questions/{id}/export";
        String PARCTICE_EXPORT = "/api/practice-questions-export";
        String FEEDBACK        = "/api/feedbacks";
        String COURSE_TOPICS  = "/api/course-topics";
        String ADVANCED_COURSE_GROUPS = "/api/advanced-course-groups";
        String COURSE_LIST     = "/api/courses";
        String COURSE_DETAIL   = "/api/courses/{id}";
        /**
         * COURSE_COMMENTS shares its base with COURSE_DELETE_COMMENT, which adds an {id} segment
         * for a single comment.
         */
        String COURSE_COMMENTS = "/api/comments";
        String COURSE_DELETE_COMMENT = "/api/comments/{id}";
        String HOT_NEWS                  = "/api/hotspot-news";
        String HOT_NEWS_COMMENT = "/api/hotspot-news-comments";
        String HOT_NEWS_DETAIL            = "/api/hotspot-news/{id}";
        String HOT_NEWS_LIKE = "/api/me/rel/hotspot-news";
        String QS_DELETE_COMMENT = "/api/me/question-comments/{id}";
        String QS_COMMENT_DETAIL = "/api/question-comments/{id}";
        String QS_COMMENT_THUMB = "/api/me/rel/question-comments";
        String CANCEL_ACCOUNT  = "/api/me/cancel";
        String QS_COMMENT                = "/api/question-comments";
        /**
         * THREADS_COMMENT and THREADS_REPLY_LIST have the same value, /api/posts.
         */
        String THREADS_COMMENT = "/api/posts";
        String PROFILE                    = "/api/me/profile";
        String UPDATE_AVATAR     = "/api/me/profile/preferred-avatar";
        String NEW_QUESTION = "/api/misc/new-questions";
        String PRACTICE_QUERTIONS   = "/api/practice-questions";
        String THREADS                   = "/api/threads";
        String THREADS_DETAIL            = "/api/threads/{id}";
        /**
         * THREADS_DELETE targets a post ID under /api/me/rel, not a thread path.
         */
        String THREADS_DELETE          = "/api/me/rel/posts/{id}";
        String THREADS_REPLY_LIST          = "/api/posts";
        String THREADS_THUMB           = "/api/me/rel/threads";
        String DANMU                     = "/api/bullet-screen";
        String MEDIA                      = "/api/media";
        String ARTICLE_EVENTS     = "api/writing-events";
        String ARTICLE_EVENTS_ID = "api/writing-events/{id}";
        String ARTICLE_EVENTS_APPLY     = "api/writing-events/{id}/apply";
        String ARTICLE_EVENTS_APPLY_CANCEL     = "api/writing-events/{id}/cancel-apply";
        String ARTICLE_EVENTS_TASK = "api/writing-event-tasks";
        /**
         * ARTICLE_EVENT_THUMB, ARTICLE_EVENT_COMMENT_THUMB, DAILY_EVENT_THUMB and
         * DAILY_EVENT_COMMENT_THUMB all hold api/interactions; INTERACTIONS holds the same segment
         * with a leading slash.
         */
        String ARTICLE_EVENT_THUMB = "api/interactions";
        String ARTICLE_EVENT_COMMENT_THUMB = "api/interactions";
        String ARTICLE_EVENT_WORK_REPLY_LIST = "api/comments";
        String ARTICLE_EVENT_WORK_REPLY = "api/comments";
        String ARTICLE_EVENT_WORKS = "api/writing-event-works";
        String ARTICLE_EVENT_WORK_DETAIL = "api/writing-event-works/{id}";
        /**
         * DELETE_DAILY_EVENT_WORK_COMMENT and DELETE_ARTICLE_EVENT_WORK_COMMENT hold the same
         * value, api/comments/{id}.
         */
        String DELETE_DAILY_EVENT_WORK_COMMENT = "api/comments/{id}";
        String DELETE_DAILY_EVENT_WORKS = "api/daily-event-works/{id}";
        String DELETE_ARTICLE_EVENT_WORK_COMMENT = "api/comments/{id}";
        String DELETE_ARTICLE_EVENT_WORKS = "api/writing-event-works/{id}";
        String DAILY_CLOCK_IN_LIST = "api/daily-events";
        String DAILY_EVENTS     = "api/daily-events";
        String DAILY_EVENTS_ID = "api/daily-events/{id}";
        String DAILY_EVENTS_TASK = "api/daily-event-tasks";
        String DAILY_EVENTS_APPLY     = "api/daily-events/{id}/apply";
        String DAILY_EVENTS_APPLY_CANCEL     = "api/daily-events/{id}/cancel-apply";
        /**
         * DAILY_EVENTS_BOOK and DAILY_EVENTS_BOOK_CANCEL hold identical paths, so the string alone
         * does not distinguish booking from cancelling.
         */
        String DAILY_EVENTS_BOOK     = "api/daily-events/{id}/notice";
        String DAILY_EVENTS_BOOK_CANCEL     = "api/daily-events/{id}/notice";
        String DAILY_EVENT_WORK_REPLY_LIST = "api/comments";
        String DAILY_EVENT_WORK_REPLY = "api/comments";
        String DAILY_EVENT_THUMB = "api/interactions";
        String DAILY_EVENT_COMMENT_THUMB = "api/interactions";
        String DAILY_EVENT_WORKS = "api/daily-event-works";
        String DAILY_EVENT_WORK_DETAIL = "api/daily-event-works/{id}";
        String SUBMIT_MISTAKES = "/api/mistakes";
        String DELETE_NEWS_COMMENT        = "/api/me/hotspot-news-comments/{id}";
        String NOTICE                     = "/api/courses/{id}/notice";
        String QUESTION_FINISH_RANK             = "/api/questions-finish-rank";
        String INTERACTIONS                 = "/api/interactions";
        String UPDATE_NOTE   = "/api/notes/{id}";
        String UPDATE_MARK    = "/api/marks/{id}";
        /**
         * CREATE_ORDER and COURSE_ORDERS hold the same value, /api/course-orders.
         */
        String CREATE_ORDER = "/api/course-orders";
        String CREATE_DAILY_EVENT_ORDER = "/api/daily-event-orders";
        String COURSE_ORDERS = "/api/course-orders";
        String COURSE_ORDER_CANCEL = "/api/course-orders/{id}/cancel";
        String COURSE_ORDER_REFUND_CANCEL = "/api/course-orders/{id}/refund-cancel";
        String COURSE_ORDER_REFUND_REQUEST = "/api/course-orders/{id}/refund-request";
        String PAY = "/api/course-orders/{id}/pay";
        String PAY_DAILY_EVENT_ORDER = "/api/daily-event-orders/{id}/pay";
        String DAILY_EVENT_ORDERS = "/api/daily-event-orders";
        String DAILY_EVENT_ORDER_CANCEL = "/api/daily-event-orders/{id}/cancel";
        String DAILY_EVENT_ORDER_REFUND_CANCEL = "/api/daily-event-orders/{id}/refund-cancel";
        String DAILY_EVENT_ORDER_REFUND_REQUEST = "/api/daily-event-orders/{id}/refund-request";
        String HOT_QUESTIONS  = "/api/hotspot-questions";
        String BIND_MOBILE = "/api/mobile/bind";

        String HOT_NEWS_COUNT_UP  = "api/hotspot-news/{id}/count-up";
        String QS_COUNT_UP = "/api/questions/{id}/count-up";
        String NEWS_COMMENT_DETAIL = "/api/hotspot-news-comments/{id}";
        String NEWS_COMMENT_LIKE = "/api/me/rel/hotspot-news-comments";
        String PAPERS = "/api/papers";
        String EXPORT_NEWS         = "/api/hotspot-news/{id}/export";
        /**
         * This template uses a {paperId} placeholder rather than {id}, so code that fills
         * placeholders must use this name.
         */
        String PAPER_QUESTIONS    = "/api/papers/{paperId}/rel/questions";
        String SET_STUDY_STATUS    = "/api/me/rel/questions";
    }

}
