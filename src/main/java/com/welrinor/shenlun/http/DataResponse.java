/*
 * Gson fills these fields from the response JSON. There are no setters, and isSuccess reads the
 * same flag as isOK.
 */
package com.welrinor.shenlun.http;

import com.welrinor.shenlun.model.bean.PageInfoBean;

/**
 * The backend's envelope for the Java client: a request succeeded when isOK is true.
 */
public class DataResponse<T> {

    private int status;
    private boolean isOK;
    private String message;
    private T data;
    private PageInfoBean pageInfo;

    public DataResponse() {
    }

    /**
     * Built for failures the client makes itself: isOK stays false, so isSuccess is false, and
     * data and pageInfo stay null.
     */
    public DataResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOK() {
        return isOK;
    }

    public boolean isSuccess() {
        return isOK;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }
}
