package app.notes

import androidx.room.CoroutinesRoom
import app.data.FolderEntity
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun insertFolder(owner: NotesViewModel, folder: FolderEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: Notes2Dao = db.notes2Dao()
    // Passing false means no wrapping transaction; Room runs the insert on its query dispatcher,
    // not the caller's thread.
    CoroutinesRoom.execute(db, false, Callable<Unit> {
        dao.insert(folder)
    })
}
