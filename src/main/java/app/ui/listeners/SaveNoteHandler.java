package app.ui.listeners;

import app.app.data.NoteEntity;
import app.functions.Function1;
import app.kotlin.Unit;
import app.navigation.NavigationController;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

/**
 * Opens a tapped note. Both kinds behave the same.
 */
public final class SaveNoteHandler implements Function1 {
    public final int kind;
    public final ClanderFragment fragment;

    public SaveNoteHandler(ClanderFragment clanderFragment, int i) {
        this.kind = i;
        this.fragment = clanderFragment;
    }

    @Override // app.functions.Function1
    public final Object onListChanged(Object obj) {
        NoteEntity noteEntity = (NoteEntity) obj;
        switch (this.kind) {
            case 0:
                // The source tag and the selected note are set before navigating, so the
                // destination can read both when it starts.
                SaveNotes_Fragment.source = "SavedNotes";
                this.fragment.getViewModel().selectedNote.setValue(noteEntity);
                ((NavigationController) this.fragment.navController.getValue()).navigate(2131361853);
                return Unit.INSTANCE;
            default:
                SaveNotes_Fragment.source = "SavedNotes";
                this.fragment.getViewModel().selectedNote.setValue(noteEntity);
                ((NavigationController) this.fragment.navController.getValue()).navigate(2131361853);
                return Unit.INSTANCE;
        }
    }
}
