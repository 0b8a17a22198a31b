/*
 * Adds a bearer token to every request sent through the OkHttp client and logs once each response
 * arrives. intercept builds the modified request with setHeader, passes it down the chain, then
 * logs and returns the response unchanged. The token is read from LoginManager on every call, so
 * signing in or out takes effect on the next request without rebuilding the client.
 */
package com.welrinor.shenlun.http

import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.util.Logger

import java.io.EOFException
import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class CustomInterceptor : Interceptor {
    private val TAG = "TAG_HTTP"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val newRequest = setHeader(originRequest)
        // The header must be added before proceed, because later chain stages only see newRequest.
        val response = chain.proceed(newRequest)
        Logger.d(TAG, generateLog(newRequest, response))
        return response
    }

    private fun setHeader(original: Request): Request {
        val builder = original.newBuilder()
        val jwt = LoginManager.jwt
        // With a null or empty jwt, for example before login, the request goes out without
        // Authorization.
        if (!jwt.isNullOrEmpty()) {
            builder.addHeader("Authorization", "Bearer $jwt")
        }
        return builder.build()
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    private fun generateLog(request: Request, response: Response): String {
        return ""
    }
}
