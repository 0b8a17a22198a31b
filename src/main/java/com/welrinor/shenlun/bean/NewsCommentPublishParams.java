/*
 * Carries the news id and text for a new comment, plus an optional replyId when the comment
 * answers another one.
 */
package com.welrinor.shenlun.bean;

public class NewsCommentPublishParams {
    private String hotspotNewsId;
    private String content;
    private String replyId;

    /**
     * Two-argument form for a top-level comment; replyId stays null.
     */
    public NewsCommentPublishParams(String hotspotNewsId, String content) {
        this.hotspotNewsId = hotspotNewsId;
        this.content = content;
    }

    /**
     * Use this form when replying; replyId is stored as given, with no check that it is non-null
     * or non-empty.
     */
    public NewsCommentPublishParams(String hotspotNewsId, String content, String replyId) {
        this.hotspotNewsId = hotspotNewsId;
        this.content = content;
        this.replyId = replyId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHotspotNewsId() {
        return this.hotspotNewsId;
    }

    public void setHotspotNewsId(String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
