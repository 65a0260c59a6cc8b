/*
 * Tests the folders screen: creating folders, refusing an empty name, renaming and deleting from
 * row controls, and opening a folder to see only its notes. openFolders reaches the screen from
 * the dashboard. withFolders instead inserts folders through the view model first and waits until
 * the list shows them. createDialog fills and confirms the create dialog and returns it so a test
 * can check whether it stayed open. Every result is checked both in the RecyclerView and in the
 * folders or notes table through SQL.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.data.FolderEntity;
import app.notes.InsertFolder;
import app.notes.InsertNote;
import app.notes.NotesViewModel;

/** J11: the folders: created and listed, an empty name refused, renamed, deleted, opened with its notes. */
public class FoldersTest extends AppHost {

    private static Folders_Fragment openFolders(MainActivity activity) {
        activity.findViewById(R.id.folders_layout).performClick();
        idle();
        return (Folders_Fragment) LockTest.shown(activity);
    }

    /**
     * The order of the names is the expected list order, because the wait compares the titles
     * exactly with Arrays.asList(names).
     */
    private static Folders_Fragment withFolders(String... names) throws InterruptedException {
        MainActivity activity = dashboard();
        for (String name : names) {
            // Each folder is built with id 0 and the given name, and is inserted before the screen
            // opens so the list loads with it.
            run(new InsertFolder(viewModel(activity), new FolderEntity(0, name), null));
        }
        Folders_Fragment folders = openFolders(activity);
        until(() -> texts(folders.binding.recyclerView, R.id.titleText).equals(Arrays.asList(names)));
        return folders;
    }

