/*
 * Confirms a folder delete from a dialog. The delete runs in the background, while the list row, a
 * custom toast and the dialog dismissal all happen right away on the click.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ListItemRemover;
import app.data.FolderEntity;
import app.notes.NotesViewModel;
import app.notes.DeleteFolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * This sends a DeleteFolder with a new FolderEntity built from id and name only. It then removes
 * the adapter row and shows a toast.
 */
public final class DeleteFolderClickListener implements View.OnClickListener {
    public final NotesViewModel viewModel;
    public final FolderEntity folder;
    public final ListItemRemover adapter;
    /**
     * Index of the row passed to the remover; it is fixed when the listener is built.
     */
    public final int position;
    public final FragmentActivity fragment;
    public final Dialog dialog;

    public DeleteFolderClickListener(NotesViewModel notesViewModel, FolderEntity folderEntity, ListItemRemover listItemRemover, int position, FragmentActivity activity, Dialog dialog) {
        this.viewModel = notesViewModel;
        this.folder = folderEntity;
        this.adapter = listItemRemover;
        this.position = position;
        this.fragment = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderEntity folderEntity = new FolderEntity(this.folder.id, this.folder.name);
        NotesViewModel notesViewModel = this.viewModel;
        // A new CoroutineScope on the IO dispatcher is created per click and not tied to any
        // lifecycle, so the delete keeps running after the dialog closes; its outcome is not
        // checked here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFolder(notesViewModel, folderEntity, null));
        // The row is removed immediately, without waiting on the delete call above.
        this.adapter.invoke(Integer.valueOf(this.position));
        FragmentActivity fragment = this.fragment;
        // Throws a NullPointerException naming "context" if the activity is null, before any toast
        // is built.
        Intrinsics.checkNotNullParameter(fragment, "context");
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // Inflated with no parent, so the view stays detached until the toast shows it.
        View inflate = layoutInflater.inflate(2131558549, null);
        ((TextView) inflate.findViewById(2131362569)).setText("Folder Deleted");
        // The toast is built on the application context, not the activity.
        Toast toast = new Toast(fragment.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
        // Dismissing last keeps the dialog open until the row and toast work is done.
        this.dialog.dismiss();
    }
}
