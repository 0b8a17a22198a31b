/*
 * Inspects each response body for a JSON status field equal to 401 and, when found, asks for the
 * re-login dialog to be shown, then returns the response unchanged. The check reads a cloned copy
 * of the fully buffered body, so downstream code can still consume it.
 */
package com.welrinor.shenlun.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.welrinor.shenlun.util.UIHandler;
import com.welrinor.shenlun.widgets.ReLoginDialog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    Gson gson = new Gson();
    //错误码
    int TOKEN_INVALID = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        //获取响应body
        final ResponseBody responseBody = response.body();
        if (null != responseBody) {
            // 获取responseBody的source
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // MediaType 为http消息体的类型，例如：JSON或者application/x-www-form-urlencoded
            MediaType contentType = responseBody.contentType();
            //设置默认编码格式为UTF-8
            Charset charset = Charsets.UTF_8;
            //如果MediaType不为空，则获取其设置的编码格式为charset
            if (contentType != null) {
                charset = contentType.charset(Charsets.UTF_8);
            }

            //获取responseBody的内容
            String bodyString = buffer.clone().readString(charset);

            // 解析代码
            try{
                if (!TextUtils.isEmpty(bodyString)){
                    // Non-JSON bodies, JSON that does not fit DataResponse and a null parse result
                    // all end in the ignored catch, so such responses pass through with no dialog.
                    DataResponse dataResponse = gson.fromJson(bodyString, DataResponse.class);
                    if (dataResponse.getStatus() == TOKEN_INVALID) {
                        //token失效，弹出重新登录对话框
                        showDialog();
                    }
                }


            }catch (Exception ignored){

            }


        }
        return response;
    }

    private void showDialog() {
        // The dialog call is posted through UIHandler instead of running on the thread executing
        // the interceptor; any exception while showing it is only printed.
        UIHandler.getInstance().post(() -> {
            try {
                ReLoginDialog.getInstance().showDialog(ActivityUtils.getTopActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
