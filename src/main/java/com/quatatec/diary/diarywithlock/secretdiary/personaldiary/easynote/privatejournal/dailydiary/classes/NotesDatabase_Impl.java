package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import sqlite.FrameworkOpenHelper;

import app.data.AnalyticsBridge;
import app.data.DatabaseHolder;
import app.data.Dispatcher;
import dao.EntityAdapter;
import app.data.NoteSqlQuery;
import dao.QueryFactory;

import database.DatabaseConfiguration;

import helper.OpenHelperCallback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import invalidation.InvalidationTracker;

import openhelper.SupportSQLiteOpenHelper;

/**
 * Database implementation whose three DAO getters each build their object once and then return
 * that same object.
 */
public final class NotesDatabase_Impl extends NotesDatabase {
    public volatile DatabaseHolder notesDao;
    public volatile AnalyticsBridge foldersDao;
    public volatile Dispatcher notes2Dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Changes are tracked for the tables notes, notes2 and folders.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "notes", "notes2", "folders");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        OpenHelperCallback callback = new OpenHelperCallback(configuration, new migration.MigrationCallback(3, this));
        Context context = (Context) configuration.context;
        // The database file is named Notedatabase.
        return new FrameworkOpenHelper(context, "Notedatabase", callback);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations are declared, so this is always empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO class maps to an empty list, meaning none of them needs a type converter.
        hashMap.put(DatabaseHolder.class, Collections.emptyList());
        hashMap.put(AnalyticsBridge.class, Collections.emptyList());
        hashMap.put(Dispatcher.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final AnalyticsBridge foldersDao() {
        AnalyticsBridge analyticsBridge;
        // Lock-free fast path. The field is volatile, so a fully built DAO is visible without
        // synchronizing.
        if (this.foldersDao != null) {
            return this.foldersDao;
        }
        synchronized (this) {
            // Second check under the lock keeps two threads from both creating a DAO.
            if (this.foldersDao == null) {
                AnalyticsBridge created = new AnalyticsBridge(0);
                created.primary = this;
                created.secondary = new QueryFactory(this, 1);
                new EntityAdapter(this, 2);
                created.messages = new NoteSqlQuery(this, 0);
                created.latch = new NoteSqlQuery(this, 1);
                // Stored only after every field is set, so a fast-path reader never sees a
                // half-built object.
                this.foldersDao = created;
            }
            // Read under the lock so the stored instance is returned, whether or not this thread
            // created it.
            analyticsBridge = this.foldersDao;
        }
        return analyticsBridge;
    }

    @Override
    public final Dispatcher notes2Dao() {
        Dispatcher dispatcher;
        if (this.notes2Dao != null) {
            return this.notes2Dao;
        }
        // Same once-only pattern as foldersDao.
        synchronized (this) {
            if (this.notes2Dao == null) {
                Dispatcher created = new Dispatcher();
                created.executorService = this;
                created.readyAsyncCalls = new QueryFactory(this, 0);
                created.runningAsyncCalls = new EntityAdapter(this, 0);
                created.pendingCalls = new EntityAdapter(this, 1);
                this.notes2Dao = created;
            }
            dispatcher = this.notes2Dao;
        }
        return dispatcher;
    }

    @Override
    public final DatabaseHolder notesDao() {
        DatabaseHolder databaseHolder;
        if (this.notesDao != null) {
            return this.notesDao;
        }
        // Same once-only pattern as foldersDao.
        synchronized (this) {
            if (this.notesDao == null) {
                this.notesDao = new DatabaseHolder(this);
            }
            databaseHolder = this.notesDao;
        }
        return databaseHolder;
    }
}
