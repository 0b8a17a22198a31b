/*
 * Holds one hotspot news article as read from the server: its text, media, like state and counts,
 * update time and the two HTML blocks. All fields are read-only through getters.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * One hotspot news article. memory and mindmap are HTML blocks shown under the article; like is
 * whether the reader liked it.
 */
public class HotNewsBean {

    private String id;
    private String title;
    private String content;
    private List<QsMediaBean> media;
    /**
     * Boxed, so an absent value stays null; getLike turns that null into false.
     */
    private Boolean like;
    private int likeCount;
    private int openCount;
    private String updateTime;
    private String memory;
    private String mindmap;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<QsMediaBean> getMedia() {
        return media;
    }

    /**
     * A missing value reads as not liked.
     */
    public Boolean getLike() {
        // The boolean result is boxed on return, so callers never get null: null or false gives
        // false, and true gives true.
        return like != null && like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getOpenCount() {
        return openCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMemory() {
        return memory;
    }

    public String getMindmap() {
        return mindmap;
    }
}
