/*
 * Passes its arguments to DownloadBean in the same order, so fileType comes before type.
 */
package com.welrinor.shenlun.model.bean;

/**
 * An audio file to download.
 */
public class AudioDownloadBean extends DownloadBean {

    public AudioDownloadBean(String uuid, String title, String fileType, String type, String url) {
        super(uuid, title, fileType, type, url);
    }
}
