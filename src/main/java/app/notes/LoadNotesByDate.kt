/*
 * Finds notes whose completedate equals the given string, appends them to the caller's list and
 * posts that list to the view model's searchResults. The query runs through Room's coroutine
 * helper, off the caller's thread and cancellable with the coroutine.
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

suspend fun loadNotesByDate(owner: NotesViewModel, date: String, notes: ArrayList<NoteEntity>) {
    val db: NotesDatabase = owner.repository.database
    val dao: NotesDao = db.notesDao()
    val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE completedate = ?", 1)

    // Matching is plain text equality, so a date written in any format other than the stored one
    // matches no rows.
    statement.bindString(1, date)

    val cancellationSignal: CancellationSignal = CancellationSignal()
    val result: List<NoteEntity> = CoroutinesRoom.execute(
        db,
        false,
        cancellationSignal,
        Callable<List<NoteEntity>> { dao.queryByDate(statement) })
    for (item in result) {
        // The list is not cleared first, so these results are added to whatever it already held.
        notes.add(item)
    }
    owner.searchResults.postValue(notes)
}

/** The job Java code launches: runs loadNotesByDate with the values it was built with. */
class LoadNotesByDate(private val owner: NotesViewModel, private val date: String, private val notes: ArrayList<NoteEntity>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadNotesByDate(owner, date, notes)
}
