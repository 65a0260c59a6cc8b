/*
 * Routes results delivered to one shared Function1 into the screen that requested them, where kind
 * decides how target, value and extra are cast and used. The list branches take a freshly loaded
 * list, insert an empty-string placeholder at index 2 when the list holds at least three entries,
 * toggle the empty-state views, and wrap the list in a new adapter on the screen's RecyclerView.
 * The position branches only notify the adapter already stored on the screen. The dialog branches
 * open the notes dialog, and the last branch records a dialog choice in a shared ref.
 */
package app.ui.listeners

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R

import settings.AppSettings
import android.net.Uri
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.NoteEntity as Notes
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment
import app.dialog.FolderListAdapter
import app.dialog.NoteListAdapter
import app.util.ViewUtils
import app.data.CallDispatcher as Dispatcher
import app.data.AnalyticsBridge
import databinding.FragmentTodaysNoteBinding
import databinding.NotesDialogBinding
import ui.FragmentDraftBinding
import kotlin.jvm.internal.Ref

/**
 * Callback shared by several screens; [kind] selects which screen's result is handled.
 */
class DispatchCallback(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val imagePath = value as String
                // An empty path means no image was picked, so the page is left exactly as it was.
                if (!imagePath.equals("")) {
                    (target as FragmentTodaysNoteBinding).bg.visibility = View.VISIBLE
                    target.bg.setBackgroundResource(2131230899)
                    target.check.visibility = View.VISIBLE
                    target.tvSelect.visibility = View.VISIBLE
                    target.imageView.visibility = View.VISIBLE
                    (extra as DairyPageFragment).photoPath = imagePath
                    target.imageView.setImageURI(Uri.parse(imagePath))
                }
            }

            1 -> {
                target as Draft_Fragment
                val notes = value as MutableList<Any?>
                // drafts and notes are the same list object, so the placeholder added through
                // drafts below also appears in the list handed to the adapter.
                target.drafts = notes
                // an empty placeholder entry goes in at position 2
                for (i in notes.indices) {
                    // indices is fixed before the loop starts, so the insert runs at most once and
                    // only if the list has three or more entries; with five drafts the list grows
                    // to six and "" sits at index 2.
                    if (i == 2) {
                        target.drafts.add(i, "")
                    }
                }
                val draftsBinding = extra as FragmentDraftBinding
                // The size is checked after the placeholder step, but the placeholder never turns
                // an empty list non-empty, because it is only added when there are three or more
                // entries.
                if (target.drafts.size >= 1) {
                    draftsBinding.messageView.visibility = View.GONE
                    draftsBinding.titleView.visibility = View.VISIBLE
                } else {
                    draftsBinding.contentLayout.visibility = View.VISIBLE
                    draftsBinding.actionText.visibility = View.GONE
                }

                target.adapter = NoteListAdapter(
                    requireActivity = target.requireActivity(),
                    notes = notes,
                    viewModel = target.viewModel,
                    callback = DraftCallback(target),
                )
                (target.binding.secondaryView as RecyclerView).adapter = target.adapter
            }

            2 -> {
                target as Folder_Note_Fragment
                val notes = value as MutableList<Any?>
                target.folderlist = notes
                for (i in notes.indices) {
                    if (i == 2) {
                        // isReady limits the placeholder to the first delivery with three or more
                        // items; once it is true, later lists are shown without one.
                        if (!target.isReady) {
                            target.folderlist.add(i, "")
                            target.isReady = true
                        }
                    }
                }
                // The header text comes from the globally stored folder name, not from the
                // delivered list.
                val folderBinding = extra as Dispatcher
                (folderBinding.pendingCalls as TextView).text = AppSettings.selectedFolder
                (folderBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(target.requireContext())

                target.adapter = NoteListAdapter(
                    requireActivity = target.requireActivity(),
                    notes = target.folderlist,
                    viewModel = target.viewModel,
                    callback = ListCallback(target, target.folderlist, 0),
                )
                (folderBinding.recyclerView as RecyclerView).adapter = target.adapter
            }

            3 -> {
                target as Folder_Note_Fragment
                val position = value as Int
                // Removal is notified first, and then the range from position onward is rebound so
                // the shifted rows redraw; the count passed is the full size of the extra list.
                target.adapter.notifyItemRemoved(position)
                target.adapter
                    .notifyItemRangeChanged(position, (extra as MutableList<Any?>).size)
            }

            4 -> {
                target as Folder_Note_Fragment
                val notes = value as MutableList<Any?>
                ViewUtils.showNotesDialog(
                    context = target.requireContext(),
                    viewModel = target.viewModel,
                    itemList = notes,
                    selectedNote = extra as Notes,
                    callback = FragmentCallback(target, 1),
                )
            }

            5 -> {
                target as Folders_Fragment
                val notes = value as MutableList<Any?>?
                target.folders = arrayListOf<Any?>()
                if (!notes.isNullOrEmpty()) {
                    target.folderList.addAll(notes)
                }
                val bindig = extra as support.FragmentFoldersBinding
                // The empty-state message is decided before the placeholder is inserted, so it
                // reflects only real folders.
                if (target.folderList.size >= 1) {
                    bindig.messageView.visibility = View.GONE
                } else {
                    bindig.messageView.visibility = View.VISIBLE
                }
                for (i in target.folderList.indices) {
                    if (i == 2) {
                        target.folderList.add(i, "")
                    }
                }
                (bindig.secondaryView as RecyclerView).layoutManager = LinearLayoutManager(target.requireContext())
                (bindig.secondaryView as RecyclerView).adapter = FolderListAdapter(
                    requireActivity = target.requireActivity(),
                    vm = target.viewModel,
                    folders = target.folderList,
                    itemClickListener = RenameAndLanguageAction(target, 0),
                )
            }

            6 -> {
                target as SaveNotes_Fragment
                // The list is cleared and refilled in place, so any other holder of target.notes
                // sees the new contents.
                target.notes.clear()
                val savedNotes = target.notes
                val new = value as MutableList<Any?>
                for (note in new) {
                    // Only notes whose folderName is the empty string, that is notes without a
                    // folder, are kept for this screen.
                    if ((note as Notes).folderName == "") {
                        savedNotes.add(note)
                    }
                }
                val bind = (extra as AnalyticsBridge)
                if (savedNotes.size < 1) {
                    (bind.messages as View).visibility = View.VISIBLE
                } else {
                    (bind.messages as View).visibility = View.GONE
                }
                // Reversed before the placeholder step: unfiled notes A, B, C, D become D, C, B, A
                // and then D, C, "", B, A.
                savedNotes.reverse()
                for (i in savedNotes.indices) {
                    if (i == 2) {
                        savedNotes.add(i, "")
                    }
                }
                target.adapter = NoteListAdapter(
                    requireActivity = target.requireActivity(),
                    notes = savedNotes,
                    viewModel = target.viewModel,
                    callback = ListCallback(target, savedNotes, 1),
                )
                (target.binding.recyclerView as RecyclerView).adapter = target.adapter
            }

            7 -> {
                target as SaveNotes_Fragment
                val position = value as Int
                val context = target.requireContext()
                val event = "YSN_delete"
                Log.d("chechking", "logAnalytic: $event")
                // The FirebaseAnalytics instance is created lazily through
                // FragmentActivitySupplier and cast when it is read; the event is sent with an
                // empty bundle before the list is refreshed.
                val analytics = lazy(FragmentActivitySupplier(7, context))
                val bundle = Bundle()
                (analytics.value as FirebaseAnalytics).logEvent(event, bundle)
                // As in kind 3, removal is notified first and then everything from position onward
                // is rebound, counted by the size of the extra list.
                target.adapter.notifyItemRemoved(position)
                target.adapter
                    .notifyItemRangeChanged(position, (extra as ArrayList<Any?>).size)
            }

            8 -> {
                target as SaveNotes_Fragment
                val notes = value as MutableList<Any?>
                // Same dialog as kind 4, but its result is sent to TrackedEvent instead of
                // FragmentCallback.
                ViewUtils.showNotesDialog(
                    context = target.requireContext(),
                    viewModel = target.viewModel,
                    itemList = notes,
                    selectedNote = extra as Notes,
                    callback = TrackedEvent(target, 0),
                )
            }

            else -> {
                // The chosen string is written into the shared ref, so code holding that ref can
                // read the selection after this call. The dialog's Move button turns active.
                val type = value as String
                (target as NotesDialogBinding).actionButton.setBackgroundResource(R.drawable.page_save_active_bg)
                target.actionButton.setTextColor(Color.parseColor("#B7005E"))
                (extra as Ref.ObjectRef<String>).element = type
            }
        }
    }
}
