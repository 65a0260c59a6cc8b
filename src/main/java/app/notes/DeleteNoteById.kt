/*
 * Deletes one note by integer key through the notes DAO's shared prepared statement. The delete
 * runs in a blocking transaction on the coroutine's current thread, and the wrapper class is the
 * launchable form for Java.
 */
package app.notes

import androidx.sqlite.db.SupportSQLiteStatement
import app.data.DatabaseHolder as NotesDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase

suspend fun deleteNoteById(owner: NotesViewModel, noteId: Int) {
    val db: NotesDatabase = owner.repository.database
    val dao: NotesDao = db.notesDao()
    db.assertNotSuspendingTransaction()
    val statement: SupportSQLiteStatement = dao.deleteByIdStatement.acquire()
    // The key is widened to Long for the first placeholder, so 7 binds as 7L.
    statement.bindLong(1, noteId.toLong())
    try {
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            // If the delete threw, setTransactionSuccessful was skipped, so ending the transaction
            // here rolls the work back.
            db.endTransaction()
        }
    } finally {
        dao.deleteByIdStatement.release(statement)
    }
}

/** The job Java code launches: runs deleteNoteById with the values it was built with. */
class DeleteNoteById(private val owner: NotesViewModel, private val noteId: Int, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteNoteById(owner, noteId)
}
