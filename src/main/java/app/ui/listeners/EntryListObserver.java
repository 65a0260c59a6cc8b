/*
 * Shows a list of found notes on the calendar screen. It toggles the empty-state layout, inserts a
 * blank item at position 3, and puts a new LanguageNotesAdapter on the recycler view whose item
 * clicks go to a SaveNoteHandler. The two kinds run the same steps and differ only in the kind
 * passed on to SaveNoteHandler.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LanguageNotesAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.logging.FragmentCalendarBinding;
import androidx.fragment.app.FragmentActivity;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;

import java.util.List;

public final class EntryListObserver implements Function1 {
    /**
     * Supplies the recycler view; the empty layout is taken from the fragment's own binding
     * instead.
     */
    public final FragmentCalendarBinding binding;
    public final int kind;
    public final ClanderFragment fragment;

    public EntryListObserver(ClanderFragment clanderFragment, FragmentCalendarBinding binding, int i) {
        this.kind = i;
        this.fragment = clanderFragment;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // The empty layout is GONE when there is at least one item and VISIBLE when the
                // list is empty.
                if (list.size() >= 1) {
                    ((ConstraintLayout) this.fragment.getBinding().emptyLayout).setVisibility(8);
                } else {
                    ((ConstraintLayout) this.fragment.getBinding().emptyLayout).setVisibility(0);
                }
                // Size is read once before the loop, so the insert does not extend it and at most
                // one blank is added. With five notes, a blank goes in at index 3, the fourth note
                // moves to index 4, and the list ends with six items; with three or fewer notes,
                // nothing is added.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (i == 3) {
                        list.add(i, "");
                    }
                }
                RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                SaveNoteHandler saveNoteHandler = new SaveNoteHandler(this.fragment, 0);
                recyclerView.setAdapter(new LanguageNotesAdapter(requireActivity, list, saveNoteHandler));
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                if (list2.size() >= 1) {
                    ((ConstraintLayout) this.fragment.getBinding().emptyLayout).setVisibility(8);
                } else {
                    ((ConstraintLayout) this.fragment.getBinding().emptyLayout).setVisibility(0);
                }
                int size2 = list2.size();
                for (int index = 0; index < size2; index++) {
                    if (index == 3) {
                        list2.add(index, "");
                    }
                }
                RecyclerView recyclerView2 = (RecyclerView) this.binding.recyclerView;
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                SaveNoteHandler saveNoteHandler2 = new SaveNoteHandler(this.fragment, 1);
                recyclerView2.setAdapter(new LanguageNotesAdapter(requireActivity2, list2, saveNoteHandler2));
                return Unit.INSTANCE;
        }
    }
}
