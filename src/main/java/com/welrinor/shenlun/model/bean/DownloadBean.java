/*
 * Describes one file for the download list: an id, a title, its kind, its list label and the
 * remote URL, plus the file name and local path set once the download ends. The subclasses only
 * fix the constructor order; all state lives here.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A file to download. fileType is the kind ("video", "doc", "audio"), type the label of the list
 * it is filed under. The Downloader fills fileName and localPath when the file is done; the
 * other fields are kept as the subclass constructors give them.
 */
public abstract class DownloadBean {

    private String uuid;
    private String title;
    private String fileType;
    private String type;
    private String remoteUrl;
    private String fileName;
    private String localPath;

    /**
     * protected, so only subclasses can build one. They must pass fileType before type, as
     * AudioDownloadBean does and as DocDownloadBean reorders its own arguments to do.
     */
    protected DownloadBean(String uuid, String title, String fileType, String type, String remoteUrl) {
        this.uuid = uuid;
        this.title = title;
        this.fileType = fileType;
        this.type = type;
        this.remoteUrl = remoteUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getFileType() {
        return fileType;
    }

    public String getType() {
        return type;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Null until setFileName is called; the same holds for getLocalPath until setLocalPath is
     * called.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
