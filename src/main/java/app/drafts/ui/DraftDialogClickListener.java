/*
 * One click listener class serves three dialog buttons, chosen by mode: applying a picked color to
 * the note's color strip, passing a picked integer on, and confirming deletion of all drafts. The
 * stored Objects are cast to per-mode types inside onClick, so a listener built with the wrong
 * mode or arguments fails only when clicked. Every branch calls its callback before dismissing the
 * dialog.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import databinding.FragmentTodaysNoteBinding;
import app.notes.DeleteAllDrafts;
import app.notes.NotesViewModel;
import app.ui.listeners.FragmentConsumer;
import app.ui.listeners.FragmentSupplier;

import kotlin.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DraftDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object source;
    public final Function callback;
    public final Dialog dialog;

    /**
     * General constructor: target, source and callback must match the types onClick casts for the
     * given mode.
     */
    public DraftDialogClickListener(Object target, Object source, Function callback, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // A color was picked - update the note's color strip
                FragmentTodaysNoteBinding binding = (FragmentTodaysNoteBinding) target;
                Ref.IntRef colorHolder = (Ref.IntRef) source;
                // The holder's element is used as a background resource id, so it must already
                // hold a valid resource when the button is clicked.
                binding.colorView.setBackgroundResource(colorHolder.element);
                FragmentConsumer onSelect = (FragmentConsumer) callback;
                onSelect.invoke(Integer.valueOf(colorHolder.element));
                dialog.dismiss();
                break;
            }
            case 1: {
                // Copy the picked value into the result holder and report it
                Ref.IntRef resultHolder = (Ref.IntRef) target;
                Ref.IntRef tempHolder = (Ref.IntRef) source;
                // Reads target and writes source; through the four-argument constructor that is
                // resultHolder into tempHolder, so resultHolder 5 leaves tempHolder at 5 and the
                // callback receives 5.
                int selected = resultHolder.element;
                tempHolder.element = selected;
                FragmentConsumer onSelect = (FragmentConsumer) callback;
                onSelect.invoke(Integer.valueOf(selected));
                dialog.dismiss();
                break;
            }
            default: {
                // Confirm delete-all-drafts: clear the drafts, show a toast and notify the caller
                NotesViewModel viewModel = (NotesViewModel) target;
                // The delete runs on an IO-dispatcher scope made for this click; the toast,
                // callback and dismiss below do not wait for it, so they may happen before the
                // drafts are gone.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllDrafts(viewModel, null));
                FragmentActivity activity = (FragmentActivity) source;
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflating with a null root gives a detached view, which Toast.setView then shows
                // as a custom toast.
                View toastView = inflater.inflate(2131558549, null);
                TextView msg = (TextView) toastView.findViewById(2131362569);
                msg.setText("All Drafts Deleted");
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastView);
                toast.show();
                FragmentSupplier onDeleted = (FragmentSupplier) callback;
                onDeleted.invoke();
                dialog.dismiss();
                break;
            }
        }
    }

    public DraftDialogClickListener(Ref.IntRef tempHolder, Ref.IntRef resultHolder, FragmentConsumer onSelect, Dialog dialog) {
        this.mode = 1;
        this.source = tempHolder;
        this.target = resultHolder;
        this.callback = onSelect;
        this.dialog = dialog;
    }
}
