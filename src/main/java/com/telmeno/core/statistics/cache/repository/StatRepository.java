package com.telmeno.core.statistics.cache.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SQLite table of the statistics events waiting for upload.
 * Pending rows have uploadEnable = 0; rows in an unconfirmed upload batch have uploadEnable = 1.
 */
public final class StatRepository extends SQLiteOpenHelper {

    private static final String TABLE = "stat";
    private static final String PENDING = "uploadEnable = 0";
    private static volatile StatRepository instance;

    private StatRepository(Context context) {
        super(context, "core_stat.db", null, 1);
    }

    public static StatRepository getInstance() {
        if (instance == null) {
            synchronized (StatRepository.class) {
                if (instance == null) {
                    instance = new StatRepository(AdCoreContext.getApplication());
                }
            }
        }
        return instance;
    }

    public static StatRepository getDatabase() {
        return getInstance();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, eventName TEXT,"
                + " content TEXT, statCacheTime INTEGER, uploadEnable INTEGER, uploadSuccess INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Plain SQLite keeps no Room invalidation tracker. */
    public InvalidationTracker getInvalidationTracker() {
        return null;
    }

    public <V> V runInTransaction(Callable<V> body) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            V result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Ends the transaction this thread has open, if any. */
    public void endTransaction() {
        SQLiteDatabase db = getWritableDatabase();
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }

    public void prepare() {
        getWritableDatabase();
    }

    /** Puts the rows of batches that were never confirmed back into the queue. */
    public void flush() {
        ContentValues values = new ContentValues();
        values.put("uploadEnable", 0);
        getWritableDatabase().update(TABLE, values, "uploadEnable = 1", null);
    }

    public void insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("sessionId", stat.sessionId == null ? "" : stat.sessionId);
        values.put("eventName", stat.eventName);
        values.put("content", stat.content);
        values.put("statCacheTime", stat.statCacheTime);
        values.put("uploadEnable", stat.uploadEnable ? 1 : 0);
        values.put("uploadSuccess", stat.uploadSuccess ? 1 : 0);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public int count() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, PENDING);
    }

    public List<Stat> queryStats() {
        List<Stat> stats = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, PENDING, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Stat stat = new Stat();
                stat.sessionId = c.getString(c.getColumnIndexOrThrow("sessionId"));
                stat.eventName = c.getString(c.getColumnIndexOrThrow("eventName"));
                stat.content = c.getString(c.getColumnIndexOrThrow("content"));
                stat.statCacheTime = c.getLong(c.getColumnIndexOrThrow("statCacheTime"));
                stat.uploadEnable = c.getInt(c.getColumnIndexOrThrow("uploadEnable")) != 0;
                stat.uploadSuccess = c.getInt(c.getColumnIndexOrThrow("uploadSuccess")) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    /** Marks the pending rows of these sessions as taken into an upload batch. */
    public void markBySessionIds(List<String> sessionIds) {
        ContentValues values = new ContentValues();
        values.put("uploadEnable", 1);
        SQLiteDatabase db = getWritableDatabase();
        for (String id : new LinkedHashSet<>(sessionIds)) {
            db.update(TABLE, values, PENDING + " AND sessionId = ?", new String[]{id});
        }
    }

    /** Drops the uploaded rows of these sessions. */
    public void deleteStats(List<String> sessionIds) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String id : new LinkedHashSet<>(sessionIds)) {
                db.delete(TABLE, "uploadEnable = 1 AND sessionId = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
