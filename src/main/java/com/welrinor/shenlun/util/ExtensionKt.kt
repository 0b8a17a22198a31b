/*
 * Extension helpers for networking, dates, null checks and padding. A Retrofit call becomes a
 * one-shot Flow that yields a DataResponseKt. Its error bodies are parsed down to status and
 * message, and a TOKEN_INVALID event is posted when a 401 arrives while a jwt is held. Date
 * parsing and formatting return null on failure instead of throwing. The guard helpers run a block
 * and return whether it ran, so `orNot` can chain an else branch, and the @JvmName top-level twins
 * expose the same helpers to Java callers.
 */
package com.welrinor.shenlun.util

import android.text.TextUtils
import com.google.gson.Gson
import com.welrinor.shenlun.http.DataResponse
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.EventBeanKt
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The flow emits at most one value and then completes, while a transport failure closes it with
 * that exception.
 */
fun <T> Call<DataResponseKt<T>>.asFlow(): Flow<DataResponseKt<T>> = callbackFlow {
    val call = this@asFlow
    val callback = object : Callback<DataResponseKt<T>> {
        override fun onResponse(
            call: Call<DataResponseKt<T>>,
            response: Response<DataResponseKt<T>>
        ) {
            // A successful reply with a null body and an error reply whose body cannot be parsed
            // both fall through to the fallback with status 200 and "Empty response！".
            val body = if (response.isSuccessful) {
                response.body()
            } else {
                var errorResponse: DataResponseKt<T>? = null
                try {
                    response.errorBody()?.let {
                        val source = it.source()
                        // This buffers the whole error body, and reading from a clone leaves the
                        // original buffer unconsumed.
                        source.request(Long.MAX_VALUE)
                        val buffer = source.buffer()
                        // UTF-8 is the default, replaced by the charset declared in the
                        // Content-Type header when there is one.
                        var charset: Charset? = Charset.forName("UTF-8")
                        val contentType = it.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        Gson().fromJson(buffer.clone().readString(charset!!).trim { c -> c <= ' ' }, DataResponse::class.java)?.isNotNull<DataResponse<*>> { dataResponse ->
                            errorResponse = DataResponseKt(
                                status = dataResponse.status,
                                message = dataResponse.message
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // an unreadable error body leaves errorResponse empty
                }
                errorResponse.also {
                    if (it != null) {
                        val jwt = LoginManager.jwt
                        // The event fires only when a jwt is stored, so a 401 on a request made
                        // without login raises no event.
                        if (it.status == 401 && !TextUtils.isEmpty(jwt)) {
                            EventBus.getDefault().post(EventBeanKt("TOKEN_INVALID"))
                        }
                    }
                }
            }?:DataResponseKt<T>(status = 200, message = "Empty response！")
            // Closing right after the send completes the collector once the single value is
            // delivered.
            trySendBlocking(body).onFailure { throwable ->
                close(throwable)
            }.onSuccess {
                close()
            }
        }

        override fun onFailure(call: Call<DataResponseKt<T>>, t: Throwable) {
            close(t)
        }
    }
    enqueue(callback)
    // If the collector stops first, the pending HTTP call is cancelled.
    awaitClose {
        call.cancel()
    }
}

/**
 * Bad input or a bad pattern gives null; the pattern with a literal 'Z' is parsed as UTC, and
 * every other pattern uses the default time zone.
 */
fun String.toDate(pattern: String) = runCatching {
    SimpleDateFormat(pattern).apply {
        if("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" == pattern) {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }.parse(this)
}.getOrNull()

@JvmName("toDateOf")
fun toDate(str: String?, pattern: String) = str?.toDate(pattern)

fun Date.toDateString(pattern: String) = runCatching {
    SimpleDateFormat(pattern).format(this)
}.getOrNull()

fun Date.daysBetween(date: Date): Long {
    // Whole days, truncated toward zero and made positive, so 36 hours gives 1 in either order.
    return Math.abs((date.time - time) / (1000 * 3600 * 24))
}

/**
 * 此时间与endTime的天、时分秒差
 */
fun Date.dayHmsBefore(endTime: Long): String {
    //得到两个日期相差的秒数
    var time: Long = (endTime - this.time) / 1000
    // Example: a gap of 90061000 ms is 90061 s, which gives second 1, minute 1, hour 1 and day 1,
    // so the result is "1天01:01:01"; the day prefix is dropped when the day count is 0.
    val second: Long = time % 60
    time /= 60
    val minute: Long = time % 60
    time /= 60
    val hour: Long = time % 24
    time /= 24
    val day: Long = time
    //再转换一下 分时秒格式化
    return "${if (day > 0) "${day}天" else ""}${if (hour < 10) "0${hour}" else "${hour}"}:${if (minute < 10) "0${minute}" else "${minute}"}:${if (second < 10) "0${second}" else "${second}"}"
}

/**
 * The Boolean result allows `list.isNotEmpty { ... } orNot { ... }` as an if/else.
 */
fun <T>List<T>?.isNotEmpty(block: (List<T>) -> Unit): Boolean {
    this?.let {
        if (it.isNotEmpty()) {
            block(it)
            return true
        }
    }
    return false
}

fun String?.isNotEmpty(block: (String) -> Unit): Boolean {
    this?.let {
        if (it.isNotEmpty()) {
            block(it)
            return true
        }
    }
    return false
}

fun <T>T?.isNotNull(block: (T) -> Unit): Boolean {
    this?.let {
        block(it)
        return true
    }
    return false
}

@JvmName("isNotEmptyList")
fun <T> isNotEmpty(list: List<T>?, block: (List<T>) -> Unit) = list.isNotEmpty(block)

@JvmName("isNotEmptyString")
fun isNotEmpty(str: String?, block: (String) -> Unit) = str.isNotEmpty(block)

@JvmName("isNotNullValue")
fun <T> isNotNull(value: T?, block: (T) -> Unit) = value.isNotNull(block)

@JvmName("orNotValue")
fun orNot(done: Boolean, block: () -> Unit) = done.orNot(block)

infix fun Boolean.ifTrue(block: () -> Unit): Boolean {
    if(this) block()
    // Returning the receiver lets ifTrue and orNot chain on the same condition.
    return this
}

infix fun Boolean.orNot(block: () -> Unit): Boolean {
    if(!this) block()
    return this
}

/**
 * Left-pads with zeros to len characters, so 7.zeroFormat(3) gives "007", and a number already len
 * or more digits long is returned unchanged.
 */
fun Int.zeroFormat(len: Int): String {
    var result = this.toString()
    val fixNumCount = len - result.length
    if (fixNumCount > 0) {
        for (i in 0 until fixNumCount) {
            result = "0$result"
        }
    }
    return result
}
