/*
 * Abstract download listener that adds a protected task counter for subclasses.
 */
package com.welrinor.shenlun.util;

import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class FilesDownloadListener extends FileDownloadListener {
    protected int mTaskCount;

}
