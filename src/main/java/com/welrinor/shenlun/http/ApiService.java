/*
 * Declares the app's backend HTTP endpoints for Retrofit, which turns each annotated method into a
 * request: sign-in and profile, forum threads and posts, exam questions and their comments,
 * hotspot news, notes, marks and bullet-screen messages, courses and course orders, and daily and
 * writing events with their works, comments and orders. Most methods return a Call whose JSON body
 * is decoded into DataResponse around the named bean or list. The export methods instead return a
 * raw ResponseBody marked @Streaming, for downloaded files. Several methods share one endpoint and
 * differ only in which query parameters they send, such as the reads of /api/questions and
 * /api/me/rel/questions.
 */
package com.welrinor.shenlun.http;

import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonCreateResultBean;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.model.ConfigBean;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.model.bean.CoursePayResponse;
import com.welrinor.shenlun.model.bean.CourseTopic;
import com.welrinor.shenlun.model.bean.CreateOrderInfo;
import com.welrinor.shenlun.model.bean.DailyEventOrderInfo;
import com.welrinor.shenlun.model.bean.DanMuBean;
import com.welrinor.shenlun.model.bean.EventOrderBean;
import com.welrinor.shenlun.model.bean.HotCountUpParams;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.IdBean;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.model.bean.MistakeParams;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentLikeParams;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.model.bean.NewsLikeParams;
import com.welrinor.shenlun.model.bean.NoteInfo;
import com.welrinor.shenlun.model.bean.OrderBean;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.model.bean.ProfileResponseBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.model.bean.QsVideoBean;
import com.welrinor.shenlun.model.RankBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.model.bean.StaffBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface ApiService {

    /**
     * 发送手机验证码接口
     *
     * @param json
     * @return
     */
    @POST("/api/mobile/verify-code")
    Call<DataResponse<LoginBean>> getVerifyCode(@Body RequestBody json);


    /**
     * 手机登陆接口
     *
     * @param json
     * @return
     */
    @POST("/api/mobile/sign-in")
    Call<DataResponse<LoginBean>> login(@Body RequestBody json);


    /**
     * 更新用户资料接口
     *
     * @param json
     * @return
     */
    @POST("/api/me/profile")
    Call<DataResponse<LoginBean>> profile(@Body RequestBody json);


    /**
     * 修改用户名接口
     *
     * @param json
     * @return
     */
    @POST("/api/me/profile")
    Call<DataResponse<Object>> updateUserName(@Body RequestBody json);


    /**
     * 用户头像上传接口
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("/api/media")
    Call<DataResponse<CommonIdBean>> uploadFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    /**
     * 修改用户头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/api/me/profile/preferred-avatar")
    Call<DataResponse<CommonIdBean>> updateAvatar(@Part MultipartBody.Part file);

    /**
     * 首页底部论坛列表接口
     *
     * @return
     */
    @GET("/api/threads")
    Call<DataResponse<List<ThreadListBean>>> getThreadList(@Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("sort") String sort);


    /**
     * 论坛搜索接口
     *
     * @param pageNumber
     * @param pageSize
     * @param sort
     * @param title
     * @return
     */
    @GET("/api/threads")
    Call<DataResponse<List<ThreadListBean>>> searchThreadList(@Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("sort") String sort,
                                                              @Query("title") String title);


    /**
     * 论坛详情接口
     *
     * @param id
     * @return
     */
    @GET("/api/threads/{id}")
    Call<DataResponse<ThreadListBean>> getThreadDetail(@Path("id") String id);


    /**
     * 首页获取综合分类区域接口
     *
     * @return
     */
    @GET("/api/regions")
    Call<DataResponse<List<RegionBean>>> getRegion(@Query("isEnabled") Boolean isEnabled);

    /**
     * 题目分类子分类接口
     *
     * @return
     */
    @GET("/api/question-types")
    Call<DataResponse<List<QsTypeBean>>> getQuestionTypes(@Query("sort") String sort, @Query("module") String module);


    /**
     * 申论视频接口
     *
     * @param paperRegionId
     * @param questionTypeId
     * @return
     */
    @GET("/api/region-question-type-combos")
    Call<DataResponse<List<QsVideoBean>>> getQuestionVideo(@Query("regionId") String paperRegionId,
                                                           @Query("questionTypeId") String questionTypeId,
                                                           @Query("sort") String sort,
                                                           @Query("module") String module);


    /**
     * 热点问题接口
     *
     * @param paperRegionId
     * @param sort
     * @return
     */
    @GET("/api/hotspot-questions")
    Call<DataResponse<List<QsBean>>> getHotQuestions(@Query("paperRegionId") String paperRegionId,
                                                     @Query("sort") String sort,
                                                     @Query("pageNumber") Integer pageNumber,
                                                     @Query("pageSize") Integer pageSize);


    /**
     * 最新问题接口
     *
     * @param sort
     * @param pageNumber
     * @return
     */
    @GET("/api/questions")
    Call<DataResponse<List<QsBean>>> getQuestions(@Query("paperRegionId") String paperRegionId,
                                                  @Query("questionTypeId") String questionTypeId,
                                                  @Query("category") String category,
                                                  @Query("sort") String sort,
                                                  @Query("isPublished") Boolean isPublished,
                                                  @Query("pageNumber") Integer pageNumber,
                                                  @Query("pageSize") Integer pageSize,
                                                  @Query("fields") String fields,
                                                  @Query("module") String module);


    /**
     * 申论真题接口
     *
     * @param paperRegionId
     * @param isPublished
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/api/papers")
    Call<DataResponse<List<PaperBean>>> getPapers(@Query("regionId") String paperRegionId,
                                                  @Query("isPublished") Boolean isPublished,
                                                  @Query("pageNumber") Integer pageNumber,
                                                  @Query("pageSize") Integer pageSize,
                                                  @Query("module") String module);

    /**
     * 申论真题考卷题集
     *
     * @param paperId
     * @return
     */
    @GET("/api/papers/{paperId}/rel/questions")
    Call<DataResponse<List<QsBean>>> getPaperQuestions(@Path("paperId") String paperId,
                                                       @Query("sort") String sort,
                                                       @Query("isPublished") Boolean isPublished,
                                                       @Query("fields") String fields);

    /**
     * 申论真题接口
     *
     * @param json
     * @return
     */
    @POST("/api/me/rel/questions")
    Call<DataResponse<Object>> qsOperate(@Body QsOpearteParams json);

    /**
     * 申论真题试题详情接口
     *
     * @param id
     * @param module
     * @return
     */
    @GET("/api/questions")
    Call<DataResponse<List<QsBean>>> getQuestion(@Query("id") String id,
                                                 @Query("module") String module);

    /**
     * 申论真题附件-下载试卷接口
     *
     * @param paperId
     * @return
     */
    @Streaming
    @GET("/api/hotspot-news/{id}/export")
    Call<ResponseBody> exportNews(@Path("id") String paperId);


    /**
     * 申论真题详情接口
     *
     * @return
     */
    @GET("/api/questions/{id}/export")
    @Streaming
    Call<ResponseBody> exportQsDocById(@Path("id") String questionId);


    /**
     * 申论真题列表导出
     * questionTypeId category isPublished paperRegionId
     *
     * @return
     */
    @GET("/api/questions-export")
    @Streaming
    Call<ResponseBody> exportQsDoc(@Query("questionTypeId") String questionTypeId,
                                   @Query("category") String category,   //分类 传：通用
                                   @Query("isPublished") Boolean isPublished,   //isPublished：是否已经上架
                                   @Query("paperRegionId") String paperRegionId);   //申论真题分类

    /**
     * 申论真题收藏接口
     *
     * @param json
     * @return
     */
    @POST("/api/questions/{id}/count-up")
    Call<DataResponse<Object>> questionCountUp(@Path("id") String questionId,
                                               @Body RequestBody json);


    /**
     * 申论真题回复接口
     *
     * @param json
     * @return
     */
    @POST("/api/question-comments")
    Call<DataResponse<Object>> reply(@Body QsReplyParams json);


    /**
     * 申论真题讨论区列表接口
     *
     * @return
     */
    @GET("/api/question-comments")
    Call<DataResponse<List<QsCommentBean>>> getComments(@Query("questionId") String questionId,
                                                        @Query("extendTopReply") Boolean extendTopReply,
                                                        @Query("replyId") String replyId,
                                                        @Query("pageNumber") Integer pageNumber,
                                                        @Query("pageSize") Integer pageSize,
                                                        @Query("sort") String sort);


    /**
     * 刷题接口
     *
     * @return
     */
    @GET("/api/practice-questions")
    Call<DataResponse<List<PracticeBean>>> getParcticeQuestions(@Query("practiceRegionId") String practiceRegionId,
                                                                @Query("practiceQuestionTypeId") String practiceQuestionTypeId,
                                                                @Query("pageNumber") Integer pageNumber,
                                                                @Query("pageSize") Integer pageSize,
                                                                @Query("sort") String sort,
                                                                @Query("isQuestionPublished") Boolean isQuestionPublished,
                                                                @Query("module") String module);


    /**
     * 刷题导出接口
     *
     * @return
     */
    @GET("/api/practice-questions-export")
    @Streaming
    Call<ResponseBody> exportParctice(@Query("practiceQuestionTypeId") String practiceQuestionTypeId,
                                      @Query("isQuestionPublished") Boolean isQuestionPublished,
                                      @Query("practiceRegionId") String practiceRegionId);


    /**
     * 根据条件获取满足的申论题
     *
     * @return
     */
    @GET("/api/questions")
    Call<DataResponse<List<QsBean>>> searchQuestions(@Query("title") String title,
                                                     @Query("module") String module);


    /**
     * 最新题目数量跟踪
     *
     * @return
     */
    @GET("/api/misc/new-questions")
    Call<DataResponse<List<QsBean>>> newQuestionTip();


    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("/api/me/profile")
    Call<DataResponse<ProfileResponseBean>> getProfile();


    /**
     * 退出登录
     *
     * @return
     */
    @POST("/api/sign-out")
    Call<DataResponse<LoginBean>> logout();


    /**
     * 取消账户
     *
     * @return
     */
    @POST("/api/me/cancel")
    Call<DataResponse<Object>> cancelAccount();


    /**
     * 获取用户的最近阅读
     *
     * @return
     */
    @GET("/api/me/rel/questions")
    Call<DataResponse<List<QsBean>>> getReadQuestionList(@Query("isRead") boolean isRead,
                                                         @Query("pageNumber") Integer pageNumber,
                                                         @Query("pageSize") Integer pageSize,
                                                         @Query("sort") String sort,
                                                         @Query("module") String module);


    /**
     * 获取题目足迹列表
     *
     * @return
     */
    @GET("/api/me/rel/questions")
    Call<DataResponse<List<QsBean>>> getFootprintList(@Query("isRead") boolean isRead,
                                                      @Query("isLike") boolean isLike,
                                                      @Query("isFinished") boolean isFinished,
                                                      @Query("pageNumber") Integer pageNumber,
                                                      @Query("pageSize") Integer pageSize,
                                                      @Query("sort") String sort);


    /**
     * 获取题目收藏列表
     *
     * @return
     */
    @GET("/api/me/rel/questions")
    Call<DataResponse<List<QsBean>>> getLikedQuestionList(@Query("isLike") boolean isLike,
                                                          @Query("pageNumber") Integer pageNumber,
                                                          @Query("pageSize") Integer pageSize,
                                                          @Query("sort") String sort,
                                                          @Query("module") String module);


    /**
     * 获取题目分享列表
     * isShare_v2=true
     *
     * @return
     */
    @GET("/api/questions")
    Call<DataResponse<List<QsBean>>> getSharedQuestionList(@Query("isShare_v2") boolean isShare_v2,
                                                           @Query("pageNumber") Integer pageNumber,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("sort") String sort,
                                                           @Query("module") String module);


    /**
     * 题目完成的题目
     * isFinished=true
     *
     * @return
     */
    @GET("/api/me/rel/questions")
    Call<DataResponse<List<QsBean>>> getFinishedQuestionList(@Query("isFinished") boolean isFinished,
                                                             @Query("pageNumber") Integer pageNumber,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("sort") String sort,
                                                             @Query("module") String module);


    /**
     * 已发布的论坛列表
     *
     * @param map
     * @return
     */
    @GET("/api/posts")
    Call<DataResponse<List<TalkCommentBean>>> getThreadCommentList(@QueryMap Map<String, Object> map);


    /**
     * 论坛评论的回复列表
     *
     * @param map
     * @return
     */
    @GET("/api/posts")
    Call<DataResponse<List<TalkCommentBean>>> getThreadReplyList(@QueryMap Map<String, Object> map);

    /**
     * 已发布
     * 的论坛列表
     *
     * @param userId
     * @param pageNumber
     * @param pageSize
     * @param sort
     * @return
     */
    @GET("/api/threads")
    Call<DataResponse<List<ThreadListBean>>> getThreadListByUser(@Query("userId") String userId,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("sort") String sort);

    /**
     * 获取申论轮番评论列表
     *
     * @return
     */
    @GET("/api/question-comments")
    Call<DataResponse<List<QsCommentBean>>> getMineComments(@Query("userId") String userId,
                                                            @Query("extendTopReply") Boolean extendTopReply,
                                                            @Query("pageNumber") Integer pageNumber,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("sort") String sort,
                                                            @Query("module") String module);


    /**
     * 获取申论评论回复接口
     *
     * @return
     */
    @GET("/api/question-comments")
    Call<DataResponse<List<QsCommentBean>>> getReplies(@Query("topReplyId") String topReplyId,
                                                       @Query("extendTopReply") Boolean extendTopReply,
                                                       @Query("pageNumber") Integer pageNumber,
                                                       @Query("pageSize") Integer pageSize,
                                                       @Query("sort") String sort);

    /**
     * 论坛提问
     *
     * @param json
     * @return
     */
    @POST("/api/threads")
    Call<DataResponse<ThreadListBean>> publishThread(@Body RequestBody json);


    /**
     * 发表评论
     *
     * @param json
     * @return
     */
    @POST("/api/me/rel/threads")
    Call<DataResponse<TalkCommentBean>> thumb(@Body RequestBody json);


    /**
     * 发布评论
     *
     * @param json
     * @return
     */
    @POST("/api/posts")
    Call<DataResponse<ThreadListBean>> threadComment(@Body RequestBody json);


    /**
     * 申论评论点赞接口
     *
     * @param json
     * @return
     */
    @POST("/api/me/rel/question-comments")
    Call<DataResponse<Object>> qsCommentThumb(@Body QsCommentOpearteParams json);


    /**
     * 批批注接口
     *
     * @param json
     * @return
     */
    @POST("/api/notes")
    Call<DataResponse<CommonIdBean>> createNoteData(@Body Map json);

    /**
     * 批批注接口
     *
     * @param id
     * @param json
     * @return
     */
    @POST("/api/notes/{id}")
    Call<DataResponse<NoteInfo>> updateNote(@Path("id") String id, @Body Map json);


    /**
     * 获取批批注列表
     *
     * @return
     */
    @GET("/api/notes")
    Call<DataResponse<List<NoteInfo>>> reqNoteData(@Query("bizId") String bizId,
                                                   @Query("bizType") String bizType);


    /**
     * 提交错题
     *
     * @return
     */
    @POST("/api/mistakes")
    Call<DataResponse<CommonIdBean>> submitMistake(@Body MistakeParams json);


    /**
     * 申论进入热点新闻接口
     *
     * @param sort
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/api/hotspot-news")
    Call<DataResponse<List<HotNewsBean>>> getNewsList(@Query("regionId") String regionId,
                                                      @Query("sort") String sort,
                                                      @Query("isPublished") boolean isPublished,
                                                      @Query("pageNumber") Integer pageNumber,
                                                      @Query("pageSize") Integer pageSize,
                                                      @Query("fields") String fields,
                                                      @Query("category") String category,
                                                      @Query("module") String module);


    /**
     * 热点新闻点赞
     *
     * @param json
     * @return
     */
    @POST("/api/me/rel/hotspot-news")
    Call<DataResponse<Object>> likeNews(@Body NewsLikeParams json);


    /**
     * 轮番评论区点赞点踩
     *
     * @param json
     * @return
     */
    @POST("/api/me/rel/hotspot-news-comments")
    Call<DataResponse<Object>> likeNewsComment(@Body NewsCommentLikeParams json);


    /**
     * 获取热点新闻详情
     *
     * @return
     */
    @GET("/api/hotspot-news/{id}")
    Call<DataResponse<HotNewsBean>> getNewsDetail(@Path("id") String id);


    /**
     * 获取热点新闻评论
     *
     * @return
     */
    @GET("/api/hotspot-news-comments")
    Call<DataResponse<List<NewsCommentBean>>> getNewsComment(@Query("hotspotNewsId") String hotspotNewsId,
                                                             @Query("extendTopReply") Boolean extendTopReply,
                                                             @Query("replyId") String replyId,
                                                             @Query("pageNumber") Integer pageNumber,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("sort") String sort);


    /**
     * 热点新闻记录点击方法
     *
     * @param json
     * @return
     */
    @POST("api/hotspot-news/{id}/count-up")
    Call<DataResponse<Object>> hotNewsCountUp(@Path("id") String id,
                                              @Body HotCountUpParams json);


    /**
     * 发布新闻评论
     *
     * @param json
     * @return
     */
    @POST("/api/hotspot-news-comments")
    Call<DataResponse<Object>> publishNewsComment(@Body NewsCommentPublishParams json);

    /**
     * 身份绑定
     *
     * @param json
     * @return
     */
    @POST("/api/mobile/bind")
    Call<DataResponse<LoginBean>> bindMobile(@Body RequestBody json);


    /**
     * 获取置顶评论查看更多
     *
     * @param commentId
     * @return
     */
    @GET("/api/question-comments/{id}")
    Call<DataResponse<QsCommentBean>> queryQsCommentDetail(@Path("id") String commentId);


    /**
     * 获取置顶新闻评论查看更多
     *
     * @param commentId
     * @return
     */
    @GET("/api/hotspot-news-comments/{id}")
    Call<DataResponse<NewsCommentBean>> queryNewsCommentDetail(@Path("id") String commentId);

    /**
     * feelback
     *
     * @param json
     * @return
     */
    @POST("/api/feedbacks")
    Call<DataResponse<ThreadListBean>> feedback(@Body RequestBody json);

    /**
     * 获取服务器图片资源
     *
     * @param key
     * @return
     */
    @GET("/api/sys/configs/{id}")
    Call<DataResponse<ConfigBean>> getConfig(@Path("id") String key);


    /**
     * 获取服务器图片资源
     *
     * @return
     */
    @GET("/api/sys/configs")
    Call<DataResponse<List<ConfigBean>>> getConfigs();


    /**
     * 题目标点提交
     *
     * @param json
     * @return
     */
    @POST("/api/marks")
    Call<DataResponse<NoteInfo>> createMark(@Body Map json);

    /**
     * 标点更新
     *
     * @param id
     * @param json
     * @return
     */
    @POST("/api/marks/{id}")
    Call<DataResponse<NoteInfo>> updateMark(@Path("id") String id, @Body Map json);

    /**
     * 弹幕获取
     *
     * @param bizId
     * @param bizType
     * @return
     */
    @GET("/api/bullet-screen")
    Call<DataResponse<List<DanMuBean>>> getDanmuList(@Query("bizId") String bizId,
                                                     @Query("bizType") String bizType);


    /**
     * 弹幕发送
     *
     * @param json
     * @return
     */
    @POST("/api/bullet-screen")
    Call<DataResponse<Object>> sendDanmu(@Body Map json);


    /**
     * 申论排行榜接口
     *
     * @param excludeUserId 是否排除userid的本身
     * @return
     */
    @GET("/api/questions-finish-rank")
    Call<DataResponse<List<RankBean>>> getQuestionFinishRank(@Query("userId") String excludeUserId);

    /**
     * 删除评论接口
     *
     * @param commentId 评论id
     * @return
     */
    @HTTP(method = "DELETE", path = "/api/me/question-comments/{id}", hasBody = true)
    Call<DataResponse<Object>> deleteQsComment(@Path("id") String commentId);


    /**
     * 删除评论接口
     *
     * @param commentId 评论id
     * @return
     */
    @DELETE("/api/me/hotspot-news-comments/{id}")
    Call<DataResponse<CommonIdBean>> deleteNewsComment(@Path("id") String commentId);


    /**
     * 删除论坛评论
     *
     * @param commentId 评论id
     * @return
     */
    @HTTP(method = "DELETE", path = "/api/me/rel/posts/{id}", hasBody = true)
    Call<DataResponse<ThreadListBean>> deleteComment(@Path("id") String commentId);

    /**
     * 获取通用课程列表
     *
     * @param module     模块
     * @param type       类型
     * @param sort       排序
     * @param pageSize   pageSize
     * @param pageNumber pageNumber
     * @return
     */
    @GET("/api/courses")
    Call<DataResponse<List<CourseBean>>> getCourseList(@Query("module") String module,
                                                       @Query("type") String type,
                                                       @Query("courseTopicId") String courseTopicId,
                                                       @Query("isPublished") boolean isPublished,
                                                       @Query("pageNumber") Integer pageNumber,
                                                       @Query("pageSize") Integer pageSize,
                                                       @Query("sort") String sort,
                                                       @Query("isPaid") Boolean isPaid);

    /**
     * 获取课程详情
     *
     * @param courseId courseId
     * @return
     */
    @GET("/api/courses/{id}")
    Call<DataResponse<CourseBean>> queryCourseDetail(@Path("id") String courseId);

    /**
     * 通用课程专题分类接口
     *
     * @return
     */
    @GET("/api/course-topics")
    Call<DataResponse<ArrayList<CourseTopic>>> getCourseTopic();

    /**
     * 课程通知提醒
     *
     * @param courseId 课程 ID
     * @return
     */
    @POST("/api/courses/{id}/notice")
    Call<DataResponse<Object>> reqNotice(@Path("id") String courseId, @Body Map courseId1);


    /**
     * 创建订单
     *
     * @param map courseId
     * @return
     */
    @POST("/api/course-orders")
    Call<DataResponse<CreateOrderInfo>> reqCreateOrder(@Body Map map);


    /**
     * 订单支付
     *
     * @param map courseId
     * @return
     */
    @POST("/api/course-orders/{id}/pay")
    Call<DataResponse<CoursePayResponse>> reqPay(@Path("id") String orderId, @Body Map map);


    /**
     * 获取课程订单列表
     *
     * @param status cancelled 取消，paid 支付
     * @return
     */
    @GET("/api/course-orders")
    Call<DataResponse<List<OrderBean>>> reqGetCourseOrders(@Query("status") String status);

    /**
     * 获取查询评论树
     *
     * @param bizId            讨论区Id
     * @param extendTopReply   拓展
     * @param pageNumber       page
     * @param pageSize         size
     * @param replyId          昵称/bizType
     * @param sort             desc
     * @return
     */
    @GET("/api/comments")
    Call<DataResponse<List<QsCommentBean>>> getCourseComments(@Query("bizId") String bizId,
                                                              @Query("bizType") String bizType,
                                                              @Query("extendTopReply") Boolean extendTopReply,
                                                              @Query("pageNumber") Integer pageNumber,
                                                              @Query("pageSize") Integer pageSize,
                                                              @Query("replyId") String replyId,
                                                              @Query("sort") String sort);


    /**
     * 按评论 id 查询评论树
     *
     * @param id
     * @param extendTopReply
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/api/comments")
    Call<DataResponse<List<QsCommentBean>>> getCourseComments2(@Query("id") String id,
                                                               @Query("extendTopReply") Boolean extendTopReply,
                                                               @Query("pageNumber") Integer pageNumber,
                                                               @Query("pageSize") Integer pageSize);


    /**
     * 评论回复
     *
     * @param map
     * @return
     */
    @POST("/api/comments")
    Call<DataResponse<Object>> createComment(@Body Map map);


    /**
     * 取消创建订单
     *
     * @param id
     * @return
     */
    @POST("/api/course-orders/{id}/cancel")
    Call<DataResponse<Object>> reqCourseOrderCancel(@Path("id") String id);


    /**
     * 请求退款
     *
     * @param id
     * @return
     */
    @POST("/api/course-orders/{id}/refund-request")
    Call<DataResponse<Object>> reqCourseOrderRequestRefund(@Path("id") String id, @Body Map map);


    /**
     * 取消按钮退款
     *
     * @param id
     * @return
     */
    @POST("/api/course-orders/{id}/refund-cancel")
    Call<DataResponse<Object>> reqCourseOrderCancelRefund(@Path("id") String id);


    /**
     * 申论删除评论
     *
     * @param id
     * @return
     */
    @DELETE("/api/comments/{id}")
    Call<DataResponse<Object>> reqDeleteComment(@Path("id") String id);


    /**
     * 首页课程列表
     *
     * @return
     */
    @GET("/api/advanced-course-groups")
    Call<DataResponse<List<CourseGroup>>> getAdvancedCourseGroups();


    /**
     * H5跳转参数
     *
     * @param status
     * @return
     */
    @GET("/api/course-orders")
    Call<DataResponse<List<OrderBean>>> reqGetCourseOrders(@Query("status") String status,
                                                           @Query("module") String module);


    /**
     * 员工数据
     *
     * @return
     */
    @GET("/api/staff")
    Call<DataResponse<List<StaffBean>>> reqStaffList();


    /**
     * H5跳转参数
     *
     * @param status
     * @return
     */
    @GET("/api/daily-event-orders")
    Call<DataResponse<List<EventOrderBean>>> reqGetDailyEventOrders(@Query("status") String status,
                                                                    @Query("module") String module);


    /**
     * 微信登陆
     *
     * @param code
     * @return
     */
    @POST("/api/wx/sign-in")
    Call<DataResponse<LoginBean>> wxSignIn(@Query("code") String code);


    /**
     * 统计用户行为接口
     *
     * @param map
     * @return
     */
    @POST("/api/interactions")
    Call<DataResponse<Object>> reqInteractions(@Body Map map);


    /**
     * 每日一文事件类目列表
     *
     * @param module       模块
     * @param category     子类
     * @param sort         排序 plain-signup-count,created-at
     * @param pinApplied   置顶 true
     * @param isPublished  已发布 true
     * @param myAllApplied 我的全部 true
     * @param pageNumber   pageNumber
     * @param pageSize     pageSize
     * @return
     */
    @GET("api/daily-events")
    Call<DataResponse<List<ClockInInfo>>> queryDailyCiList(@Query("module") String module,
                                                           @Query("category") String category,
                                                           @Query("sort") String sort,
                                                           @Query("pinApplied") Boolean pinApplied,
                                                           @Query("isPublished") Boolean isPublished,
                                                           @Query("myAllApplied") Boolean myAllApplied,
                                                           @Query("pageNumber") Integer pageNumber,
                                                           @Query("pageSize") Integer pageSize);


    /**
     * 每日一文活动列表
     *
     * @param pageNumber   页码
     * @param pageSize     页数量
     * @param pinApplied   置顶 true
     * @param isPublished  已发布 true
     * @param myAllApplied 我的全部 true
     * @return
     */
    @GET("api/daily-events")
    Call<DataResponse<List<ClockInInfo>>> reqDailyEvents(@Query("pageNumber") Integer pageNumber,
                                                         @Query("pageSize") Integer pageSize,
                                                         @Query("pinApplied") Boolean pinApplied,
                                                         @Query("isPublished") Boolean isPublished,
                                                         @Query("myAllApplied") Boolean myAllApplied);


    /**
     * 每日一文事件详情
     *
     * @param id
     * @return
     */
    @GET("api/daily-events/{id}")
    Call<DataResponse<ClockInInfo>> reqDailyEventsById(@Path("id") String id);


    /**
     * 活动详情 参与申请
     *
     * @param id
     * @return
     */
    @POST("api/daily-events/{id}/apply")
    Call<DataResponse<Object>> reqDailyEventsApply(@Path("id") String id);

    /**
     * 活动详情 取消申请
     *
     * @param id
     * @return
     */
    @POST("api/daily-events/{id}/cancel-apply")
    Call<DataResponse<Object>> reqDailyEventsApplyCancel(@Path("id") String id);


    /**
     * 获取任务
     *
     * @param dailyEventId
     * @return
     */
    @GET("api/daily-event-tasks")
    Call<DataResponse<List<ClockInTask>>> reqDailyEventsTask(@Query("dailyEventId") String dailyEventId);


    /**
     * 预约问题 预约开始数据
     *
     * @param id
     * @param body body
     * @return
     */
    @POST("api/daily-events/{id}/notice")
    Call<DataResponse<Object>> reqDailyEventsBook(@Path("id") String id, @Body RequestBody body);


    /**
     * 预约问题 预约取消开始数据
     *
     * @param id
     * @param body body
     * @return
     */
    @POST("api/daily-events/{id}/notice")
    Call<DataResponse<Object>> reqDailyEventsBookCancel(@Path("id") String id, @Body RequestBody body);


    /**
     * 每日一文事件的任务列表
     *
     * @param dailyEventId  每日一文事件id
     * @param dailyEventTaskId 每日一文任务id
     * @param pageNumber       pageNumber
     * @param pageSize         et
     * @param sort             排序
     * @return
     */
    @GET("api/daily-event-works")
    Call<DataResponse<List<ClockInWork>>> reqDailyEventWorks(@Query("dailyEventId") String dailyEventId,
                                                             @Query("dailyEventTaskId") String dailyEventTaskId,
                                                             @Query("pageNumber") Integer pageNumber,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("sort") String sort);


    /**
     * 每日一文作品 点赞
     *
     * @param map
     * @return
     */
    @POST("api/interactions")
    Call<DataResponse<Object>> dailyEventWorkThumb(@Body RequestBody map);


    /**
     * 每日一文删除作品
     *
     * @param id
     * @return
     */
    @DELETE("api/daily-event-works/{id}")
    Call<DataResponse<Object>> deleteDailyEventWork(@Path("id") String id);


    /**
     * 每日一文作品点赞评论
     *
     * @param map
     * @return
     */
    @POST("api/interactions")
    Call<DataResponse<Object>> dailyEventWorkCommentThumb(@Body RequestBody map);


    /**
     * 每日一文作品删除评论
     *
     * @param id
     * @return
     */
    @DELETE("api/comments/{id}")
    Call<DataResponse<Object>> deleteDailyEventWorkComment(@Path("id") String id);

    /**
     * 每日一文作品评论回复
     *
     * @param map
     * @return
     */
    @POST("api/comments")
    Call<DataResponse<Object>> dailyEventWorkComment(@Body RequestBody map);


    /**
     * 每日一文作品的评论列表
     *
     * @return
     */
    @GET("api/comments")
    Call<DataResponse<List<TalkCommentBean>>> reqDailyEventWorkCommentList(@QueryMap Map<String, Object> map);


    /**
     * 每日一文作品的详情
     *
     * @param id
     * @return
     */
    @GET("api/daily-event-works/{id}")
    Call<DataResponse<ClockInWork>> reqDailyEventWorkDetail(@Path("id") String id);


    /**
     * 选修课请求
     *
     * @param map
     * @return
     */
    @POST("/api/daily-event-orders")
    Call<DataResponse<DailyEventOrderInfo>> reqCreateDailyEventOrder(@Body Map map);


    /**
     * 支付请求
     *
     * @param map      orderId map paywayType:wxpay
     * @param orderId: 订单Id
     *                 clientType: "mobile"
     *                 payway: "mwebpay"
     * @return
     */
    @POST("/api/daily-event-orders/{id}/pay")
    Call<DataResponse<CoursePayResponse>> reqPayDailyEventOrder(@Path("id") String map, @Body Map payway);


    /**
     * 取消创建订单
     *
     * @param id
     * @return
     */
    @POST("/api/daily-event-orders/{id}/cancel")
    Call<DataResponse<Object>> reqDailyEventOrderCancel(@Path("id") String id);


    /**
     * 请求退款
     *
     * @param id
     * @return
     */
    @POST("/api/daily-event-orders/{id}/refund-request")
    Call<DataResponse<Object>> reqDailyEventOrderRequestRefund(@Path("id") String id, @Body Map map);


    /**
     * 取消按钮退款
     *
     * @param id
     * @return
     */
    @POST("/api/daily-event-orders/{id}/refund-cancel")
    Call<DataResponse<Object>> reqDailyEventOrderCancelRefund(@Path("id") String id);


    /**
     * 创建每日一文作品
     *
     * @param map
     * @return
     */
    @POST("api/daily-event-works")
    Call<DataResponse<CommonCreateResultBean>> createDailyEventWork(@Body RequestBody map);


    /**
     * 写作活动列表
     *
     * @param pageNumber   页码
     * @param pageSize     页数量
     * @param pinApplied   置顶 true
     * @param isPublished  已发布 true
     * @param myAllApplied 我的全部 true
     * @return
     */
    @GET("api/writing-events")
    Call<DataResponse<List<ClockInInfo>>> reqArticleEvents(@Query("pageNumber") Integer pageNumber,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("pinApplied") Boolean pinApplied,
                                                           @Query("isPublished") Boolean isPublished,
                                                           @Query("myAllApplied") Boolean myAllApplied);


    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    @GET("api/writing-events/{id}")
    Call<DataResponse<ClockInInfo>> reqArticleEventsById(@Path("id") String id);

    /**
     * 获取任务
     *
     * @param writingEventId
     * @return
     */
    @GET("api/writing-event-tasks")
    Call<DataResponse<List<ArticleClockInTask>>> reqArticleEventsTask(@Query("writingEventId") String writingEventId);

    /**
     * 文章详情任务作品的详情
     *
     * @param id
     * @return
     */
    @GET("api/writing-event-works/{id}")
    Call<DataResponse<ClockInWork>> reqArticleEventWorkDetail(@Path("id") String id);

    /**
     * 活动详情 参与申请
     *
     * @param id
     * @return
     */
    @POST("api/writing-events/{id}/apply")
    Call<DataResponse<Object>> reqArticleEventsApply(@Path("id") String id);

    /**
     * 活动详情 取消申请
     *
     * @param id
     * @return
     */
    @POST("api/writing-events/{id}/cancel-apply")
    Call<DataResponse<Object>> reqArticleEventsApplyCancel(@Path("id") String id);


    /**
     * 每日一文文章列表
     *
     * @param writingEventId     每日一文事件id
     * @param writingEventTaskId 每日一文任务id
     * @param pageNumber         pageNumber
     * @param pageSize           et
     * @param sort               排序
     * @return
     */
    @GET("api/writing-event-works")
    Call<DataResponse<List<ClockInWork>>> reqArticleEventWorks(@Query("writingEventId") String writingEventId,
                                                               @Query("writingEventTaskId") String writingEventTaskId,
                                                               @Query("pageNumber") Integer pageNumber,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("sort") String sort);


    /**
     * 写作任务作品点赞
     *
     * @param map
     * @return
     */
    @POST("api/interactions")
    Call<DataResponse<IdBean>> articleEventWorkThumb(@Body RequestBody map);

    /**
     * 创建
     *
     * @param map
     * @return
     */
    @POST("api/writing-event-works")
    Call<DataResponse<CommonCreateResultBean>> createArticleEventWork(@Body RequestBody map);

    /**
     * 删除写作任务作品
     *
     * @param id
     * @return
     */
    @DELETE("api/writing-event-works/{id}")
    Call<DataResponse<Object>> deleteArticleEventWork(@Path("id") String id);

    /**
     * 写作任务作品评论
     *
     * @param map
     * @return
     */
    @POST("api/comments")
    Call<DataResponse<Object>> articleEventWorkComment(@Body RequestBody map);

    /**
     * 写作任务删除评论
     *
     * @param id
     * @return
     */
    @DELETE("api/comments/{id}")
    Call<DataResponse<Object>> deleteArticleEventWorkComment(@Path("id") String id);


    /**
     * 写作任务作品点赞评论
     *
     * @param map
     * @return
     */
    @POST("api/interactions")
    Call<DataResponse<Object>> articleEventWorkCommentThumb(@Body RequestBody map);

    /**
     * 写作任务的评论列表
     *
     * @return
     */
    @GET("api/comments")
    Call<DataResponse<List<TalkCommentBean>>> reqArticleEventWorkCommentList(@QueryMap Map<String, Object> map);


}
