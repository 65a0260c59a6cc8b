package app.notes

import androidx.room.CoroutinesRoom
import app.data.CallDispatcher as FolderDao
import app.data.FolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun updateFolder(owner: NotesViewModel, folder: FolderEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: FolderDao = db.folderDao()
    // Runs on Room's query dispatcher; the rename and the notes' move share one transaction.
    CoroutinesRoom.execute(db, false, Callable<Unit> {
        db.runInTransaction {
            // Notes name their folder, so they follow it to the new name.
            val oldName = db.query("SELECT name FROM folders WHERE id = ?", arrayOf<Any?>(folder.id)).use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
            dao.update(folder)
            val move = db.notesDao().moveFolderStatement
            val statement = move.acquire()
            try {
                statement.bindString(1, folder.name ?: "")
                if (oldName == null) statement.bindNull(2) else statement.bindString(2, oldName)
                statement.executeUpdateDelete()
            } finally {
                move.release(statement)
            }
        }
    })
}

/** The job Java code launches: runs updateFolder with the values it was built with. */
class UpdateFolder(private val owner: NotesViewModel, private val folder: FolderEntity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateFolder(owner, folder)
}
