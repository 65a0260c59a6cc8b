/*
 * Gets a row action with the row's data and position. Only the exact string "delete" starts a
 * delete; any other action opens the draft. For delete, it passes the draft, the drafts list and
 * the position to ViewUtils' dialog together with a FragmentCallback of type 0.
 */
package app.ui.listeners

import androidx.navigation.NavController
import app.util.ViewUtils
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment

/**
 * Row actions of the drafts list: "delete" asks before deleting the draft, "" opens it in the note
 * page.
 */
class DraftCallback(val fragment: Draft_Fragment) : Function4<String, Any?, Any?, Int, Unit> {
    override fun invoke(action: String, note: Any?, draft: Any?, position: Int) {
        if (action == "delete") {
            // The draft argument must be non-null for a delete, or draft!! throws.
            ViewUtils.showItemDialog(
                fragment.requireActivity(), draft!!, fragment.viewModel, position, fragment.drafts,
                FragmentCallback(fragment, 0),
            )
        } else {
            // The note page fills itself from selectedNote as a draft for this source.
            SaveNotes_Fragment.noteSource = "DraftNotes"
            // The draft is set before navigating, so the note page can read it as soon as it
            // starts.
            fragment.viewModel.selectedNote.value = draft
            (fragment.navController.value as NavController).navigate(R.id.saveNotesFragment)
        }
    }
}
