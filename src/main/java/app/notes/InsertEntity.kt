/*
 * Inserts one draft item through the drafts DAO's insertion adapter inside an explicit blocking
 * transaction. It runs on the coroutine's current thread, and the wrapper class lets Java launch
 * it.
 */
package app.notes

import app.data.AnalyticsBridge as DraftsDao
import models.DraftItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase

suspend fun insertEntity(owner: NotesViewModel, entity: DraftItem) {
    val db: NotesDatabase = owner.repository.database
    val dao: DraftsDao = db.draftsDao()
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        dao.insertionAdapter.insert(entity)
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction below rolls it back.
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

/** The job Java code launches: runs insertEntity with the values it was built with. */
class InsertEntity(private val owner: NotesViewModel, private val entity: DraftItem, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = insertEntity(owner, entity)
}
