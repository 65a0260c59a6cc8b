/*
 * Keeps the folders screen's views as final fields set once in the constructor. Two getters return
 * the empty-state layout and the list under the same names that FragmentDraftBinding uses.
 */
package support;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the folders screen (layout fragment_folders): back icon, "+" icon, the list and
 * the empty-state layout.
 */
public final class FragmentFoldersBinding {
    public final ConstraintLayout root;
    public final ImageView backIcon;
    public final ImageView actionIcon;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;

    public FragmentFoldersBinding(ConstraintLayout root, ImageView backIcon, ImageView actionIcon, RecyclerView recyclerView, LinearLayout layout) {
        this.root = root;
        this.backIcon = backIcon;
        this.actionIcon = actionIcon;
        this.recyclerView = recyclerView;
        this.layout = layout;
    }

    // Names the folders list callback reads.
    public LinearLayout getMessageView() { return layout; }
    /**
     * Returns the list itself, which callers read under this slot name.
     */
    public RecyclerView getSecondaryView() { return recyclerView; }
}
