/*
 * Adds nothing to DownloadBean: the constructor forwards all five values, in the same order, to
 * the parent.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A video to download.
 */
public class VideoDownloadBean extends DownloadBean {

    public VideoDownloadBean(String uuid, String title, String fileType, String type, String url) {
        super(uuid, title, fileType, type, url);
    }
}
