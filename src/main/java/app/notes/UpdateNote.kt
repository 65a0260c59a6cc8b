/*
 * Writes one note's changes through the notes DAO's update adapter in a blocking transaction on
 * the coroutine's current thread; the wrapper class lets Java launch it.
 */
package app.notes

import app.data.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun updateNote(owner: NotesViewModel, note: NoteEntity) {
    val db = owner.repository.database
    val dao = db.notesDao()
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        dao.updateAdapter.handle(note)
        db.setTransactionSuccessful()
    } finally {
        // This runs even if the update throws, so the transaction is never left open.
        db.endTransaction()
    }
}

/** The job Java code launches: runs updateNote with the values it was built with. */
class UpdateNote(private val owner: NotesViewModel, private val note: NoteEntity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateNote(owner, note)
}
