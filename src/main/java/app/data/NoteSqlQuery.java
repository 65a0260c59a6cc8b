/*
 * Gives Room's shared-statement base the SQL to compile for deleting a notes2 row by id, clearing
 * notes2, deleting a notes row by id, or moving notes between folders.
 */
package app.data;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class NoteSqlQuery extends SharedSQLiteStatement {
    public final int queryType;

    public NoteSqlQuery(NotesDatabase_Impl database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM notes2 WHERE id = ?";
            case 1:
                return "DELETE FROM notes2";
            case 2:
                return "DELETE FROM notes WHERE id = ?";
            default:
                // Every other type gives this update; bind the new folderId first and the old one
                // second.
                return "UPDATE notes SET folderId = ? WHERE folderId = ?";
        }
    }
}
