/*
 * Room insertion adapter for the folders, drafts and notes tables: createQuery returns the INSERT
 * for the mode, and bind copies the entity's fields into its placeholders in column order. The
 * static bindFolder and bindNote are shared with EntityAdapter's updates, so insert and update
 * bind the same columns at the same indexes. bindText turns null strings into SQL NULL.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.FolderEntity;
import app.data.NoteEntity;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import models.DraftItem;

/**
 * Insertion adapter of one table, picked by mode: 0 folders, 1 notes2 (drafts), 2 notes. An id of
 * 0 is bound as NULL, so SQLite assigns the next id.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final int mode;

    public InsertionAdapter(NotesDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // nullif(?, 0) gives NULL when the bound id is 0. A folder with id 0 gets the next
                // rowid, while one with id 4 is inserted as 4 and, under OR ABORT, fails if 4
                // already exists.
                return "INSERT OR ABORT INTO `folders` (`id`,`name`) VALUES (nullif(?, 0),?)";
            case 1:
                // Drafts have 21 columns: unlike notes, they have no folderId and no imagex.
                return "INSERT OR ABORT INTO `notes2` (`id`,`tittle`,`background`,`mood`,`stiker`,`font`,`fontsize`,`fontposition`,`x`,`y`,`imagewidth`,`imageheight`,`gliterx`,`glitery`,`image`,`gliterimage`,`month`,`day`,`time`,`content`,`completedate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `notes` (`id`,`folderId`,`tittle`,`background`,`mood`,`stiker`,`font`,`fontsize`,`fontposition`,`x`,`y`,`imagewidth`,`imageheight`,`imagex`,`gliterx`,`glitery`,`image`,`gliterimage`,`month`,`day`,`time`,`content`,`completedate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any mode other than 0 and 1 is handled as a note insert.
        switch (this.mode) {
            case 0:
                bindFolder(statement, (FolderEntity) entity);
                return;
            // Drafts are bound inline because their indexes differ from the notes' from index 2
            // on: tittle is 2 here but 3 in bindNote.
            case 1: {
                DraftItem draft = (DraftItem) entity;
                statement.bindLong(1, draft.id);
                bindText(statement, 2, draft.tittle);
                statement.bindLong(3, draft.background);
                statement.bindLong(4, draft.mood);
                statement.bindLong(5, draft.stiker);
                statement.bindLong(6, draft.font);
                statement.bindLong(7, draft.fontsize);
                statement.bindLong(8, draft.fontposition);
                statement.bindLong(9, draft.x);
                statement.bindLong(10, draft.y);
                statement.bindLong(11, draft.imagewidth);
                statement.bindLong(12, draft.imageheight);
                // With no imagex column, gliterx follows imageheight directly.
                statement.bindLong(13, draft.gliterx);
                statement.bindLong(14, draft.glitery);
                bindText(statement, 15, draft.image);
                bindText(statement, 16, draft.gliterimage);
                bindText(statement, 17, draft.month);
                bindText(statement, 18, draft.day);
                bindText(statement, 19, draft.time);
                bindText(statement, 20, draft.content);
                bindText(statement, 21, draft.completedate);
                return;
            }
            default:
                bindNote(statement, (NoteEntity) entity);
        }
    }

    /** Binds the two folder columns to indexes 1 and 2. */
    public static void bindFolder(SupportSQLiteStatement statement, FolderEntity folder) {
        // On insert, a folder id of 0 becomes NULL through nullif; the update statement has no
        // nullif, so there 0 is bound as is.
        statement.bindLong(1, folder.id);
        bindText(statement, 2, folder.name);
    }

    /** Binds the 23 note columns to indexes 1 to 23, in the table's column order. */
    public static void bindNote(SupportSQLiteStatement statement, NoteEntity note) {
        // folderId at 2 shifts tittle to 3; EntityAdapter relies on this list ending at 23 so that
        // it can put the WHERE id at 24.
        statement.bindLong(1, note.id);
        bindText(statement, 2, note.folderId);
        bindText(statement, 3, note.tittle);
        statement.bindLong(4, note.background);
        statement.bindLong(5, note.mood);
        statement.bindLong(6, note.stiker);
        statement.bindLong(7, note.font);
        statement.bindLong(8, note.fontsize);
        statement.bindLong(9, note.fontposition);
        statement.bindLong(10, note.x);
        statement.bindLong(11, note.y);
        statement.bindLong(12, note.imagewidth);
        statement.bindLong(13, note.imageheight);
        statement.bindLong(14, note.imagex);
        statement.bindLong(15, note.gliterx);
        statement.bindLong(16, note.glitery);
        bindText(statement, 17, note.image);
        bindText(statement, 18, note.gliterimage);
        bindText(statement, 19, note.month);
        bindText(statement, 20, note.day);
        bindText(statement, 21, note.time);
        bindText(statement, 22, note.content);
        bindText(statement, 23, note.completedate);
    }

    /**
     * bindString is never passed null; a null field is stored as SQL NULL instead.
     */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
