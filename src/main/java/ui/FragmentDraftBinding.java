/*
 * Keeps the drafts screen's views as final fields set once in the constructor. Three getters
 * return the empty-state layout, the action text and the list under the names a shared list
 * callback reads, and FragmentFoldersBinding offers two of the same names.
 */
package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the drafts screen (layout fragment_draft): back icon, "Clear all", the list and
 * the empty-state layout.
 */
public final class FragmentDraftBinding {
    public final ConstraintLayout root;
    public final ImageView iconButton;
    public final TextView actionText;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;

    public FragmentDraftBinding(ConstraintLayout root, ImageView iconButton, TextView actionText, RecyclerView recyclerView, LinearLayout contentLayout) {
        this.root = root;
        this.iconButton = iconButton;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    // Names the drafts list callback reads.
    public LinearLayout getMessageView() { return contentLayout; }
    /**
     * Despite its name, this returns the action text view that the layout places beside the back
     * icon.
     */
    public TextView getTitleView() { return actionText; }
    public RecyclerView getSecondaryView() { return recyclerView; }
}
