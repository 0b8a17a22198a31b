/*
 * Carries one id string behind accessors and a public list of media id strings.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

public class CommonIdBean {
    private String id;
    public List<String> mediaIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
