/*
 * Holds one past exam paper as read from the server: id, year, region name, paper type name and
 * media, all read-only through getters.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * A past exam paper; media holds its downloadable document.
 */
public class PaperBean {

    private String id;
    private String year;
    private String regionName;
    private String paperTypeName;
    /**
     * Uses the same media type as questions, so each item's extraJSON may be null.
     */
    private List<QsMediaBean> media;

    public String getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public List<QsMediaBean> getMedia() {
        return media;
    }
}
