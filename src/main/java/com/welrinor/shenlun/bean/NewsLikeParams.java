/*
 * Carries the wanted like state and the id of one hotspot news item for liking or unliking it;
 * values are set at construction and can be changed later.
 */
package com.welrinor.shenlun.bean;

public class NewsLikeParams {
    private Boolean isLike;
    private String hotspotNewsId;

    public NewsLikeParams(Boolean isLike, String hotspotNewsId) {
        this.isLike = isLike;
        this.hotspotNewsId = hotspotNewsId;
    }

    public Boolean getLike() {
        return this.isLike;
    }

    public void setLike(Boolean like) {
        this.isLike = like;
    }

    public String getHotspotNewsId() {
        return this.hotspotNewsId;
    }

    public void setHotspotNewsId(String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }
}
