/*
 * Holds a video lesson's id and its media list, both read-only; the class itself never fills or
 * checks the list.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * A video lesson of the question lists; the first media entry is the video.
 */
public class QsVideoBean {

    private String id;
    private List<QsMediaBean> media;

    public String getId() {
        return id;
    }

    public List<QsMediaBean> getMedia() {
        return media;
    }
}
