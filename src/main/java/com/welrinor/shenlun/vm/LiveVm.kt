/*
 * Gives the live-class screens four server calls: a paged list of live classes, those currently on
 * air, a paged list of replays, and turning on a live reminder. Each method forwards its arguments
 * to `mRemoteService` and wraps the reply with `asFlow`, keeping no state between calls.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.model.NoticeBean
import com.welrinor.shenlun.model.NoticeOnParams
import com.welrinor.shenlun.model.ReplayBean
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * `queryLives` and `queryReplays` take the same filters and defaults: null `id` and `type`,
 * published only, page 1 of 10. `setLiveNotice` takes the live id first and returns a
 * `NoticeBean`.
 */
class LiveVm : BaseViewModel() {

    /**
     * 1.直播课列表（直播间）
     *  pageNumber,pageSize
     */
    fun queryLives(
        id: String? = null,
        type: String? = null,
        isPublished: Boolean = true,
        pageNumber: Int = 1, pageSize: Int = 10
    ): Flow<DataResponseKt<List<LiveBean>>> =
        asFlow(mRemoteService.queryLives(id, type, isPublished, pageNumber, pageSize))

    /**
     * 2.直播课列表（直播ing的）
     */
    fun queryLivesOnGoing(): Flow<DataResponseKt<List<LiveBean>>> =
        asFlow(mRemoteService.queryLivesOnGoing())

    /**
     * 3.录播课列表（回放间）
     *  pageNumber,pageSize
     */
    fun queryReplays(
        id: String? = null,
        type: String? = null,
        isPublished: Boolean = true,
        pageNumber: Int = 1, pageSize: Int = 10
    ): Flow<DataResponseKt<List<ReplayBean>>> =
        asFlow(mRemoteService.queryReplays(id, type, isPublished, pageNumber, pageSize))

    /**
     * 4.开启直播预约提醒
     */
    fun setLiveNotice(id: String, params: NoticeOnParams): Flow<DataResponseKt<NoticeBean>> =
        asFlow(mRemoteService.setLiveNotice(id, params))
}
