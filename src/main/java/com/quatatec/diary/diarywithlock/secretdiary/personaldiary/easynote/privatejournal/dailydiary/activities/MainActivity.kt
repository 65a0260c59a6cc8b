/*
 * MainActivity hosts the navigation graph and decides what the back action does on each screen.
 * onCreate inflates the layout and registers the activity in three AppSettings fields. It then
 * creates the shared NotesDatabase once under a lock and keeps a NoteRepository in the companion
 * object for other code to use. onBackPressed looks up the current destination and, for the note
 * editor and PIN screen, reads state that those screens leave in AppSettings and
 * SaveNotes_Fragment.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.ui.listeners.DialogClickListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment
import databinding.ActivityBinding
import session.handlers.NotesViewModelFactory
import navhandlers.DestinationLogger
import prefs.PreferenceStore
import repository.NoteRepository
import settings.AppSettings
import app.util.ViewUtils
import app.notes.NotesViewModel

class MainActivity : LocalizationActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityBinding.inflate(layoutInflater) }
    /**
     * Resolved on first use, after setContentView has added the host fragment. The cast throws if
     * the fragment with that id is not a NavHostFragment.
     */
    val navController by lazy { (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController }
    companion object {
        /**
         * Shared across all instances and reassigned on each onCreate. Reading it before the first
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var noteRepository: NoteRepository
    }
    /**
     * Branches are tested in order against the current destination id. Each test uses !!, so back
     * throws if the graph has no current destination.
     */
    override fun onBackPressed() {
        when {
            // On the notes list, back does not pop the stack; it only shows the ViewUtils dialog.
            navController.currentDestination!!.id == R.id.notesFragment -> {
                ViewUtils.showEmptyDialog(this)
            }

            navController.currentDestination!!.id == R.id.saveNotesFragment -> {
                // The editor's mode is handled only for notes opened with source "CreateNote"; any
                // other source falls back to the default back behaviour.
                if (SaveNotes_Fragment.noteSource == "CreateNote"){
                    val dairyPage = AppSettings.currentFragment
                    // In "cancel" mode, a title and body that are both null or empty return
                    // straight to the list without asking.
                    if (dairyPage.mode == "cancel") {
                        if (dairyPage.binding.titleEditText.text.isNullOrEmpty() && dairyPage.binding.noteEditText.text.isNullOrEmpty()) {
                            dairyPage.navController.navigate(R.id.action_saveNotesFragment_to_notesFragment)
                            return
                        } else {
                            // The discard-or-save dialog is built by hand from
                            // dialog_discard_note.
                            val context = dairyPage.requireContext()
                            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val view = inflater.inflate(R.layout.dialog_discard_note, null, false)
                            // Every view of the dialog layout has to be present
                            val discardButton = ViewBindings.findChildViewById<TextView>(view, R.id.discardButton)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discardButton))
                            val saveButton = ViewBindings.findChildViewById<TextView>(view, R.id.saveButton)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.saveButton))
                            // These three results are discarded; the calls only fail early with
                            // the resource name when a view is absent.
                            ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
                            ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView2))
                            ViewBindings.findChildViewById<TextView>(view, R.id.textView4)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView4))
                            // The cast requires the layout's root to be a ConstraintLayout.
                            val layout = view as ConstraintLayout
                            val dialog = Dialog(context, R.style.DialogTheme)
                            dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                            dialog.setContentView(layout)
                            // Both buttons share one listener type, and the last argument tells
                            // them apart: 0 for discard, 1 for save.
                            discardButton.setOnClickListener(DialogClickListener(dairyPage, dialog, 0))
                            saveButton.setOnClickListener(DialogClickListener(dairyPage, dialog, 1))
                            dialog.show()
                        }
                    } else if (dairyPage.mode == "gliter") {
                        // In "gliter" mode, back re-enables scrolling and resets the editor,
                        // leaving the user on the same screen.
                        dairyPage.binding.scrollView.setScrollingEnabled(true)
                        dairyPage.resetEditor()
                    } else if (dairyPage.mode == "addbutton") {
                        // Resetting to "cancel" means the next back press goes through the discard
                        // check above. Any mode other than these three does nothing.
                        dairyPage.mode = "cancel"
                        dairyPage.binding.addButtonLayout.visibility = View.GONE
                    }
                }else super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.restoreBackupFragment -> {
                // Leaving the restore screen stores an empty password and turns the lock off
                // before the screen is popped.
                PreferenceStore.putString("password", "")
                PreferenceStore.putBoolean("lock", false)
                super.onBackPressed()
            }

            // This and the following destinations use the default behaviour, the same as the else
            // branch.
            navController.currentDestination!!.id == R.id.categoryFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.aboutFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.languageFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.settingFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.backupFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.privacyPolicyFragment ->{
                super.onBackPressed()
            }

            navController.currentDestination!!.id == R.id.enterencePass_Fragment ->{
                val enterence = AppSettings.enterenceback
                val binding = enterence.binding
                // The shown title picks the case: during PIN recovery, back hides the recovery
                // layout and returns to PIN entry. Otherwise it finishes the host activity instead
                // of popping.
                if (binding.titleTextView.text == "Recover PIN"){
                    binding.recoverLayout.visibility= View.GONE
                    enterence.showPinEntry()
                } else{
                    enterence.requireActivity().finish()
                }
            }
            else -> {
                super.onBackPressed()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Other code reaches this activity through these fields, so they are set before the
        // database and repository are created.
        AppSettings.activity = this
        AppSettings.mainActivity = this
        AppSettings.alarmCallBack = this
        // The lock-free read is the fast path. The second read inside the lock ensures that two
        // racing first calls build only one database.
        val database = NotesDatabase.instance ?: synchronized(NotesDatabase.lock) {
            val instance = NotesDatabase.instance ?: AppSettings.buildDatabase(this)
            NotesDatabase.instance = instance
            instance
        }
        // The constant 7 is passed through unchanged.
        noteRepository = NoteRepository(7, database)
        val mainViewModel = ViewModelProvider(
            this,
            NotesViewModelFactory(application, noteRepository)
        )[NotesViewModel::class.java]
        // A new logger is attached on every onCreate and reacts to every destination change.
        navController.addOnDestinationChangedListener(DestinationLogger())


    }

}
