/*
 * Carries the outcome of one interaction call to the screens that listen for it; the constructor
 * sets all three public fields.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Result of an interaction call as the screens observe it: type ("like", "view", "share_wx" ...),
 * bizType of the target, and whether the interaction was cancelled.
 */
public class InteractionsEventBean {

    public String type;
    public String bizType;
    public boolean cancel;

    public InteractionsEventBean(String type, String bizType, boolean cancel) {
        this.type = type;
        this.bizType = bizType;
        this.cancel = cancel;
    }
}
