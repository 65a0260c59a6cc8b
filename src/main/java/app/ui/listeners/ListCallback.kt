/*
 * Turns a list row's action into work for the folder-notes or saved-notes screen, and takes the
 * view model from whichever fragment kind names. Delete and move go to a DispatchCallback built
 * with a kind for that screen: 3 or 4 for folder notes, 7 or 8 for saved notes. Any other action
 * puts the note into the shared selectedNote and navigates to the note page.
 */
package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.ViewUtils
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment

/**
 * Row actions of the notes lists: kind 0 is the folder-notes screen, kind 1 the saved-notes screen.
 * "delete" asks before deleting, "move" offers the folders, and "" opens the note in the note page.
 */
class ListCallback(
    val fragment: Fragment,
    val list: MutableList<Any?>,
    val kind: Int,
) : Function4<String, Any?, Any?, Int, Unit> {
    override fun invoke(action: String, note: Any?, draft: Any?, position: Int) {
        // Any kind other than 0 is treated as the saved-notes screen, and the cast throws if the
        // fragment is not of the type that kind implies.
        val viewModel = if (kind == 0) (fragment as Folder_Note_Fragment).viewModel else (fragment as SaveNotes_Fragment).viewModel
        when (action) {
            "delete" -> ViewUtils.showItemDialog(
                fragment.requireActivity(), note!!, viewModel, position, list,
                DispatchCallback(if (kind == 0) 3 else 7, fragment, list),
            )

            "move" -> {
                // The folders come from the view model's folder list (loadNotes() fills it).
                val folders = ArrayList<Any?>(viewModel.folders.value as List<Any?>? ?: emptyList())
                // A null folder list becomes an empty one, and the note must not be null here.
                DispatchCallback(if (kind == 0) 4 else 8, fragment, note!!).invoke(folders)
            }

            else -> {
                // The note page fills itself from selectedNote and shows "Update" for these sources.
                SaveNotes_Fragment.noteSource = if (kind == 0) "FolderNotes" else "SavedNotes"
                viewModel.selectedNote.value = note
                val navController = if (kind == 0) (fragment as Folder_Note_Fragment).navController.value else (fragment as SaveNotes_Fragment).navController.value
                (navController as NavController).navigate(R.id.saveNotesFragment)
            }
        }
    }
}
