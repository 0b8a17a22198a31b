/*
 * Receives the raw OkHttp ResponseBody of a download.
 */
package com.welrinor.shenlun.http;

import okhttp3.ResponseBody;

public interface HttpDownloadCallback {

    void onRespond(ResponseBody body);
}
