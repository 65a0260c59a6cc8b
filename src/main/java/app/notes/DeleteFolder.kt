/*
 * Deletes a folder row through the folder DAO. The call is handed to Room's coroutine helper so
 * the blocking database work leaves the caller's thread, and the wrapper class lets Java launch it
 * as a coroutine block.
 */
package app.notes

import androidx.room.CoroutinesRoom
import app.data.CallDispatcher as FolderDao
import app.data.FolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun deleteFolder(owner: NotesViewModel, folder: FolderEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: FolderDao = db.folderDao()
    // Passing false means no extra transaction is opened around the DAO call.
    CoroutinesRoom.execute(db, false, Callable<Unit> {
        dao.delete(folder)
    })
}

/** The job Java code launches: runs deleteFolder with the values it was built with. */
class DeleteFolder(private val owner: NotesViewModel, private val folder: FolderEntity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteFolder(owner, folder)
}
