package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.AnalyticsBridge;
import app.data.CallDispatcher;
import app.data.DatabaseHolder;

/**
 * The diary's Room database (file "Notedatabase", version 3); NotesDatabase_Impl is its
 * implementation. The accessor names do not follow the tables: notesDao serves notes, foldersDao
 * serves notes2 (drafts) and notes2Dao serves folders.
 */
public abstract class NotesDatabase extends RoomDatabase {
    public static volatile NotesDatabase instance;
    public static final Object lock = new Object();

    public abstract DatabaseHolder notesDao();

    public abstract AnalyticsBridge foldersDao();

    public abstract CallDispatcher notes2Dao();

    /** What the open-helper delegate does when the file opens: RoomDatabase's protected state. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
