/*
 * Maps one row of the DownloadEntity table: the seven private string fields are the stored
 * columns, keyed by uuid, while action lives only in memory. Rows are filled through setData;
 * every column has a getter but none has its own setter.
 */
package com.welrinor.shenlun.model.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A finished download. uuid is the key the screens look a file up by (a media id, a paper id or
 * a url); fileType is the kind ("video", "doc", "audio") and type the label of the list it is
 * filed under. localPath is where the file was written; the row outlives the file, so callers
 * check the file before using it.
 */
@Entity
public class DownloadEntity {

    /**
     * Starts as "" rather than null, so a new entity already meets the NOT NULL key; two entities
     * both left at "" share one key, and the second insert replaces the first.
     */
    @NonNull
    @PrimaryKey
    private String uuid = "";
    private String title;
    private String fileType;
    private String type;
    private String localPath;
    private String fileName;
    private String createTime;

    /**
     * Play state of the row in the audio download list (1 play, 2 stop, any other value leaves the
     * player alone); never stored.
     */
    @Ignore
    private int action;

    /**
     * Rows read back from the database start from this constructor and are then filled by setData.
     */
    public DownloadEntity() {
    }

    /**
     * Sets every stored column at once. A null uuid is kept as "", since the key cannot be null.
     */
    public void setData(String uuid, String title, String fileType, String type, String localPath, String fileName, String createTime) {
        // Example: setData(null, "a", ...) stores uuid "" and the other six values exactly as
        // given, nulls included.
        this.uuid = uuid == null ? "" : uuid;
        this.title = title;
        this.fileType = fileType;
        this.type = type;
        this.localPath = localPath;
        this.fileName = fileName;
        this.createTime = createTime;
    }

    @NonNull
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

    public String getLocalPath() {
        return localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
