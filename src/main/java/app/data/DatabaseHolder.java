/*
 * Builds its adapters and statements once in the constructor and runs both notes queries through
 * NoteQueryTask. It passes itself to the task so the task can reach the database, then casts the
 * task's call() result to a note list.
 */
package app.data;

import androidx.room.RoomSQLiteQuery;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import dao.EntityAdapter;
import dao.InsertionAdapter;

import java.util.List;

/** DAO of the notes table, built once by NotesDatabase_Impl.notesDao(). */
public final class DatabaseHolder {
    public final NotesDatabase_Impl database;
    public final InsertionAdapter insertionAdapter;
    public final EntityAdapter updateAdapter;
    public final NoteSqlQuery deleteByIdStatement;
    public final NoteSqlQuery moveFolderStatement;

    public DatabaseHolder(NotesDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database, 2);
        this.updateAdapter = new EntityAdapter(database, 3);
        this.deleteByIdStatement = new NoteSqlQuery(database, 2);
        this.moveFolderStatement = new NoteSqlQuery(database, 3);
    }

    /** Runs "SELECT * FROM notes WHERE folderId = ?" (bound by the caller). */
    public final List<NoteEntity> queryByFolder(RoomSQLiteQuery query) {
        // Calls call() directly instead of submitting the task, so the query runs on the caller's
        // thread; the caller must bind the folder argument first.
        return (List<NoteEntity>) new NoteQueryTask(this, query, 0).call();
    }

    /** Runs "SELECT * FROM notes WHERE completedate = ?" (bound by the caller). */
    public final List<NoteEntity> queryByDate(RoomSQLiteQuery query) {
        return (List<NoteEntity>) new NoteQueryTask(this, query, 1).call();
    }
}
