/*
 * Gives the whole process one lazily built database over shenlun.db, with the DownloadEntity and
 * HistorySearch tables. The first getInstance call builds it and later calls return the same
 * object. Callers reach the tables only through the two DAO getters.
 */
package com.welrinor.shenlun.model.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.model.db.dao.DownloadDao;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.model.db.entity.HistorySearch;

/**
 * The app's one local database: finished downloads and search history. Every caller queries it
 * synchronously, so main-thread queries are allowed. The implementation is AppDataBase_Impl,
 * written in the shape Room generates.
 */
@Database(entities = {DownloadEntity.class, HistorySearch.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "shenlun.db";

    // volatile so a thread that skips the lock in getInstance sees a fully built instance, not a
    // partly published one.
    private static volatile AppDataBase sInstance;

    /**
     * Opens the database on first use. Needs App.onCreate to have run.
     */
    public static AppDataBase getInstance() {
        if (sInstance == null) {
            synchronized (AppDataBase.class) {
                // Second check inside the lock: two threads that both saw null on the first check
                // would otherwise each build a database.
                if (sInstance == null) {
                    // The application context is used so the singleton holds on to no activity. No
                    // migration or destructive fallback is registered, so raising the version
                    // without adding one makes opening fail.
                    sInstance = Room.databaseBuilder(App.getInstance().getApplicationContext(), AppDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract DownloadDao getDownloadDao();

    public abstract HistorySearchDao getHistorySearchDao();
}
