/*
 * Declares the reads and writes on the HistorySearch table that back the remembered search
 * keywords.
 */
package com.welrinor.shenlun.model.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welrinor.shenlun.model.db.entity.HistorySearch;

import java.util.List;

/**
 * Search history. The implementation is the checked-in HistorySearchDao_Impl.
 */
@Dao
public interface HistorySearchDao {

    /**
     * No conflict strategy is given, so Room's default ABORT applies: inserting an entry whose
     * non-zero id is already stored throws.
     */
    @Insert
    void insert(HistorySearch search);

    /**
     * Inserts every entry of the list in a single call, each with the same id rules as a single
     * insert.
     */
    @Insert
    void insert(List<HistorySearch> list);

    /**
     * Matches the stored row by id; an entry whose id was never stored removes nothing.
     */
    @Delete
    void delete(HistorySearch search);

    /**
     * Overwrites the row with the same id; an entry with an id that is not stored changes nothing.
     */
    @Update
    void update(HistorySearch search);

    /**
     * The stored entry with exactly this content, or null.
     */
    @Query("SELECT * FROM historysearch WHERE content = :content ")
    HistorySearch isExist(String content);

    /**
     * All entries, the most recent search first.
     */
    @Query("SELECT * FROM HISTORYSEARCH ORDER BY searchTime DESC")
    List<HistorySearch> getAll();
}
