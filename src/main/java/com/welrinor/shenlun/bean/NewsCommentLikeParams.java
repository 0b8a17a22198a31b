/*
 * Carries the two values for setting or clearing a like on one news comment: the wanted like state
 * and the comment's id, both set at construction and changeable through setters.
 */
package com.welrinor.shenlun.bean;

public class NewsCommentLikeParams {
    private Boolean isLike;
    private String hotspotNewsCommentId;

    public NewsCommentLikeParams(Boolean isLike, String hotspotNewsCommentId) {
        this.isLike = isLike;
        this.hotspotNewsCommentId = hotspotNewsCommentId;
    }

    public Boolean getLike() {
        return this.isLike;
    }

    public void setLike(Boolean like) {
        this.isLike = like;
    }

    public String getHotspotNewsCommentId() {
        return this.hotspotNewsCommentId;
    }

    public void setHotspotNewsCommentId(String hotspotNewsCommentId) {
        this.hotspotNewsCommentId = hotspotNewsCommentId;
    }
}
