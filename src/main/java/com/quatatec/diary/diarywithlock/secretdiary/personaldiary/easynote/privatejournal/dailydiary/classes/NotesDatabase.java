/*
 * Gives callers the three DAOs and a static instance slot with its lock object, plus a hook that
 * wires an opened SQLite database into RoomDatabase.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.AnalyticsBridge;
import app.data.CallDispatcher;
import app.data.DatabaseHolder;

/**
 * The diary's Room database (file "Notedatabase", version 3); NotesDatabase_Impl is its
 * implementation. notesDao serves notes, draftsDao serves notes2 (drafts) and folderDao serves
 * folders.
 */
public abstract class NotesDatabase extends RoomDatabase {
    /**
     * Marked volatile, so an instance written by one thread is seen by every other thread; lock is
     * a shared object to synchronize on.
     */
    public static volatile NotesDatabase instance;
    public static final Object lock = new Object();

    public abstract DatabaseHolder notesDao();

    public abstract AnalyticsBridge draftsDao();

    public abstract CallDispatcher folderDao();

    /** What the open-helper delegate does when the file opens: RoomDatabase's protected state. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // The handle is stored first, and then the invalidation tracker is set up on that same
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
