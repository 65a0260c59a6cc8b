package app.notes

import app.data.NoteEntity

suspend fun updateNote(owner: NotesViewModel, note: NoteEntity) {
    val db = owner.repository.database
    val dao = db.notesDao()
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        // Updates by primary key; if no row matches, nothing changes.
        dao.updateAdapter.handle(note)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}
