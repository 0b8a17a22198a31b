/*
 * Describes one downloadable resource, with its progress counters and a DownloadState that starts
 * as NONE.
 */
package com.welrinor.shenlun.model.bean;

import java.util.Objects;

public class ResourceDownloadBean {

    public DownloadState state = DownloadState.NONE;
    public String uuid;
    public String title;
    public String downloadUrl;
    public String coverUrl;
    public String type;
    public int curProgress;
    public int totalBytes;
    public int curBytes;
    public boolean isCur;

    public ResourceDownloadBean(String uuid, String title, String downloadUrl, String coverUrl, String type) {
        this.uuid = uuid;
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.coverUrl = coverUrl;
        this.type = type;
    }

    /**
     * True only when type is exactly "video"; a null type gives false.
     */
    public boolean isVideo(){
        return "video".equals(type);
    }

    /**
     * Equality depends on uuid alone, so two beans with the same uuid are equal even when their
     * state or progress differ. hashCode uses the same field so the two stay consistent when beans
     * are kept in sets or as map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceDownloadBean that = (ResourceDownloadBean) o;
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {

        return Objects.hash(uuid);
    }

    public enum DownloadState {
        //未下载
        NONE,
        //正在下载
        ING,
        //下载暂停
        PAUSE,
        //已经下载
        FINISH
    }
}
