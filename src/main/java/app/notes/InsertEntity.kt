package app.notes

import app.data.RecordEntity
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase

suspend fun insertEntity(owner: NotesViewModel, entity: RecordEntity) {
    val db: NotesDatabase = owner.repository.database
    val dao: FoldersDao = db.foldersDao()
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        dao.insertionAdapter.insert(entity)
        db.setTransactionSuccessful()
    } finally {
        // endTransaction always runs; if the insert throws, nothing was marked successful, so it
        // is rolled back.
        db.endTransaction()
    }
}
