/*
 * Handles what the move-to-folder dialog returns to the saved-notes screen: an empty string opens
 * the folder-name input, and anything else prunes the screen's list and redraws it.
 */
package app.ui.listeners

import app.data.NoteEntity
import app.util.ViewUtils
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment

/**
 * Result of the move-to-folder dialog opened from the saved-notes screen: a folder name after a
 * move (the moved note now names a folder, so it leaves the list of notes in no folder), or "" when
 * there is no folder yet (the create-folder dialog opens).
 */
class TrackedEvent(val fragment: SaveNotes_Fragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (value == "") {
            ViewUtils.showInputDialog(fragment.requireContext(), fragment.viewModel, EmptyStringCallback())
        } else {
            // Drops every note whose folderId is not empty, while rows that are not NoteEntity
            // stay.
            fragment.notes.removeAll { it is NoteEntity && it.folderId != "" }
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
