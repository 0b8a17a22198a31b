/*
 * Maps one row of the HistorySearch table: an auto-numbered id, the keyword text and the time it
 * was last searched.
 */
package com.welrinor.shenlun.model.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One remembered search keyword. An id of 0 means not stored yet: the database picks the id on
 * insert.
 */
@Entity
public class HistorySearch {

    /**
     * Private with a getter and setter, the pair used to read and write it; update and delete find
     * the stored row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Public, like searchTime, so it can be read or set directly; the schema lets it be null.
     */
    public String content;

    /**
     * When the keyword was last searched, in epoch milliseconds.
     */
    public long searchTime;

    public HistorySearch() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
