package app.notes

import androidx.room.CoroutinesRoom
import app.data.FolderEntity
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import java.util.concurrent.Callable

suspend fun updateFolder(owner: NotesViewModel, folder: FolderEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: Notes2Dao = db.notes2Dao()
    // With false, no transaction wraps the update; Room runs it on its query dispatcher.
    CoroutinesRoom.execute(db, false, Callable<Unit> {
        dao.update(folder)
    })
}
