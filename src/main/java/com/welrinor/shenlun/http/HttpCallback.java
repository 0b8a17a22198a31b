/*
 * Delivers a response value of type T through one callback.
 */
package com.welrinor.shenlun.http;

public interface HttpCallback<T> {

    void onRespond(T data);
}
