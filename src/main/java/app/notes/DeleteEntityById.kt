/*
 * Deletes one drafts row by integer key through the drafts DAO's shared prepared statement. The
 * delete runs inside a blocking transaction on the coroutine's current thread, and the wrapper
 * class lets Java launch it.
 */
package app.notes

import androidx.sqlite.db.SupportSQLiteStatement
import app.data.AnalyticsBridge as DraftsDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase

suspend fun deleteEntityById(owner: NotesViewModel, entityId: Int) {
    val db: NotesDatabase = owner.repository.database
    val dao: DraftsDao = db.draftsDao()
    // Fails fast if a suspending Room transaction is open on this thread, because one must not be
    // mixed with the blocking transaction calls below.
    db.assertNotSuspendingTransaction()
    val statement: SupportSQLiteStatement = dao.deleteByIdStatement.acquire()
    statement.bindLong(1, entityId.toLong())
    try {
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    } finally {
        // The statement is released even if the delete throws, so it can be reused.
        dao.deleteByIdStatement.release(statement)
    }
}

/** The job Java code launches: runs deleteEntityById with the values it was built with. */
class DeleteEntityById(private val owner: NotesViewModel, private val entityId: Int, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteEntityById(owner, entityId)
}
