/*
 * Tracks one downloadable resource and its progress through a four-value state that starts at
 * NONE; progress and byte counts are public fields updated from outside. Identity rests on uuid
 * alone: equals and hashCode ignore every other field, so two beans with the same uuid match in
 * sets and maps whatever their state or progress.
 */
package com.welrinor.shenlun.bean;

import java.util.Objects;

/*
 * 文件下载实体类
 */
public class ResourceDownloadBean {

    public enum DownloadState {
        NONE, // 准备就绪
        ING,  // 正在下载
        PAUSE, // 暂停下载
        FINISH  // 下载完毕
    }

    // 实体类id
    public String uuid;
    // 资源名称
    public String title;
    // 资源类型 video：视频
    public String type;
    // 资源封面
    public String coverUrl;
    // 资源下载地址
    public String downloadUrl;

    // 下载状态
    public DownloadState state = DownloadState.NONE;

    // 当前下载进度
    public int curProgress;
    // 文件总大小
    public int totalBytes;

    // 当前已下载文件大小
    public int curBytes;

    // 当前是否正在下载
    public boolean isCur;


    public ResourceDownloadBean(String uuid, String title, String downloadUrl, String coverUrl, String type) {
        this.uuid = uuid;
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.coverUrl = coverUrl;
        this.type = type;
    }

    /**
     * An exact, case-sensitive match on the type string; a null type gives false.
     */
    public boolean isVideo() {
        return "video".equals(type);
    }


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

}
