/*
 * Base ViewModel that gives every subclass a service proxy, mService, obtained from the shared
 * RetrofitHelper when the ViewModel is constructed.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.ViewModel;

import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;

public class BaseVm extends ViewModel {
    protected ApiService mService;

    public BaseVm() {
        mService = RetrofitHelper.getInstence().service(ApiService.class);
    }
}
