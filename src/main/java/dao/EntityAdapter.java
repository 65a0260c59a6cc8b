/*
 * One class serves four of Room's delete-or-update statements: createQuery supplies the SQL for
 * the mode, and bind fills its placeholders from the entity. The entity must be the class that
 * mode expects, or the cast fails.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.FolderEntity;
import app.data.NoteEntity;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import models.DraftItem;

/**
 * Delete or update by primary key, picked by mode: 0 deletes a folder, 1 updates a folder, 2
 * deletes a draft, any other updates a note.
 */
public final class EntityAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int mode;

    public EntityAdapter(NotesDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Any mode other than 0, 1 or 2 falls to the note update, so an unexpected mode is treated
        // as a NoteEntity.
        switch (this.mode) {
            case 0:
                return "DELETE FROM `folders` WHERE `id` = ?";
            case 1:
                // OR ABORT makes a constraint clash, such as setting an id that another row owns,
                // abort this statement with an error.
                return "UPDATE OR ABORT `folders` SET `id` = ?,`name` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `notes2` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `notes` SET `id` = ?,`folderId` = ?,`tittle` = ?,`background` = ?,`mood` = ?,`stiker` = ?,`font` = ?,`fontsize` = ?,`fontposition` = ?,`x` = ?,`y` = ?,`imagewidth` = ?,`imageheight` = ?,`imagex` = ?,`gliterx` = ?,`glitery` = ?,`image` = ?,`gliterimage` = ?,`month` = ?,`day` = ?,`time` = ?,`content` = ?,`completedate` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, ((FolderEntity) entity).id);
                return;
            case 1:
                // bindFolder fills indexes 1 and 2 with id and name, so the id for the WHERE goes
                // to index 3.
                InsertionAdapter.bindFolder(statement, (FolderEntity) entity);
                statement.bindLong(3, ((FolderEntity) entity).id);
                return;
            case 2:
                statement.bindLong(1, ((DraftItem) entity).id);
                return;
            default:
                // bindNote uses indexes 1 to 23 in column order, and the WHERE id lands on 24, so
                // that order must match the SET list above.
                InsertionAdapter.bindNote(statement, (NoteEntity) entity);
                statement.bindLong(24, ((NoteEntity) entity).id);
        }
    }
}
