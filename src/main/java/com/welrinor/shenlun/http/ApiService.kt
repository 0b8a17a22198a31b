/*
 * Declares the app's server endpoints as a Retrofit interface: each method maps to one GET or POST
 * path and returns an unexecuted Call, so nothing is sent until the caller runs execute or
 * enqueue. Every reply is parsed into DataResponseKt wrapping the payload type, so callers check
 * the wrapper before reading data. RetrofitHelperKt.service turns the interface into a working
 * client, supplying the base URL, the bearer-token interceptor and the Moshi converter that writes
 * @Body objects as JSON and reads replies. Paths begin with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL carries.
 */
package com.welrinor.shenlun.http

import com.welrinor.shenlun.jpush.extras.PushMsg
import com.welrinor.shenlun.model.ArticleBean
import com.welrinor.shenlun.model.BannerBean
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.model.CommunityBean
import com.welrinor.shenlun.model.ConfigBean
import com.welrinor.shenlun.model.CourseBalancePaymentPlan
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.CourseNoticeParams
import com.welrinor.shenlun.model.CourseSectionBean
import com.welrinor.shenlun.model.CourseSubOrder
import com.welrinor.shenlun.model.CourseUserBean
import com.welrinor.shenlun.model.CourseUserParams
import com.welrinor.shenlun.model.DiscoverRecsBean
import com.welrinor.shenlun.model.HomeRecsBean
import com.welrinor.shenlun.model.IdBean
import com.welrinor.shenlun.model.InteractionParams
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.model.LoginBean
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.MsgReadStatusBean
import com.welrinor.shenlun.model.NoticeBean
import com.welrinor.shenlun.model.NoticeOnParams
import com.welrinor.shenlun.model.PhoneBindParams
import com.welrinor.shenlun.model.ProfileUpdateParams
import com.welrinor.shenlun.model.QuestionBean
import com.welrinor.shenlun.model.RankBean
import com.welrinor.shenlun.model.ReplayBean
import com.welrinor.shenlun.model.SearchResultBean
import com.welrinor.shenlun.model.StaffBean
import com.welrinor.shenlun.model.ThreadLikeParams
import com.welrinor.shenlun.model.UpdateMsgParams
import com.welrinor.shenlun.model.UrlBean
import com.welrinor.shenlun.model.UserWrapper
import com.welrinor.shenlun.model.VerifyCodeParams

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceKt {
    /**
     * The phone-binding body is sent as JSON, and the reply carries a LoginBean, the same payload
     * type as login and wechatLogin.
     */
    @POST("/api/mobile/bind")
    fun bindPhone(@Body params: PhoneBindParams): Call<DataResponseKt<LoginBean>>

    /**
     * 注销账号
     */
    @POST("/api/me/cancel")
    fun cancelAccount(): Call<DataResponseKt<Any?>>

    /**
     * The payload is typed Any, so only the wrapper fields have a fixed shape for callers.
     */
    @POST("/api/interactions")
    fun doInteraction(@Body params: InteractionParams): Call<DataResponseKt<Any>>

    /**
     * The reply payload is read as a String.
     */
    @POST("/api/mobile/verify-code")
    fun getVerifyCode(@Body params: VerifyCodeParams): Call<DataResponseKt<String>>

    /**
     * 登录接口
     */
    @POST("/api/mobile/sign-in")
    fun login(@Body params: LoginParams): Call<DataResponseKt<LoginBean>>

    /**
     * 退出登录
     */
    @POST("/api/sign-out")
    fun logout(): Call<DataResponseKt<Any?>>

    /**
     * The argument named title is bound to the id query key, so passing null drops id, while
     * category, isPublished and the paging pair are always sent.
     */
    @GET("/api/hotspot-news")
    fun queryArticle(
        @Query("id")title: String?,
        @Query("category")category: String,
        @Query("isPublished")isPublished: Boolean,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        ): Call<DataResponseKt<List<ArticleBean>>>

    /**
     * The id is URL-encoded into the path, for example abc gives /api/hotspot-news/abc.
     */
    @GET("/api/hotspot-news/{id}")
    fun queryArticleDetail(@Path("id")title: String): Call<DataResponseKt<ArticleBean>>

    /**
     * isPublished is the only filter and is always sent.
     */
    @GET("/api/banners")
    fun queryBanner(
        @Query("isPublished")isPublished: Boolean,
        ): Call<DataResponseKt<List<BannerBean>>>

    /**
     * Only isPublished and the paging pair are required, so passing just myAllApplied=true with
     * page 1 of 20 yields
     * /api/daily-events?myAllApplied=true&isPublished=true&pageNumber=1&pageSize=20.
     */
    @GET("/api/daily-events")
    fun queryClockIn(
        @Query("id")id: String?,
        @Query("category")category: String?,
        @Query("myAllApplied")myAllApplied: Boolean?,
        @Query("type")type: String?,
        @Query("isPublished")isPublished: Boolean,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("sort")sort: String?,
        ): Call<DataResponseKt<List<ClockInBean>>>

    /**
     * Single event by path id, read as one ClockInBean rather than a list.
     */
    @GET("/api/daily-events/{id}")
    fun queryClockInDetail(@Path("id")id: String): Call<DataResponseKt<ClockInBean>>

    /**
     * No parameters; the whole list comes back in one reply.
     */
    @GET("/api/communities")
    fun queryCommunities(): Call<DataResponseKt<List<CommunityBean>>>

    /**
     * No parameters; configuration entries come back as a list of ConfigBean.
     */
    @GET("/api/sys/configs")
    fun queryConfig(): Call<DataResponseKt<List<ConfigBean>>>

    /**
     * isFree and isPaid are nullable, so null leaves the key out instead of sending false.
     */
    @GET("/api/courses")
    fun queryCourse(
        @Query("id")id: String?,
        @Query("type")type: String?,
        @Query("primaryType")primaryType: String?,
        @Query("isFree")isFree: Boolean?,
        @Query("isPublished")isPublished: Boolean,
        @Query("isPaid")isPaid: Boolean?,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("sort")sort: String?,
        ): Call<DataResponseKt<List<CourseBean>>>

    /**
     * Both courseId and type are required query values.
     */
    @GET("/api/course-remaining-payment-plans")
    fun queryCourseBalancePaymentPlans(
        @Query("courseId") courseId: String,
        @Query("type") type: String
    ):Call<DataResponseKt<List<CourseBalancePaymentPlan>>>

    /**
     * Course by path id.
     */
    @GET("/api/courses/{id}")
    fun queryCourseDetail(@Path("id")id: String): Call<DataResponseKt<CourseBean>>

    /**
     * Recommendations for the course in the path, as a list of CourseBean.
     */
    @GET("/api/courses/{id}/recs")
    fun queryCourseRecs(@Path("id")id: String): Call<DataResponseKt<List<CourseBean>>>

    /**
     * The payload is parsed as a Float, and the query key is courseId although the parameter is
     * named id.
     */
    @GET("/api/course-orders/single-occupancy-surcharge")
    fun queryCourseRoomExtraAmount(@Query("courseId") id: String): Call<DataResponseKt<Float>>

    /**
     * Sections of one course, selected by the courseId query.
     */
    @GET("/api/course-sections")
    fun queryCourseSection(@Query("courseId") courseId: String): Call<DataResponseKt<List<CourseSectionBean>>>

    /**
     * The query key is courseId although the parameter is named id.
     */
    @GET("/api/course-orders/sub-orders")
    fun queryCourseSubOrder(@Query("courseId") id: String): Call<DataResponseKt<List<CourseSubOrder>>>

    /**
     * Course user records for one course, as a list.
     */
    @GET("/api/course-userinfos")
    fun queryCourseUser(@Query("courseId") courseId: String): Call<DataResponseKt<List<CourseUserBean>>>

    /**
     * Only paging is sent, with no isPublished filter unlike queryHomeRecs.
     */
    @GET("/api/discovery-recs")
    fun queryDiscoverRecs(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<DataResponseKt<List<DiscoverRecsBean>>>

    /**
     * All three query values are non-null and always sent.
     */
    @GET("/api/home-recs")
    fun queryHomeRecs(
        @Query("isPublished")isPublished: Boolean,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        ): Call<DataResponseKt<List<HomeRecsBean>>>

    /**
     * id and type are optional filters; isPublished and paging are always sent.
     */
    @GET("/api/lives")
    fun queryLives(
        @Query("id")id: String?,
        @Query("type")type: String?,
        @Query("isPublished")isPublished: Boolean,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        ):Call<DataResponseKt<List<LiveBean>>>

    /**
     * No parameters; returns the live list from the ongoing path.
     */
    @GET("/api/lives/ongoing")
    fun queryLivesOnGoing():Call<DataResponseKt<List<LiveBean>>>

    /**
     * Message items are parsed into PushMsg, the type from the jpush extras package.
     */
    @GET("/api/messages")
    fun queryMsgList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<DataResponseKt<List<PushMsg>>>

    /**
     * No parameters; the unread state comes back as a MsgReadStatusBean.
     */
    @GET("/api/messages/has-unread")
    fun queryMsgReadStatus():Call<DataResponseKt<MsgReadStatusBean>>

    /**
     * The profile arrives wrapped in UserWrapper.
     */
    @GET("/api/me/profile")
    fun queryProfile():Call<DataResponseKt<UserWrapper>>

    /**
     * The signing link arrives inside a UrlBean.
     */
    @GET("/api/courses/esign-url")
    fun queryProtocolSignUrl(@Query("courseId")courseId: String): Call<DataResponseKt<UrlBean>>

    /**
     * userId is required and always sent.
     */
    @GET("/api/questions-finish-rank")
    fun queryQsRank(@Query("userId") userId: String): Call<DataResponseKt<List<RankBean>>>

    /**
     * Same filter shape as queryLives, against the replay path.
     */
    @GET("/api/live-replays")
    fun queryReplays(
        @Query("id")id: String?,
        @Query("type")type: String?,
        @Query("isPublished")isPublished: Boolean,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        ):Call<DataResponseKt<List<ReplayBean>>>

    /**
     * No parameters; staff come back as a list.
     */
    @GET("/api/staff")
    fun queryStaff():Call<DataResponseKt<List<StaffBean>>>

    /**
     * CourseUserParams goes as JSON; the converter's null serialization writes null fields as
     * explicit nulls, and the reply carries the saved record's IdBean.
     */
    @POST("/api/course-userinfos")
    fun saveCourseUser(@Body params: CourseUserParams):Call<DataResponseKt<IdBean>>

    /**
     * 搜索
     */
    @GET("/api/search")
    fun search(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int
        ): Call<DataResponseKt<SearchResultBean>>

    /**
     * Shares /api/search with search; Kotlin fills the default type at the call site, so Kotlin
     * callers who omit it send type=news, and the payload is read as a plain list instead of a
     * SearchResultBean.
     */
    @GET("/api/search")
    fun searchArticle(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("type")type: String = "news",
    ): Call<DataResponseKt<List<ArticleBean>>>

    /**
     * Default type is events; results are read as ClockInBean.
     */
    @GET("/api/search")
    fun searchClockIn(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("type")type: String = "events",
    ): Call<DataResponseKt<List<ClockInBean>>>

    /**
     * Default type is courses; results are read as CourseBean.
     */
    @GET("/api/search")
    fun searchCourse(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("type")type: String = "courses",
    ): Call<DataResponseKt<List<CourseBean>>>

    /**
     * Default type is lives; results are read as LiveBean.
     */
    @GET("/api/search")
    fun searchLive(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("type")type: String = "lives",
    ): Call<DataResponseKt<List<LiveBean>>>

    /**
     * Default type is questions; results are read as QuestionBean.
     */
    @GET("/api/search")
    fun searchQuestion(
        @Query("title")title: String,
        @Query("pageNumber")pageNumber: Int,
        @Query("pageSize")pageSize: Int,
        @Query("type")type: String = "questions",
    ): Call<DataResponseKt<List<QuestionBean>>>

    /**
     * The id fills the path and params goes as the JSON body.
     */
    @POST("/api/courses/{id}/notice")
    fun setCourseNotice(
        @Path("id")id: String,
        @Body params: CourseNoticeParams,
    ):Call<DataResponseKt<Any>>

    /**
     * Same shape as setCourseNotice but with NoticeOnParams, and the reply carries a NoticeBean.
     */
    @POST("/api/lives/{id}/notice")
    fun setLiveNotice(
        @Path("id")id: String,
        @Body params: NoticeOnParams,
    ):Call<DataResponseKt<NoticeBean>>

    /**
     * 留言点赞
     */
    @POST("/api/me/rel/threads")
    fun threadLike(@Body params: ThreadLikeParams): Call<DataResponseKt<Any>>

    @Multipart
    @POST("/api/me/profile/preferred-avatar")
    fun updateAvatar(
        @Part file: MultipartBody.Part
    ): Call<DataResponseKt<IdBean>>

    /**
     * Parameter order does not matter to Retrofit: the id fills the path and params is the JSON
     * body.
     */
    @POST("/api/messages/{id}")
    fun updateMsg(@Body params: UpdateMsgParams, @Path("id")id: String): Call<DataResponseKt<Any>>

    /**
     * ProfileUpdateParams is sent as JSON; the payload may be null.
     */
    @POST("/api/me/profile")
    fun updateProfile(@Body params: ProfileUpdateParams): Call<DataResponseKt<Any?>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/media")
    fun uploadImage(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Call<DataResponseKt<Any>>

    /**
     * Same endpoint as uploadImage; map keys become part names, and each list entry is added as
     * its own part after the map entries.
     */
    @Multipart
    @POST("/api/media")
    fun uploadImages(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: List<MultipartBody.Part>): Call<DataResponseKt<Any>>

    /**
     * This sign-in is a GET, so the code travels in the query string, for example ?code=xyz.
     */
    @GET("/api/wx/sign-in")
    fun wechatLogin(
        @Query("code") code: String
    ): Call<DataResponseKt<LoginBean>>
}
