/*
 * Carries the feedback text; content stays null until setContent is called.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Body of a feedback post.
 */
public class FeedbackRequestBean {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
