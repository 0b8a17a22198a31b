/*
 * Builds one shared Retrofit instance and turns calls that return the DataResponse envelope into
 * callbacks. getInstence creates the client once, and service makes API interfaces from it.
 * enqueue turns every result, including HTTP errors and network failures, into a DataResponse
 * through bodyOf. request and requestWithPageInfo build on enqueue, passing on only successful
 * data and logging the rest. download handles raw bodies apart from the envelope.
 */
package com.welrinor.shenlun.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.welrinor.shenlun.utils.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Java client: one Retrofit over Gson, with the token header and the token check, whose
 * callbacks arrive on the main thread.
 */
public class RetrofitHelper {

    /** The backend; the system property "shenlun.api" points the app at another server. */
    public static final String BASE_URL = System.getProperty("shenlun.api", "https://api.example");
    /**
     * In seconds, used alike for the connect, read and write timeouts.
     */
    private static final int CONNECT_TIMEOUT = 20;
    private static RetrofitHelper sInstance;
    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        // OkHttp runs application interceptors in the order they were added: HttpInterceptor sees
        // each request before TokenInterceptor, and each response after it.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in a slash, so an overriding
        // property that carries a path must end in one.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * synchronized lets only one thread create the instance when several call it first at once.
     */
    public static synchronized RetrofitHelper getInstence() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public <S> S service(Class<S> service) {
        // Each call creates a new proxy; nothing here caches it.
        return mRetrofit.create(service);
    }

    /**
     * Hands every outcome to the callback: a failed call or an error status arrives as a response
     * whose isSuccess() is false and whose message says why.
     */
    public static <T> void enqueue(Call<DataResponse<T>> call, HttpCallback<DataResponse<T>> callback) {
        call.enqueue(new Callback<DataResponse<T>>() {
            @Override
            public void onResponse(Call<DataResponse<T>> call, Response<DataResponse<T>> response) {
                callback.onRespond(bodyOf(response));
            }

            @Override
            public void onFailure(Call<DataResponse<T>> call, Throwable t) {
                // A network failure gets status -1 and the throwable's message, which may be null.
                callback.onRespond(new DataResponse<>(-1, t.getMessage()));
            }
        });
    }

    /**
     * Hands only a successful payload to the callback; failures are logged.
     */
    public static <T> void request(Call<DataResponse<T>> call, OnRequestFinish<T> callback) {
        enqueue(call, response -> {
            // getData may still be null on success; the callback receives it as it is.
            if (response.isSuccess()) {
                callback.onSuccess(response.getData());
            } else {
                // On failure the callback is never called, so a caller waiting on it sees nothing.
                Logger.e("TAGTAG_HTTP", response.getMessage());
            }
        });
    }

    public static <T> void requestWithPageInfo(Call<DataResponse<T>> call, HttpCallbackWithPageInfo<T> callback) {
        enqueue(call, response -> {
            if (response.isSuccess()) {
                callback.onRespond(response.getData(), response.getPageInfo());
            } else {
                Logger.e("TAGTAG_HTTP", response.getMessage());
            }
        });
    }

    /**
     * Hands the raw body of a successful download to the callback.
     */
    public static void download(Call<ResponseBody> call, HttpDownloadCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx code or an empty body is only logged; the callback is not called.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onRespond(response.body());
                } else {
                    Logger.e("TAGTAG_HTTP", "download failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.e("TAGTAG_HTTP", "download failed: " + t.getMessage());
            }
        });
    }

    private static <T> DataResponse<T> bodyOf(Response<DataResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        }
        // try-with-resources closes the error body; string() reads it once.
        try (ResponseBody error = response.errorBody()) {
            if (error != null) {
                DataResponse<T> parsed = new Gson().fromJson(error.string(), DataResponse.class);
                if (parsed != null) {
                    return parsed;
                }
            }
        } catch (Exception ignored) {
            // an unreadable error body falls through to the HTTP status line
        }
        // The last resort is the HTTP code and reason phrase, e.g. 404 with its status text; isOK
        // stays false.
        return new DataResponse<>(response.code(), response.message());
    }

    public interface OnRequestFinish<T> {
        void onSuccess(T data);
    }
}
