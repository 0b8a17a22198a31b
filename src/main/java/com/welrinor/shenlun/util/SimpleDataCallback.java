/*
 * Callback that hands one value of type T to its receiver.
 */
package com.welrinor.shenlun.util;

public interface SimpleDataCallback<T> {
    void onCallBack(T t);
}
