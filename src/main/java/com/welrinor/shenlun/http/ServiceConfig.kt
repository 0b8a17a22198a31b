/*
 * Collects the networking constants the app reads by name: two absolute page addresses, the
 * backend endpoint paths, and two numeric result codes. The nested interfaces serve only as
 * namespaces. Each keeps its values in a companion object as compile-time constants, so callers
 * write forms such as ServiceConfig.API.LOGIN and the values are inlined where they are used.
 * Nothing here builds or sends a request. The endpoint paths carry no host and only become full
 * addresses once they are joined to a base address.
 */
package com.welrinor.shenlun.http

interface ServiceConfig {

    /**
     * Unlike the API paths, these values are full addresses with a scheme and a host, so they are
     * used as they stand rather than joined to a base address.
     */
    interface PAGE {
        companion object {
            const val USER_POLICY = "http://app.example/UserAgreement.html"
            const val PRIVACY_POLICY = "http://app.example/PrivacyPolicy.html"
        }
    }

    /**
     * Every path here starts with a slash and is relative. Paths containing {id} hold a literal
     * placeholder that must be replaced with a real identifier before the request is made. For
     * example, ARTICLE_DETAIL with id 42 becomes /api/hotspot-news/42. If the path is sent
     * unchanged, the braces reach the server as part of the path.
     */
    interface API {
        companion object {

            /**
             * 微信登录
             */
            const val WX_LOGIN = "/api/wx/sign-in"

            /**
             * 手机号验证码登录
             */
            const val LOGIN = "/api/mobile/sign-in"

            /**
             * 获取手机验证码
             */
            const val VERIFY_CODE = "/api/mobile/verify-code"

            /**
             * 微信绑定手机号
             */
            const val PHONE_BIND = "/api/mobile/bind"

            /**
             * 退出登录
             */
            const val LOGOUT = "/api/sign-out"

            /**
             * 注销账户
             */
            const val CANCEL_ACCOUNT = "/api/me/cancel"

            /**
             * 获取用户信息
             */
            const val PROFILE = "/api/me/profile"

            /**
             * 更新用户头像
             */
            const val UPDATE_AVATAR = "/api/me/profile/preferred-avatar"

            /**
             * 热点信息流
             */
            const val ARTICLE = "/api/hotspot-news"

            /**
             * 热点详情
             */
            const val ARTICLE_DETAIL = "/api/hotspot-news/{id}"

            /**
             * 点赞&喜欢文章
             */
            const val INTERACTIONS = "/api/interactions"

            /**
             * 点赞喜欢状态
             */
            const val THREADS_LIKE = "/api/me/rel/threads"

            /**
             * 课程详情
             */
            const val COURSE_DETAIL = "/api/courses/{id}"

            /**
             * 课程列表
             */
            const val COURSE = "/api/courses"

            /**
             * 首页轮播图
             */
            const val BANNER = "/api/banners"

            /**
             * 首页推荐
             */
            const val HOME_RECOMMEND = "/api/home-recs"

            /**
             * 发现页内容推荐
             */
            const val DISCOVER_RECS = "/api/discovery-recs"

            /**
             * 待完善用户信息
             */
            const val COURSE_USER = "/api/course-userinfos"
            /**
             * Holds the same path as COURSE_USER, so both constants must be changed together if
             * the endpoint moves. Any difference between reading and saving lies in how the
             * request is made, not in the path.
             */
            const val SAVE_COURSE_USER = "/api/course-userinfos"

            /**
             * 班级视频记录
             */
            const val COURSE_SECTION = "/api/course-sections"

            /**
             * 班级相关推荐
             */
            const val COURSE_RECS = "/api/courses/{id}/recs"

            /**
             * 班级协议电子签章地址
             */
            const val PROTOCOL_SIGN_URL = "/api/courses/esign-url"

            /**
             * 设置上课提醒
             */
            const val SET_COURSE_NOTICE = "/api/courses/{id}/notice"

            /**
             * 获取对应课程播课计划列表
             */
            const val LIVES = "/api/lives"

            /**
             * 获取正在播课的list
             */
            const val LIVES_ON_GOING = "/api/lives/ongoing"

            /**
             * 回放视频详情
             */
            const val REPLAYS = "/api/live-replays"

            /**
             * 直播上课提醒
             */
            const val LIVE_NOTICE = "/api/lives/{id}/notice"

            /**
             * 课表打卡列表&个人笔记列表
             */
            const val CLOCK_IN = "/api/daily-events"

            /**
             * 单条课表打卡/个人笔记
             */
            const val CLOCK_IN_DETAIL = "/api/daily-events/{id}"

            /**
             * 显示系统配置
             */
            const val CONFIGS = "/api/sys/configs"

            /**
             * 消息提醒列表
             */
            const val MSG_LIST = "/api/messages"

            /**
             * 消息读取&删除状态设置
             */
            const val UPDATE_MSG = "/api/messages/{id}"

            /**
             * 消息小红点显隐状态
             */
            const val MSG_READ_STATUS = "/api/messages/has-unread"

            /**
             * 单人间补差价
             */
            const val ROOM_EXTRA_AMOUNT = "/api/course-orders/single-occupancy-surcharge"

            /**
             * 查询社区
             */
            const val COMMUNITIES = "/api/communities"

            /**
             * 搜索
             */
            const val SEARCH = "/api/search"

            /**
             * 已完成排行榜列表
             */
            const val QS_FINISH_RANK = "/api/questions-finish-rank"

            /**
             * 获取老师信息
             */
            const val STAFF_LIST = "/api/staff"

            /**
             * 上传媒体文件
             */
            const val UPLOAD_MEDIA_FILE = "/api/media"

            /**
             * 课程单科子订单
             */
            const val COURSE_SUB_ORDER = "/api/course-orders/sub-orders"

            /**
             * 课程尾款补交单
             */
            const val COURSE_BALANCE_PAYMENT_PLANS = "/api/course-remaining-payment-plans"

        }
    }

    /**
     * Integer result codes, where 0 marks success and -1 marks an error. A value other than these
     * two matches neither constant.
     */
    interface CODE {
        companion object {
            const val SUCCESS = 0
            const val ERROR = -1
        }
    }
}
