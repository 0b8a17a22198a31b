/*
 * Pairs a boxed like flag with a hotspot news id. Both are set at construction, can be changed
 * through setters, and are never checked, so either may be null.
 */
package com.welrinor.shenlun.model.bean;

public class NewsLikeParams {
    private Boolean isLike;

    private String hotspotNewsId;

    public NewsLikeParams (Boolean isLike, String hotspotNewsId) {
        this.isLike = isLike;
        this.hotspotNewsId = hotspotNewsId;
    }

    public Boolean getLike () {
        return isLike;
    }

    public void setLike (Boolean like) {
        isLike = like;
    }

    public String getHotspotNewsId () {
        return hotspotNewsId;
    }

    public void setHotspotNewsId (String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }
}
