/*
 * Pairs a share target's icon resource id with its label, both set and read through plain
 * accessors.
 */
package com.welrinor.shenlun.model.bean;

/**
 * One target of the share panel: its icon and its label.
 */
public class ShareBean {

    private int resId;
    private String title;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
