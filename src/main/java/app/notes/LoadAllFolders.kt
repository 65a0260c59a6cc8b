/*
 * Reads every folder row through Room's coroutine helper, which runs the query off the caller's
 * thread and can cancel it along with the coroutine. Each row is copied into a new FolderEntity
 * and appended to the caller's list, which is then posted to the view model's folders holder.
 */
package app.notes

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.CallDispatcher as FolderDao
import app.data.FolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun loadAllFolders(owner: NotesViewModel, folders: ArrayList<FolderEntity>) {
    val db: NotesDatabase = owner.repository.database
    val dao: FolderDao = db.folderDao()
    val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM folders", 0)
    val cancellationSignal: CancellationSignal = CancellationSignal()
    val result: List<FolderEntity> = CoroutinesRoom.execute(
        db,
        false,
        cancellationSignal,
        Callable<List<FolderEntity>> { dao.queryAll(statement) })
    for (item in result) {
        // The list is not cleared first, so a list already holding 2 folders plus 3 returned rows
        // posts 5.
        folders.add(FolderEntity(item.id, item.name))
    }
    owner.folders.postValue(folders)
}

/** The job Java code launches: runs loadAllFolders with the values it was built with. */
class LoadAllFolders(private val owner: NotesViewModel, private val folders: ArrayList<FolderEntity>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAllFolders(owner, folders)
}