    /**
     * ShadowDialog.getLatestDialog returns the newest dialog, so it is read right after the click
     * that opens the create dialog. The dialog is returned, not dismissed, because the empty-name
     * test asserts it is still showing.
     */
    private static Dialog createDialog(Folders_Fragment folders, String name) {
        folders.binding.actionIcon.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameInput)).setText(name);
        dialog.findViewById(R.id.confirmButton).performClick();
        idle();
        return dialog;
    }

    @Test
    public void twoCreatedFoldersAreListedAndKept() throws InterruptedException {
        Folders_Fragment folders = openFolders(dashboard());
        // The layout view is visible while no folder exists and gone once there are two, so it
        // serves as the empty state.
        assertEquals(View.VISIBLE, folders.binding.layout.getVisibility());
        createDialog(folders, "Trip");
        createDialog(folders, "Work");
        until(() -> texts(folders.binding.recyclerView, R.id.titleText).size() == 2);
        assertEquals(Arrays.asList("Trip", "Work"), texts(folders.binding.recyclerView, R.id.titleText));
        // ORDER BY id gives creation order, which matches the list order Trip, Work.
        assertEquals(Arrays.asList("Trip", "Work"), column("SELECT name FROM folders ORDER BY id"));
        assertEquals(View.GONE, folders.binding.layout.getVisibility());
        // containsAll ignores order and any other logged events. It only requires both the
        // screen's landing event and the create event.
        assertTrue(events().containsAll(Arrays.asList("folder_landed", "create_folder")));
    }

    @Test
    public void emptyNameIsRefusedWithToast() throws InterruptedException {
        Dialog dialog = createDialog(openFolders(dashboard()), "");
        // An empty name is refused in two ways at once: a toast appears and the dialog stays open.
        assertEquals("Enter Folder Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        pass(500);
        // The table is read only after pass(500), not at once, so the check also covers an insert
        // that would land after the click.
        assertEquals(Collections.emptyList(), column("SELECT name FROM folders"));
    }

    @Test
    public void renameRenamesAndDeleteDeletes() throws InterruptedException {
        Folders_Fragment folders = withFolders("Trip", "Work");
        RecyclerView list = folders.binding.recyclerView;
        // The badge on a row opens the rename dialog. The next assert shows that the dialog is
        // prefilled with the current name.
        row(list, R.id.titleText, "Work").findViewById(R.id.badge).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.nameInput);
        assertEquals("Work", name.getText().toString());
        name.setText("Job");
        rename.findViewById(R.id.confirmButton).performClick();
        // Work becomes Job in second place both in the list and by id in the table, with still two
        // rows. The rename updates the folder rather than adding one.
        until(() -> texts(list, R.id.titleText).equals(Arrays.asList("Trip", "Job")));
        assertEquals(Arrays.asList("Trip", "Job"), texts(list, R.id.titleText));
        assertEquals(Arrays.asList("Trip", "Job"), column("SELECT name FROM folders ORDER BY id"));

        // The image view on a row opens the delete confirmation.
        row(list, R.id.titleText, "Trip").findViewById(R.id.image).performClick();
        idle();
        Dialog delete = ShadowDialog.getLatestDialog();
        // A dialog window only wraps its 0dp-wide content: DialogTheme's minimum width keeps it readable and its buttons tappable.
        assertTrue(delete.getWindow().getDecorView().getWidth() > 600 && delete.findViewById(R.id.tv_cancel_button).getWidth() > 200);
        delete.findViewById(R.id.tv_ok_button).performClick();
        // Deleting Trip leaves Job as the only folder in both places.
        until(() -> column("SELECT name FROM folders").size() == 1);
        assertEquals(Arrays.asList("Job"), texts(list, R.id.titleText));
        assertEquals(Arrays.asList("Job"), column("SELECT name FROM folders"));
    }

    @Test
    public void openedFolderShowsItsNotesWhereOneIsDeletedAndOneMoved() throws InterruptedException {
        Folders_Fragment folders = withFolders("Work", "Home");
        MainActivity activity = (MainActivity) folders.requireActivity();
        NotesViewModel viewModel = viewModel(activity);
        // Plan and Budget are stored with folder id "Work", and Diary with an empty folder id.
        // Only the first two should show when Work is opened. The later query for "Home" shows
        // that folderId holds the folder's name.
        for (String title : new String[]{"Plan", "Budget", "Diary"}) {
            run(new InsertNote(viewModel, note(title.equals("Diary") ? "" : "Work", title, "2024-05-03"), null));
        }
        // Tapping the Work row goes to savedNotes. That fragment shows the folder's name in
        // pendingCalls and its notes in readyAsyncCalls.
        row(folders.binding.recyclerView, R.id.titleText, "Work").performClick();
        idle();
        assertEquals(R.id.savedNotes, destination(activity));
        Folder_Note_Fragment folder = (Folder_Note_Fragment) LockTest.shown(activity);
        RecyclerView list = (RecyclerView) folder.binding.readyAsyncCalls;
        until(() -> texts(list, R.id.sizeText).size() == 2);
        assertEquals("Work", ((TextView) folder.binding.pendingCalls).getText().toString());
        assertEquals(Arrays.asList("Plan", "Budget"), texts(list, R.id.sizeText));

        // The header on a folder note row deletes the note after confirmation, as on draft rows.
        row(list, R.id.sizeText, "Plan").findViewById(R.id.header).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        until(() -> column("SELECT tittle FROM notes").size() == 2);
        assertEquals(Arrays.asList("Budget"), texts(list, R.id.sizeText));
        // Diary has no folder and remains, so the delete removed only Plan.
        assertEquals(Arrays.asList("Budget", "Diary"), column("SELECT tittle FROM notes ORDER BY id"));

        // The footer opens the move dialog. A destination row is selected in move_recycler before
        // move_button applies it.
        row(list, R.id.sizeText, "Budget").findViewById(R.id.footer).performClick();
        idle();
        Dialog move = ShadowDialog.getLatestDialog();
        row(move.findViewById(R.id.move_recycler), R.id.page_item_text, "Home").performClick();
        move.findViewById(R.id.move_button).performClick();
        // After the move, Budget's folderId reads Home, and the Work list is empty because it
        // lists only Work notes.
        until(() -> column("SELECT folderId FROM notes WHERE tittle = 'Budget'").equals(Arrays.asList("Home")));
        assertEquals(Arrays.asList("Home"), column("SELECT folderId FROM notes WHERE tittle = 'Budget'"));
        assertEquals(Collections.emptyList(), texts(list, R.id.sizeText));
    }
}
