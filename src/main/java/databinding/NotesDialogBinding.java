/*
 * A plain holder for the dialog's views. It does not inflate anything, look anything up or
 * implement ViewBinding, so whoever builds the dialog finds the views and passes them in this
 * order.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the move-to-folder dialog (layout notes_dialog).
 */
public final class NotesDialogBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final RecyclerView recyclerView;
    public final TextView actionButton;
    public final LinearLayout emptyLayout;

    public NotesDialogBinding(ConstraintLayout root, TextView cancelButton, RecyclerView recyclerView, TextView actionButton, LinearLayout emptyLayout) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
    }
}
