/*
 * Tests the drafts screen through its UI under Robolectric. withDrafts stores two drafts through
 * the note view model, opens the screen from the dashboard and returns its fragment once both
 * titles are listed. One test checks how a draft row looks and that tapping it opens the note page
 * with the draft's title and text. The other deletes one draft from its row, then clears the rest,
 * and each time compares the list with the notes2 table.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.notes.InsertEntity;
import models.DraftItem;

/** J10: the drafts: listed, opened on the note page, deleted one by one or all at once. */
public class DraftsTest extends AppHost {

    /**
     * Both tests build on this helper, and their asserts expect exactly the two titles added here,
     * in insertion order.
     */
    private static Draft_Fragment withDrafts(MainActivity activity) throws InterruptedException {
        for (String title : new String[]{"Draft A", "Draft B"}) {
            // Each draft has id 0, zeros in every numeric field and the same date strings. Its
            // text is the title plus " text", so "Draft B" carries "Draft B text", which the open
            // test later reads back from the note editor.
            run(new InsertEntity(viewModel(activity), new DraftItem(0, title, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "",
                    "May", "3", "9:30 AM", title + " text", "2024-05-03"), null));
        }
        // The screen is opened by clicking the dashboard entry only after both inserts have been
        // run.
        activity.findViewById(R.id.drafts_layout).performClick();
        idle();
        Draft_Fragment drafts = (Draft_Fragment) LockTest.shown(activity);
        // The order check comes only after the list holds two rows, so it does not compare a list
        // that is still filling.
        until(() -> texts(drafts.binding.recyclerView, R.id.sizeText).size() == 2);
        assertEquals(Arrays.asList("Draft A", "Draft B"), texts(drafts.binding.recyclerView, R.id.sizeText));
        return drafts;
    }

    @Test
    public void twoDraftsAreListedAndOneOpensWithItsText() throws InterruptedException {
        MainActivity activity = dashboard();
        Draft_Fragment drafts = withDrafts(activity);
        // While drafts exist, actionText (the clear-all control) is visible and the empty-state
        // contentLayout is gone. The second test checks the reverse after clearing.
        assertEquals(View.VISIBLE, drafts.binding.actionText.getVisibility());
        assertEquals(View.GONE, drafts.binding.contentLayout.getVisibility());
        View draft = row(drafts.binding.recyclerView, R.id.sizeText, "Draft B");
        // On draft rows the footer and the menu icon are hidden. On folder note rows the footer
        // opens the move dialog.
        assertEquals(View.GONE, draft.findViewById(R.id.footer).getVisibility());
        assertEquals(View.GONE, draft.findViewById(R.id.menuIcon).getVisibility());
        draft.performClick();
        idle();
        assertEquals(R.id.saveNotesFragment, destination(activity));
        DairyPageFragment page = (DairyPageFragment) LockTest.shown(activity);
        assertEquals("Draft B", page.getBinding().titleEdit.getText().toString());
        assertEquals("Draft B text", page.getBinding().noteEdit.getText().toString());
    }

    @Test
    public void deleteLeavesOneAndClearAllEmptiesListAndTable() throws InterruptedException {
        Draft_Fragment drafts = withDrafts(dashboard());
        RecyclerView list = drafts.binding.recyclerView;
        // The row's header asks for deletion, and tv_ok_button in the newest dialog confirms it.
        row(list, R.id.sizeText, "Draft A").findViewById(R.id.header).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        // The wait is on the table's row count, and the list is compared afterwards.
        until(() -> column("SELECT tittle FROM notes2").size() == 1);
        assertEquals(Arrays.asList("Draft B"), texts(list, R.id.sizeText));
        assertEquals(Arrays.asList("Draft B"), column("SELECT tittle FROM notes2"));

        // actionText clears every draft, but only after its own confirmation dialog.
        drafts.binding.actionText.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_button).performClick();
        // contentLayout turning visible marks the emptied state, so the table and list checks
        // follow it.
        until(() -> drafts.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), column("SELECT tittle FROM notes2"));
        assertEquals(Collections.emptyList(), texts(list, R.id.sizeText));
        assertEquals(View.VISIBLE, drafts.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, drafts.binding.actionText.getVisibility());
    }
}
