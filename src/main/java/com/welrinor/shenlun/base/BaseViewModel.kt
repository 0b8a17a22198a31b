/*
 * Base view model for Kotlin screens: each instance gets the API service from RetrofitHelperKt,
 * and subclasses wrap its calls with asFlow to collect the response as a flow.
 */
package com.welrinor.shenlun.base

import androidx.lifecycle.ViewModel
import com.welrinor.shenlun.http.ApiServiceKt
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.http.RetrofitHelperKt
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Call

/**
 * Base view model of the Kotlin screens: holds the Kotlin API service and turns its calls into flows.
 */
open class BaseViewModel : ViewModel() {

    protected val mRemoteService: ApiServiceKt = RetrofitHelperKt.service(ApiServiceKt::class.java)

    protected fun <T> asFlow(call: Call<DataResponseKt<T>>): Flow<DataResponseKt<T>> = call.asFlow()
}
