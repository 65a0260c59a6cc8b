package app.drafts.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import G4.D_2;
import app.models.DraftItem;
import app.models.NoteEntity;
import app.notes.DeleteEntityById;
import app.notes.DeleteNoteById;
import app.notes.NotesViewModel;

/**
 * This deletes a draft or a note. Any other item type only dismisses the dialog.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final Object item;
    public final NotesViewModel viewModel;
    public final List items;
    public final int position;
    public final w4.l_2 onDeleted;
    public final FragmentActivity fragment;
    public final Dialog dialog;

    public DeleteItemClickListener(Object item, NotesViewModel notesViewModel, List list, int position, w4.l_2 onDeleted, FragmentActivity activity, Dialog dialog) {
        this.item = item;
        this.viewModel = notesViewModel;
        this.items = list;
        this.position = position;
        this.onDeleted = onDeleted;
        this.fragment = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = "Draft Deleted";
        Object obj = this.item;
        if (obj instanceof DraftItem) {
            int id = ((DraftItem) obj).id;
            // The list update below does not depend on the result of this call. The row disappears
            // at once.
            G4.w_2.i(G4.w_2.a(D_2.b), null, new DeleteEntityById(this.viewModel, id, null), 3);
            // position is an int, so remove(int) removes by index. Later items shift down, so
            // positions other rows captured before this delete no longer match.
            this.items.remove(this.position);
            // The callback receives the removed position after the list has already shrunk.
            this.onDeleted.i(Integer.valueOf(this.position));
            LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
            x4.i_2.e(layoutInflater, "getLayoutInflater(...)");
            View inflate = layoutInflater.inflate(2131558549, null);
            ((TextView) inflate.findViewById(2131362569)).setText(str);
            // This is a custom-view toast built on the application context. Both branches use the
            // same layout and text view.
            Toast toast = new Toast(this.fragment.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(inflate);
            toast.show();
        } else if (obj instanceof NoteEntity) {
            NoteEntity noteEntity = (NoteEntity) obj;
            // The note branch overrides the message. The draft branch keeps the initial "Draft
            // Deleted".
            str = "Note Deleted";
            int noteId = noteEntity.id;
            G4.w_2.i(G4.w_2.a(D_2.b), null, new DeleteNoteById(this.viewModel, noteId, null), 3);
            this.items.remove(this.position);
            this.onDeleted.i(Integer.valueOf(this.position));
            LayoutInflater noteInflater = this.fragment.getLayoutInflater();
            x4.i_2.e(noteInflater, "getLayoutInflater(...)");
            View noteView = noteInflater.inflate(2131558549, null);
            ((TextView) noteView.findViewById(2131362569)).setText(str);
            Toast noteToast = new Toast(this.fragment.getApplicationContext());
            noteToast.setDuration(Toast.LENGTH_SHORT);
            noteToast.setView(noteView);
            noteToast.show();
        }
        // The dialog closes for every item type, including unmatched ones.
        this.dialog.dismiss();
    }
}
