/*
 * Backs the home screen: search, banners, communities, recommendations and the unread message
 * count. Each request method forwards to `mRemoteService` and returns the reply wrapped by
 * `asFlow`. Alongside these, `eventData` and `sendEvent` let views that share this ViewModel pass
 * `EventBeanKt` events to each other.
 */
package com.welrinor.shenlun.vm

import androidx.lifecycle.MutableLiveData
import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.ArticleBean
import com.welrinor.shenlun.model.BannerBean
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.model.CommunityBean
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.EventBeanKt
import com.welrinor.shenlun.model.HomeRecsBean
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.model.MsgReadStatusBean
import com.welrinor.shenlun.model.QuestionBean
import com.welrinor.shenlun.model.SearchResultBean
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * `queryBanner` always passes true to the service, and `queryCommunities` and `queryMsgReadStatus`
 * take no arguments.
 */
class HomeVmKt : BaseViewModel() {

    /**
     * Built lazily on first use. Because it is a LiveData, a new observer gets the latest event
     * already stored, not every event sent before.
     */
    val eventData by lazy { MutableLiveData<EventBeanKt>() }

    /**
     * Each call replaces the stored event, so two quick sends may leave observers seeing only the
     * second.
     */
    fun sendEvent(event: EventBeanKt) {
        // Assigning `value` is LiveData's main-thread setter, so `sendEvent` must be called from
        // the main thread.
        eventData.value = event
    }

    /**
     * 1.首页搜索
     */
    fun search(title: String, pageNumber: Int = 1, pageSize: Int = 7): Flow<DataResponseKt<SearchResultBean>> =
        asFlow(mRemoteService.search(title, pageNumber, pageSize))

    /**
     * The typed search methods default to pages of 10, while the combined `search` defaults to 7
     * per page.
     */
    fun searchQuestion(title: String, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<QuestionBean>>> =
        asFlow(mRemoteService.searchQuestion(title, pageNumber, pageSize))

    /**
     * Same paging and title query as `searchQuestion`, returning `CourseBean` items.
     */
    fun searchCourse(title: String, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<CourseBean>>> =
        asFlow(mRemoteService.searchCourse(title, pageNumber, pageSize))

    /**
     * Same paging and title query, returning `LiveBean` items.
     */
    fun searchLive(title: String, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<LiveBean>>> =
        asFlow(mRemoteService.searchLive(title, pageNumber, pageSize))

    /**
     * Same paging and title query, returning `ClockInBean` items.
     */
    fun searchClockIn(title: String, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<ClockInBean>>> =
        asFlow(mRemoteService.searchClockIn(title, pageNumber, pageSize))

    /**
     * Same paging and title query, returning `ArticleBean` items.
     */
    fun searchArticle(title: String, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<ArticleBean>>> =
        asFlow(mRemoteService.searchArticle(title, pageNumber, pageSize))

    /**
     * 2.首页查询banner
     */
    fun queryBanner(): Flow<DataResponseKt<List<BannerBean>>> =
        asFlow(mRemoteService.queryBanner(true))

    /**
     * 3.首页社群查询
     */
    fun queryCommunities(): Flow<DataResponseKt<List<CommunityBean>>> =
        asFlow(mRemoteService.queryCommunities())

    /**
     * 4.首页推荐
     * pageNumber,pageSize
     */
    fun queryHomeRecs(isPublished: Boolean = true, pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<HomeRecsBean>>> =
        asFlow(mRemoteService.queryHomeRecs(isPublished, pageNumber, pageSize))

    /**
     * 5.查询消息未读数
     */
    fun queryMsgReadStatus(): Flow<DataResponseKt<MsgReadStatusBean>> =
        asFlow(mRemoteService.queryMsgReadStatus())
}
