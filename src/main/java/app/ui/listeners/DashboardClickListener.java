/*
 * One listener class serves every dashboard entry. Each instance keeps its index and, on click,
 * navigates with the fragment's NavController to that entry's destination. Only entry 0 writes
 * shared state before navigating.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DashboardFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

/**
 * The dashboard's entries: 0 write a note, 1 calendar, 2 saved notes, 3 folders, 4 drafts, 5 settings.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int index;

    public DashboardClickListener(DashboardFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The controller is read at click time, not when the listener is built, then cast to
        // NavController.
        NavController navController = (NavController) this.fragment.navController.getValue();
        switch (this.index) {
            case 0:
                // The note page reads this to know it writes a new note.
                SaveNotes_Fragment.noteSource = "CreateNote";
                // Set before navigate, so the destination already sees "CreateNote" when it
                // starts.
                navController.navigate(R.id.saveNotesFragment);
                return;
            case 1:
                navController.navigate(R.id.clanderFragment);
                return;
            case 2:
                navController.navigate(R.id.saveNotes_Fragment);
                return;
            case 3:
                navController.navigate(R.id.folders_Fragment);
                return;
            case 5:
                navController.navigate(R.id.settingFragment);
                return;
            default:
                // Index 4 and any value not listed above open the drafts screen.
                navController.navigate(R.id.draft_Fragment);
                return;
        }
    }
}
