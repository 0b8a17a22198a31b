/*
 * Holds the news id and text for a comment, plus an optional replyId. The two-argument constructor
 * leaves replyId null, while the three-argument one stores whatever replyId it is given.
 */
package com.welrinor.shenlun.model.bean;

public class NewsCommentPublishParams {
    private String hotspotNewsId;
    private String content;
    private String replyId;

    public NewsCommentPublishParams (String hotspotNewsId, String content) {
        this.hotspotNewsId = hotspotNewsId;
        this.content = content;
    }

    /**
     * Same as the two-argument form, but also stores replyId as given, including null. Nothing
     * here checks that content or either id is non-empty.
     */
    public NewsCommentPublishParams (String hotspotNewsId, String content, String replyId) {
        this.hotspotNewsId = hotspotNewsId;
        this.content = content;
        this.replyId = replyId;
    }

    public String getContent () {
        return content;
    }

    public void setContent (String content) {
        this.content = content;
    }

    public String getHotspotNewsId () {
        return hotspotNewsId;
    }

    public void setHotspotNewsId (String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }

    public String getReplyId () {
        return replyId;
    }

    public void setReplyId (String replyId) {
        this.replyId = replyId;
    }
}
