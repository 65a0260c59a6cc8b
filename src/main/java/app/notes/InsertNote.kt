package app.notes

import app.data.NoteEntity

suspend fun insertNote(owner: NotesViewModel, note: NoteEntity) {
   val db = owner.repository.database
    val dao = db.notesDao()
    db.assertNotSuspendingTransaction()
    // If setTransactionSuccessful is skipped, endTransaction rolls the insert back.
    db.beginTransaction()
    try {
        dao.insertionAdapter.insert(note)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}
