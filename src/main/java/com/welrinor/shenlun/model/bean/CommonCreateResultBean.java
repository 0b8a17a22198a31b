/*
 * Carries the id returned by a create call; getId() is its only accessor.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Answer of a create call: the id of the new record.
 */
public class CommonCreateResultBean {

    private String id;

    public String getId() {
        return id;
    }
}
