/*
 * Room database implementation over the "Notedatabase" file, with the tables notes, notes2 and
 * folders. It gives Room an invalidation tracker, an open helper and empty auto-migration and
 * converter requirements. Each of its three DAO-typed objects is built lazily on first request
 * with double-checked locking on this and cached in a volatile field. clearAllTables deletes every
 * row from all three tables in one transaction.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.data.AnalyticsBridge;
import app.data.DatabaseHolder;
import app.data.CallDispatcher;
import dao.EntityAdapter;
import app.data.NoteSqlQuery;
import dao.InsertionAdapter;

import androidx.room.DatabaseConfiguration;

import androidx.room.RoomOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NotesDatabase_Impl extends NotesDatabase {
    public volatile DatabaseHolder notesDao;
    public volatile AnalyticsBridge draftsDao;
    public volatile CallDispatcher folderDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the names listed are the tables
        // Room watches for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "notes", "notes2", "folders");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same IDENTITY_HASH is passed as both the identity hash and the legacy hash that Room
        // checks against the stored schema when the database opens.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new migration.MigrationCallback(3, this), migration.MigrationCallback.IDENTITY_HASH, migration.MigrationCallback.IDENTITY_HASH);
        Context context = (Context) configuration.context;
        // The file name is fixed here; a different name would open or create a different database
        // file.
        return new FrameworkSQLiteOpenHelper(context, "Notedatabase", callback);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns a new empty list: no auto-migrations are declared.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each of the three DAO-typed classes maps to an empty list, so none of them requires a
        // type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(DatabaseHolder.class, Collections.emptyList());
        hashMap.put(AnalyticsBridge.class, Collections.emptyList());
        hashMap.put(CallDispatcher.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Empties the three tables in one transaction.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls all three deletes back together.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `notes`");
            db.execSQL("DELETE FROM `notes2`");
            db.execSQL("DELETE FROM `folders`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final AnalyticsBridge draftsDao() {
        AnalyticsBridge analyticsBridge;
        // First check without the lock: once the field is set, later calls return it without
        // synchronizing, and volatile makes the fully built object visible to other threads.
        if (this.draftsDao != null) {
            return this.draftsDao;
        }
        synchronized (this) {
            // Second check inside the lock, so two threads that both saw null cannot build two
            // instances.
            if (this.draftsDao == null) {
                AnalyticsBridge created = new AnalyticsBridge(0);
                created.primary = this;
                created.secondary = new InsertionAdapter(this, 1);
                new EntityAdapter(this, 2);
                created.messages = new NoteSqlQuery(this, 0);
                created.latch = new NoteSqlQuery(this, 1);
                // Published only after all of its fields are set, so the unlocked fast path never
                // sees a half-built object.
                this.draftsDao = created;
            }
            analyticsBridge = this.draftsDao;
        }
        return analyticsBridge;
    }

    @Override
    public final CallDispatcher folderDao() {
        CallDispatcher dispatcher;
        if (this.folderDao != null) {
            return this.folderDao;
        }
        // Same once-only pattern as draftsDao.
        synchronized (this) {
            if (this.folderDao == null) {
                // All four fields are filled before the object is assigned to folderDao, for the
                // same reason as in draftsDao.
                CallDispatcher created = new CallDispatcher();
                created.executorService = this;
                created.readyAsyncCalls = new InsertionAdapter(this, 0);
                created.runningAsyncCalls = new EntityAdapter(this, 0);
                created.pendingCalls = new EntityAdapter(this, 1);
                this.folderDao = created;
            }
            dispatcher = this.folderDao;
        }
        return dispatcher;
    }

    @Override
    public final DatabaseHolder notesDao() {
        DatabaseHolder databaseHolder;
        if (this.notesDao != null) {
            return this.notesDao;
        }
        // Same once-only pattern as draftsDao.
        synchronized (this) {
            if (this.notesDao == null) {
                // DatabaseHolder is built from this database alone.
                this.notesDao = new DatabaseHolder(this);
            }
            databaseHolder = this.notesDao;
        }
        return databaseHolder;
    }
}
