/*
 * Holds the extra fields of a post-reply push message: a reason plus thread, post and reply
 * identifiers, each a string with its own getter and setter. Implementing Serializable lets an
 * instance be passed as a serialized value.
 */
package com.welrinor.shenlun.jpush.extras;

import java.io.Serializable;

public class PostReplyExtra implements Serializable {
    private String reason;
    private String threadId;
    private String postId;
    private String postReplyId;

    /**
     * Each getter turns an unset or null field into an empty string, so callers can compare or
     * display it without a null check. Setters store null as given.
     */
    public String getReason() {
        return reason == null ? "" : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getThreadId() {
        return threadId == null ? "" : threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getPostId() {
        return postId == null ? "" : postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostReplyId() {
        return postReplyId == null ? "" : postReplyId;
    }

    public void setPostReplyId(String postReplyId) {
        this.postReplyId = postReplyId;
    }
}
