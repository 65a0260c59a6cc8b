/*
 * Inserts a folder through the folder DAO, using Room's coroutine helper to run the blocking call
 * off the caller's thread; the wrapper class lets Java launch it.
 */
package app.notes

import androidx.room.CoroutinesRoom
import app.data.CallDispatcher as FolderDao
import app.data.FolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun insertFolder(owner: NotesViewModel, folder: FolderEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: FolderDao = db.folderDao()
    // The suspend call returns only after the insert finishes, and any exception from the DAO is
    // rethrown here to the caller.
    CoroutinesRoom.execute(db, false, Callable<Unit> {
        dao.insert(folder)
    })
}

/** The job Java code launches: runs insertFolder with the values it was built with. */
class InsertFolder(private val owner: NotesViewModel, private val folder: FolderEntity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = insertFolder(owner, folder)
}
