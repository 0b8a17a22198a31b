/*
 * Adds a bearer token to each outgoing OkHttp request and, in debuggable builds, writes a text
 * dump of the request and its response to the log. intercept first rebuilds the request through
 * setHeader, passes it down the chain, then hands both to HTTP_LOG before returning the same
 * response object. HTTP_LOG inspects bodies through buffers and clones so the caller can still
 * read the response body, and uses isPlaintext to skip binary payloads.
 */
package com.welrinor.shenlun.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.BuildConfig;
import com.welrinor.shenlun.utils.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //设置Header
        Request newRequest = setHeader(chain.request());
        // The logged request is newRequest, so the header dump includes the Authorization header
        // added here, shown masked.
        Response response = chain.proceed(newRequest);
        Logger.i("TAGTAG_HTTP",HTTP_LOG(newRequest,response));
        return response;
    }

    /*
     * 设置header
     * */
    private Request setHeader(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        // The token is read from MMKV on every call, so a token saved or cleared elsewhere applies
        // to the next request; a null or empty value leaves the request without an Authorization
        // header.
        String token = MMKV.defaultMMKV().decodeString("jwt");
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }
        return requestBuilder.build();
    }

    /**
     * 网络请求日志输出.
     */
    public static String HTTP_LOG(Request request, Response response) {
        // Release builds return an empty string without touching either body, but intercept still
        // passes that empty string to Logger.i.
        if (!BuildConfig.DEBUGGABLE) {
            return "";
        }

        Charset UTF8 = Charset.forName("UTF-8");

        StringBuilder logBuild = new StringBuilder();
        // request
        if (request != null) {
            logBuild.append("HTTP");
            logBuild.append("\n");
            logBuild.append("                    ");
            logBuild.append("[Request]");
            logBuild.append("  ");
            logBuild.append(request.method());
            logBuild.append(" ");
            logBuild.append(request.url());

            Headers headers = request.headers();
            if (headers != null && headers.size() > 0) {
                // names() yields each header name once and get() returns only the last value for
                // that name, so a repeated header shows a single value.
                Set<String> names = headers.names();
                for (String name : names) {
                    String value = headers.get(name);
                    // 不输出鉴权令牌
                    if ("Authorization".equalsIgnoreCase(name)) {
                        value = "***";
                    }

                    logBuild.append("\n");
                    logBuild.append("                    ");
                    logBuild.append("           ");
                    logBuild.append(name);
                    logBuild.append(" ");
                    logBuild.append(value);
                }
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                try {
                    // The body is written into a fresh buffer so its bytes can be inspected and
                    // decoded here.
                    Buffer requestBuffer = new Buffer();
                    requestBody.writeTo(requestBuffer);

                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // charset(UTF8) falls back to UTF-8 when the content type names no
                        // charset, e.g. a bare application/json gives UTF-8.
                        charset = contentType.charset(UTF8);
                    }

                    // Binary bodies are left out; only bodies whose leading characters pass
                    // isPlaintext are appended.
                    if (isPlaintext(requestBuffer)) {
                        logBuild.append("\n");
                        logBuild.append("                    ");
                        logBuild.append("           ");
                        String json = requestBuffer.readString(charset);
                        logBuild.append(json.trim());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (response != null) {
            logBuild.append("\n");
            logBuild.append("                    ");
            logBuild.append("[Response]");
            logBuild.append(" ");
            logBuild.append(response.code());
            logBuild.append(" ");
            logBuild.append(response.request().url());
            logBuild.append(" ");

            String message = "";
            if (!StringUtils.isEmpty(response.message())) {
                message = response.message();
            }
            logBuild.append(message);

            Headers headers = response.headers();
            if (headers != null && headers.size() > 0) {
                Set<String> names = headers.names();
                for (String name : names) {
                    String value = headers.get(name);

                    logBuild.append("\n");
                    logBuild.append("                    ");
                    logBuild.append("           ");
                    logBuild.append(name);
                    logBuild.append(" ");
                    logBuild.append(value);
                }

            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    long bodyLength = responseBody.contentLength();

                    BufferedSource source = responseBody.source();
                    // request(Long.MAX_VALUE) pulls the whole body into the source's buffer
                    // without consuming it, so the caller can still read the full body afterwards;
                    // everything below reads clones or a new buffer.
                    source.request(Long.MAX_VALUE);
                    Buffer responseBuffer = source.buffer();

                    // headers here are the response headers from above; for gzip, a clone of the
                    // raw bytes is inflated into a new buffer, leaving the buffered original for
                    // the caller.
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzippedResponseBody = null;
                        try {
                            gzippedResponseBody = new GzipSource(responseBuffer.clone());
                            responseBuffer = new Buffer();
                            responseBuffer.writeAll(gzippedResponseBody);
                        } finally {
                            if (gzippedResponseBody != null) {
                                gzippedResponseBody.close();
                            }
                        }
                    }

                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    // contentLength is 0 for an explicitly empty body and -1 when unknown, so
                    // bodies of unknown length are still logged.
                    if (bodyLength != 0) {
                        if (isPlaintext(responseBuffer)) {
                            // 可读
                            logBuild.append("\n");
                            logBuild.append("                    ");
                            logBuild.append("           ");
                            // Reading a clone keeps responseBuffer intact; without gzip it is the
                            // source's own buffer, which the caller still reads.
                            String json = responseBuffer.clone().readString(charset);
                            logBuild.append(json.trim());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return logBuild.toString();
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points; any ISO control
     * character other than whitespace marks the data as binary. For example, a body starting with
     * byte 0x00 returns false, while one starting with a brace and a newline passes because
     * newline counts as whitespace.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
