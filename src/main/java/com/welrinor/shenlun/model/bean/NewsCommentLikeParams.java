/*
 * Pairs a boxed like flag with the id of a news comment. Both are set by the constructor, can be
 * changed through setters, and are never checked, so either may be null.
 */
package com.welrinor.shenlun.model.bean;

public class NewsCommentLikeParams {
    private Boolean isLike;

    private String hotspotNewsCommentId;

    public NewsCommentLikeParams (Boolean isLike, String hotspotNewsCommentId) {
        this.isLike = isLike;
        this.hotspotNewsCommentId = hotspotNewsCommentId;
    }

    /**
     * Returns the boxed flag unchanged. Unlike NewsCommentBean.getIsLike, it does not map null to
     * false.
     */
    public Boolean getLike () {
        return isLike;
    }

    public void setLike (Boolean like) {
        isLike = like;
    }

    public String getHotspotNewsCommentId () {
        return hotspotNewsCommentId;
    }

    public void setHotspotNewsCommentId (String hotspotNewsCommentId) {
        this.hotspotNewsCommentId = hotspotNewsCommentId;
    }
}
