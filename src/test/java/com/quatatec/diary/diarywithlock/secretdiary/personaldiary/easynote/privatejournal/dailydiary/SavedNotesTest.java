/*
 * Drives the saved-notes screen of MainActivity end to end. withNotes inserts notes through the
 * NotesViewModel in argument order, and openSavedNotes presses the save button and returns the
 * list once its titles match exactly. Notes must therefore exist before the list is opened. The
 * first test opens one row in the editor, updates it and checks both the row and the notes table.
 * The second test deletes a note through its confirm dialog, then cancels one move and completes
 * another into a folder.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.data.FolderEntity;
import app.notes.InsertFolder;
import app.notes.InsertNote;
import app.notes.NotesViewModel;

/** J9: the saved notes: listed newest first, opened and updated, deleted, moved to a folder. */
public class SavedNotesTest extends AppHost {

    /**
     * Titles are given in the order the screen must show them, newest first; the count must match
     * too, since the whole list is compared.
     */
    private static RecyclerView openSavedNotes(MainActivity activity, String... titles) throws InterruptedException {
        activity.findViewById(R.id.save_button).performClick();
        idle();
        // The cast fails with a ClassCastException if the save button led to any other fragment;
        // binding.latch is the list view of that fragment.
        RecyclerView list = (RecyclerView) ((SaveNotes_Fragment) LockTest.shown(activity)).binding.latch;
        List<String> expected = Arrays.asList(titles);
        until(() -> texts(list, R.id.sizeText).equals(expected));
        // Checked again after until, so a mismatch fails here with expected and actual titles,
        // whatever until does when its condition never holds.
        assertEquals(expected, texts(list, R.id.sizeText));
        return list;
    }

    private static MainActivity withNotes(String... titles) throws InterruptedException {
        MainActivity activity = dashboard();
        NotesViewModel viewModel = viewModel(activity);
        for (String title : titles) {
            // Titles are inserted one at a time in the order given. For "First", "Second" the
            // screen shows Second, First.
            run(new InsertNote(viewModel, note("", title, "2024-05-03"), null));
        }
        return activity;
    }

    @Test
    public void listedNewestFirstAndAnOpenedNoteIsUpdatedInItsRow() throws InterruptedException {
        MainActivity activity = withNotes("First", "Second");
        RecyclerView list = openSavedNotes(activity, "Second", "First");
        // Opening the list logs YSN_landed.
        assertTrue(events().contains("YSN_landed"));

        row(list, R.id.sizeText, "First").performClick();
        idle();
        // The editor is shown while the destination id is still saveNotesFragment, so the page
        // itself is reached through the shown fragment.
        assertEquals(R.id.saveNotesFragment, destination(activity));
        DairyPageFragment page = (DairyPageFragment) LockTest.shown(activity);
        assertEquals("First", page.getBinding().titleEdit.getText().toString());
        // For a note that already exists, the editor's save button reads Update.
        assertEquals("Update", page.getBinding().saveButton.getText().toString());
        page.getBinding().noteEdit.setText("changed");
        page.getBinding().saveButton.performClick();
        idle();
        // Saving leaves for notesFragment, so the list has to be opened again to see the change.
        assertEquals(R.id.notesFragment, destination(activity));

        list = openSavedNotes(activity, "Second", "First");
        // A row's typeText shows the note's content.
        assertEquals("changed", ((TextView) row(list, R.id.sizeText, "First").findViewById(R.id.typeText)).getText().toString());
        // Ordering by id keeps First ahead of Second. This proves the update rewrote the existing
        // row rather than adding a new one: a new row would have sorted after Second and made
        // three rows. The column really is spelled tittle.
        assertEquals(Arrays.asList("First:changed", "Second:Second body"), column("SELECT tittle || ':' || content FROM notes ORDER BY id"));
    }

    @Test
    public void deletedNoteLeavesListAndTableAndMovedNoteGoesToItsFolder() throws InterruptedException {
        MainActivity activity = withNotes("First", "Second", "Third");
        run(new InsertFolder(viewModel(activity), new FolderEntity(0, "Work"), null));
        RecyclerView list = openSavedNotes(activity, "Third", "Second", "First");

        // A row's header view acts as delete; the note only goes once the dialog's OK is pressed.
        row(list, R.id.sizeText, "Third").findViewById(R.id.header).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        // The table is polled until it drops from three rows to two.
        until(() -> column("SELECT tittle FROM notes").size() == 2);
        // The same list object is read without reopening the screen, so the adapter must drop the
        // deleted row by itself.
        assertEquals(Arrays.asList("Second", "First"), texts(list, R.id.sizeText));
        assertEquals(Arrays.asList("First", "Second"), column("SELECT tittle FROM notes ORDER BY id"));
        assertTrue(events().contains("YSN_delete"));

        // Move hides the row's bar; cancelled, the menu icon (the row's long press) brings it back.
        View second = row(list, R.id.sizeText, "Second");
        // The footer opens the move dialog.
        second.findViewById(R.id.footer).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_text).performClick();
        idle();
        // Cancelling leaves the row's action bar hidden.
        assertEquals(View.GONE, second.findViewById(R.id.actionBar).getVisibility());
        second.findViewById(R.id.menuIcon).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.actionBar).getVisibility());

        row(list, R.id.sizeText, "First").findViewById(R.id.footer).performClick();
        idle();
        Dialog move = ShadowDialog.getLatestDialog();
        // The folder is picked by its title in the dialog's own list before move_button is
        // pressed.
        row(move.findViewById(R.id.move_recycler), R.id.page_item_text, "Work").performClick();
        move.findViewById(R.id.move_button).performClick();
        // folderId holds the folder's name, Work, not a number.
        until(() -> column("SELECT folderId FROM notes WHERE tittle = 'First'").equals(Arrays.asList("Work")));
        assertEquals(Arrays.asList("Work"), column("SELECT folderId FROM notes WHERE tittle = 'First'"));
        // A moved note leaves this list: of Second and First only Second remains.
        assertEquals(Arrays.asList("Second"), texts(list, R.id.sizeText));
    }
}
