/*
 * Maps its own argument order onto DownloadBean's: fileType, the last argument here, becomes the
 * third argument of super.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A document to download. Unlike the other beans, the constructor takes the list label before the
 * url and the file kind last.
 */
public class DocDownloadBean extends DownloadBean {

    public DocDownloadBean(String uuid, String title, String type, String url, String fileType) {
        super(uuid, title, fileType, type, url);
    }
}
