/*
 * Exposes the server's clock-in records as flows for screens to collect. Both methods forward
 * their arguments unchanged to `mRemoteService` and wrap the result with `asFlow`, so a list query
 * and a single-record query share one response shape.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

class ClockInVm : BaseViewModel() {

    /**
     * Called with no arguments, it asks for page 1 of 10 published entries with `myAllApplied`
     * off, and any null filter or sort is passed on as null.
     */
    fun queryClockIn(
        id: String? = null,
        category: String? = null,
        myAllApplied: Boolean = false,
        type: String? = null,
        isPublished: Boolean = true,
        pageNumber: Int = 1, pageSize: Int = 10,
        sort: String? = null,
    ): Flow<DataResponseKt<List<ClockInBean>>> = asFlow(
        mRemoteService.queryClockIn(
            id,
            category,
            myAllApplied,
            type,
            isPublished,
            pageNumber, pageSize,
            sort
        )
    )

    fun queryClockInDetail(id: String): Flow<DataResponseKt<ClockInBean>> =
        asFlow(mRemoteService.queryClockInDetail(id))

}
