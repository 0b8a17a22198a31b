/*
 * Declares the reads and writes on the DownloadEntity table: store or replace a finished download,
 * remove it, fetch one by its key, or list those with a given kind and list label. Every method
 * runs synchronously on the calling thread.
 */
package com.welrinor.shenlun.model.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.util.List;

/**
 * Finished downloads. The implementation is DownloadDao_Impl, written in the shape Room
 * generates.
 */
@Dao
public interface DownloadDao {

    /**
     * Downloading the same uuid again replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity entity);

    /**
     * Deletes by primary key only: the row whose uuid equals the entity's uuid is removed,
     * whatever the entity's other fields hold.
     */
    @Delete
    void delete(DownloadEntity entity);

    /**
     * The row stored under uuid, or null.
     */
    @Query("SELECT * FROM DownloadEntity WHERE uuid = :uuid")
    DownloadEntity queryByUuid(String uuid);

    /**
     * The rows of one kind and list label, for the writing download screens. Rows carry no module,
     * so this answers the same as queryInterviewByType.
     */
    @Query("SELECT * FROM DownloadEntity WHERE fileType = :fileType AND type = :type")
    List<DownloadEntity> queryWritingByType(String fileType, String type);

    /**
     * The rows of one kind and list label, for the interview download screens.
     */
    @Query("SELECT * FROM DownloadEntity WHERE fileType = :fileType AND type = :type")
    List<DownloadEntity> queryInterviewByType(String fileType, String type);
}
