/*
 * Inserts one note through the notes DAO's insertion adapter in a blocking transaction on the
 * coroutine's current thread; the wrapper class lets Java launch it.
 */
package app.notes

import app.data.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun insertNote(owner: NotesViewModel, note: NoteEntity) {
   val db = owner.repository.database
    val dao = db.notesDao()
    // This check must come before beginTransaction so that misuse is caught before the transaction
    // opens.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        dao.insertionAdapter.insert(note)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

/** The job Java code launches: runs insertNote with the values it was built with. */
class InsertNote(private val owner: NotesViewModel, private val note: NoteEntity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = insertNote(owner, note)
}
