package app.drafts.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import G4.D_2;
import app.dialog.ListItemRemover;
import app.models.FolderEntity;
import app.notes.NotesViewModel;
import app.notes.UpdateFolder;

/**
 * This sends an UpdateFolder with a new FolderEntity built from id and name only. It then removes
 * the adapter row and shows a toast.
 */
public final class DeleteFolderClickListener implements View.OnClickListener {
    public final NotesViewModel viewModel;
    public final FolderEntity folder;
    public final ListItemRemover adapter;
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
        G4.w_2.i(G4.w_2.a(D_2.b), null, new UpdateFolder(notesViewModel, folderEntity, null), 3);
        // The row is removed immediately, without waiting on the update call above.
        this.adapter.i(Integer.valueOf(this.position));
        FragmentActivity fragment = this.fragment;
        x4.i_2.f(fragment, "context");
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        x4.i_2.e(layoutInflater, "getLayoutInflater(...)");
        // This uses the same toast layout and text view as the note and draft deletes.
        View inflate = layoutInflater.inflate(2131558549, null);
        ((TextView) inflate.findViewById(2131362569)).setText("Folder Deleted");
        Toast toast = new Toast(fragment.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
        // The dialog is dismissed last, after the toast is shown.
        this.dialog.dismiss();
    }
}
