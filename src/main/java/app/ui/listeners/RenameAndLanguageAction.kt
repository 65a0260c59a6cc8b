/*
 * Handles item actions for two screens, chosen by kind. With kind 0, extra is a FolderEntity:
 * "rename" logs an analytics event and opens a rename dialog whose buttons hand off to helper
 * listeners, and any other action selects the folder and navigates to the saved-notes screen. With
 * any other kind, extra is a list position and action is a language code that sets the activity
 * locale, is saved to preferences, and then closes the screen.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import app.data.FolderEntity
import models.LanguageItem
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LanguageFragment
import dialogbinding.DialogFolderNameBinding
import app.drafts.ui.DismissClickListener
import app.drafts.ui.FolderActionClickListener
import inputs.FocusChangeListener
import prefs.PreferenceStore
import settings.AppSettings

class RenameAndLanguageAction(
    val fragment: Fragment,
    val kind: Int
) : Function2<String, Any, Unit> {

    /**
     * A fragment or extra of the wrong type for kind throws ClassCastException at the cast.
     */
    override fun invoke(action: String, extra: Any) {
        when (kind) {
            0 -> {
                val folder = extra as FolderEntity
                val folderName = folder.name
                val f = fragment as Folders_Fragment

                if (action == "rename") {
                    val context = f.requireContext()
                    Log.d("chechking", "logAnalytic: " + "folder_rename")
                    // The lazy delegate is resolved by the logEvent call right after it, which
                    // sends an empty Bundle as the event parameters.
                    val analytics by lazy { FirebaseAnalytics.getInstance(context) }
                    val bundle = Bundle()
                    analytics.logEvent("folder_rename", bundle)

                    val activity = f.requireActivity()
                    val vm = f.viewModel
                    val onRename = FoldersLazyAction(f, 1)
                    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialogBinding = DialogFolderNameBinding.inflate(inflater)
                    val dialog = Dialog(activity, 2132017443)
                    // Color 0 is fully transparent, so only the inflated layout draws a
                    // background.
                    dialog.window?.decorView?.setBackgroundColor(0)
                    dialog.setContentView(dialogBinding.root)
                    dialogBinding.titleText.text = StringBuilder("Rename Folder")
                    dialogBinding.confirmButton.text = StringBuilder("Rename")

                    // Only the part before the first dot is offered for editing
                    val parts = folderName.split(".").toTypedArray()
                    // E.g. "Work.old" puts "Work" in the input; a name with no dot is shown whole,
                    // and an empty name splits into one empty part, so parts[0] always exists.
                    dialogBinding.nameInput.setText(parts[0])
                    if (parts.size > 1) {
                        val extension = parts[1]
                    }

                    dialogBinding.cancelButton.setOnClickListener(DismissClickListener(dialog, 4))
                    dialogBinding.nameInput.onFocusChangeListener = FocusChangeListener(2, dialogBinding)
                    dialogBinding.confirmButton.setOnClickListener(
                        FolderActionClickListener(vm, folder, dialogBinding, onRename, dialog, 2)
                    )
                    dialog.show()
                } else {
                    // The name is stored in AppSettings and selectFolder reads it back from there,
                    // so both hold the same folder when the saved-notes screen opens.
                    AppSettings.selectedFolder = folderName
                    f.viewModel.selectFolder(AppSettings.selectedFolder)
                    val navigation = f.navController.value as NavController
                    navigation.navigate(R.id.savedNotes)
                }
            }

            else -> {
                // Here extra is the tapped row's position, and action carries the language code
                // itself.
                val pos = extra as Int
                val languageCode = action
                val f = fragment as LanguageFragment

                val language = f.countries[pos] as LanguageItem

                (f.requireActivity() as LocalizationActivity).setLanguage(languageCode)

                // The preference keeps the same code the locale is set from; the list highlights
                // the row whose code matches it.
                PreferenceStore.putString("PHOTO_LANG_SELECTED", languageCode)
                // The screen is left only after the locale is set and the code is saved.
                f.requireActivity().onBackPressed()
            }
        }
    }
}
