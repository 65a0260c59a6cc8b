/*
 * Immutable pair of a mode value and a notes database, handed on to the view model; nothing here
 * opens or closes the database.
 */
package repository;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;

/** Holds the database the view model's loaders read from; MainActivity builds it in mode 7. */
public final class NoteRepository {
    public final int mode;
    public final NotesDatabase database;

    public NoteRepository(int mode, NotesDatabase database) {
        this.mode = mode;
        this.database = database;
    }
}
