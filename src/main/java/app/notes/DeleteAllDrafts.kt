/*
 * Borrows the drafts DAO's shared delete statement, runs it inside a transaction, and always hands
 * it back. The outer finally releases the statement even if beginTransaction throws. The inner
 * finally ends the transaction, which rolls back unless setTransactionSuccessful ran.
 */
package app.notes

import androidx.sqlite.db.SupportSQLiteStatement
import app.data.AnalyticsBridge
import app.data.NoteSqlQuery
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Clears the drafts table with the drafts DAO's "DELETE FROM notes2" statement. */
suspend fun deleteAllDrafts(owner: NotesViewModel) {
    val db: NotesDatabase = owner.repository.database
    val dao: AnalyticsBridge = db.draftsDao()
    // Room throws here if the caller is already inside a suspending transaction.
    db.assertNotSuspendingTransaction()
    val statement: SupportSQLiteStatement = (dao.latch as NoteSqlQuery).acquire()
    try {
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    } finally {
        (dao.latch as NoteSqlQuery).release(statement)
    }
}

/** The job Java code launches: runs deleteAllDrafts with the values it was built with. */
class DeleteAllDrafts(private val owner: NotesViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteAllDrafts(owner)
}
