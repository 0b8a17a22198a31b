/*
 * Provides the message list and marking a message as read, each returned as an `asFlow`-wrapped
 * call on `mRemoteService`.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.jpush.extras.PushMsg
import com.welrinor.shenlun.model.UpdateMsgParams
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * `queryMsgList` has no paging defaults, so callers must pass both values. `updateMsg` takes
 * `params` before `id`.
 */
class MainVm : BaseViewModel() {

    /**
     * 查询消息列表
     */
    fun queryMsgList(pageNumber: Int, pageSize: Int): Flow<DataResponseKt<List<PushMsg>>> = asFlow(
        mRemoteService.queryMsgList(pageNumber, pageSize)
    )

    /**
     * 消息已读
     */
    fun updateMsg(params: UpdateMsgParams, id: String): Flow<DataResponseKt<Any>> =
        asFlow(mRemoteService.updateMsg(params, id))
}
