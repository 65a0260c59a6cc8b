/*
 * Confirms deletion of a draft or a note from a dialog, with the item's runtime type picking the
 * branch. A DraftItem launches DeleteEntityById and a NoteEntity launches DeleteNoteById, each by
 * id on the IO dispatcher. The entry is then removed from the shared list, onDeleted gets the
 * position and a custom toast names what was deleted. Any other item type deletes nothing, but the
 * dialog is still dismissed.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import models.DraftItem;
import app.data.NoteEntity;
import app.notes.DeleteEntityById;
import app.notes.DeleteNoteById;
import app.notes.NotesViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final Object item;
    public final NotesViewModel viewModel;
    public final List items;
    public final int position;
    public final Function1 onDeleted;
    public final FragmentActivity fragment;
    public final Dialog dialog;

    public DeleteItemClickListener(Object item, NotesViewModel notesViewModel, List list, int position, Function1 onDeleted, FragmentActivity activity, Dialog dialog) {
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
        // Default toast text for the draft branch; the note branch replaces it.
        String str = "Draft Deleted";
        Object obj = this.item;
        if (obj instanceof DraftItem) {
            int id = ((DraftItem) obj).id;
            // Fire-and-forget on a fresh IO scope; the list change and callback below do not wait
            // for the delete to finish.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEntityById(this.viewModel, id, null));
            // position is an int, so this calls remove(int) and removes by index; an index outside
            // the list throws IndexOutOfBoundsException.
            this.items.remove(this.position);
            // Runs after the removal, so anything it reads from items already sees the shorter
            // list.
            this.onDeleted.invoke(Integer.valueOf(this.position));
            LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            View inflate = layoutInflater.inflate(2131558549, null);
            ((TextView) inflate.findViewById(2131362569)).setText(str);
            Toast toast = new Toast(this.fragment.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(inflate);
            toast.show();
        } else if (obj instanceof NoteEntity) {
            NoteEntity noteEntity = (NoteEntity) obj;
            str = "Note Deleted";
            int noteId = noteEntity.id;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteNoteById(this.viewModel, noteId, null));
            this.items.remove(this.position);
            this.onDeleted.invoke(Integer.valueOf(this.position));
            LayoutInflater noteInflater = this.fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(noteInflater, "getLayoutInflater(...)");
            View noteView = noteInflater.inflate(2131558549, null);
            ((TextView) noteView.findViewById(2131362569)).setText(str);
            Toast noteToast = new Toast(this.fragment.getApplicationContext());
            noteToast.setDuration(Toast.LENGTH_SHORT);
            noteToast.setView(noteView);
            noteToast.show();
        }
        // Dismissal sits outside both branches, so it happens for every item type.
        this.dialog.dismiss();
    }
}
