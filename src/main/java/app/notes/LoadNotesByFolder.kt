/*
 * Loads the notes of one folder, appends them to the caller's list and posts it to the view
 * model's folderNotes. The query runs through Room's coroutine helper, off the caller's thread and
 * cancellable with the coroutine; the wrapper class lets Java launch it.
 */
package app.notes

import android.os.CancellationSignal
import app.data.DatabaseHolder as NotesDao
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun loadNotesByFolder(owner: NotesViewModel, folderId: String?, notes: ArrayList<NoteEntity>) {
   val db: NotesDatabase = owner.repository.database
    val dao: NotesDao = db.notesDao()
    val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE folderId = ?", 1)

    // A null id binds SQL NULL, and folderId = NULL is never true in SQL. In that case the query
    // returns no rows and the list is posted unchanged.
    if (folderId == null) {
        statement.bindNull(1)
    } else {
        statement.bindString(1, folderId)
    }

    val cancellationSignal: CancellationSignal = CancellationSignal()
    val result: List<NoteEntity> = CoroutinesRoom.execute(
        db,
        false,
        cancellationSignal,
        Callable<List<NoteEntity>> { dao.queryByFolder(statement) })
    // Rows are appended, not written over the list's earlier contents.
    for (item in result) {
        notes.add(item)
    }
    owner.folderNotes.postValue(notes)
}

/** The job Java code launches: runs loadNotesByFolder with the values it was built with. */
class LoadNotesByFolder(private val owner: NotesViewModel, private val folderId: String?, private val notes: ArrayList<NoteEntity>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadNotesByFolder(owner, folderId, notes)
}
