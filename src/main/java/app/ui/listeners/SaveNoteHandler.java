/*
 * Opens a picked note. Given a NoteEntity, it records where the note came from, stores it as the
 * view model's selected note, and navigates to a fixed destination.
 */
package app.ui.listeners;

import app.data.NoteEntity;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

public final class SaveNoteHandler implements Function1 {
    public final int kind;
    public final ClanderFragment fragment;

    public SaveNoteHandler(ClanderFragment clanderFragment, int i) {
        this.kind = i;
        this.fragment = clanderFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so only a NoteEntity may be passed.
        NoteEntity noteEntity = (NoteEntity) obj;
        switch (this.kind) {
            case 0:
                // The static source tag and the selected note are set before navigating, so the
                // destination can read both as it opens.
                SaveNotes_Fragment.noteSource = "SavedNotes";
                this.fragment.getViewModel().selectedNote.setValue(noteEntity);
                ((NavController) this.fragment.navController.getValue()).navigate(2131361853);
                return Unit.INSTANCE;
            // Every kind, not only kind 0, takes these same steps.
            default:
                SaveNotes_Fragment.noteSource = "SavedNotes";
                this.fragment.getViewModel().selectedNote.setValue(noteEntity);
                ((NavController) this.fragment.navController.getValue()).navigate(2131361853);
                return Unit.INSTANCE;
        }
    }
}
