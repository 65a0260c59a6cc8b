/*
 * Reads the whole drafts table with a blocking Room query that binds no arguments, maps each row
 * to a DraftItem by column name, and posts the filled list. The cursor and query are freed in
 * finally, so a missing column, which makes getColumnIndexOrThrow throw, still frees them, but
 * then nothing is posted.
 */
package app.notes

import androidx.room.RoomSQLiteQuery
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import models.DraftItem

/** Appends every row of the drafts table (notes2) to drafts and posts that list to pendingNotes. */
suspend fun loadDrafts(owner: NotesViewModel, drafts: ArrayList<DraftItem>) {
    val db: NotesDatabase = owner.repository.database
    // Room pools these query objects, and release() in finally returns this one.
    val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM notes2", 0)
    db.assertNotSuspendingTransaction()
    // The null cancellation signal means the query cannot be cancelled once it starts.
    val cursor = db.query(statement, null)
    try {
        // Columns are looked up by name; a NULL text column stays null.
        fun int(name: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(name))
        fun text(name: String): String? {
            val index = cursor.getColumnIndexOrThrow(name)
            return if (cursor.isNull(index)) null else cursor.getString(index)
        }
        while (cursor.moveToNext()) {
            drafts.add(DraftItem(int("id"), text("tittle"), int("background"), int("mood"), int("stiker"), int("font"), int("fontsize"), int("fontposition"), int("x"), int("y"), int("imagewidth"), int("imageheight"), int("gliterx"), int("glitery"), text("image"), text("gliterimage"), text("month"), text("day"), text("time"), text("content"), text("completedate")))
        }
    } finally {
        cursor.close()
        statement.release()
    }
    // postValue works from a background thread. Observers receive the list later on the main
    // thread, and the same list object is posted, not a copy.
    owner.pendingNotes.postValue(drafts)
}

/** The job Java code launches: runs loadDrafts with the values it was built with. */
class LoadDraftsJob(private val owner: NotesViewModel, private val drafts: ArrayList<DraftItem>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDrafts(owner, drafts)
}
