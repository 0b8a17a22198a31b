/*
 * Callback with no arguments, used to signal that something happened.
 */
package com.welrinor.shenlun.util;

public interface SimpleCallback {
    void onCallBack();
}
