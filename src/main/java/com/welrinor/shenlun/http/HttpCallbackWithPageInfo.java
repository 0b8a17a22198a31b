/*
 * Delivers a response value together with its paging information.
 */
package com.welrinor.shenlun.http;

import com.welrinor.shenlun.model.bean.PageInfoBean;

public interface HttpCallbackWithPageInfo<T> {

    void onRespond(T data, PageInfoBean pageinfoBean);
}
