/*
 * Holds the language screen's three views and an int in one immutable object; all four values are
 * fixed at construction and nothing is looked up or checked.
 */
package languagebinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the language screen (layout fragment_language): the root, the back image and
 * the list. The int is the kind the fragment passes along with the views.
 */
public final class LanguageBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
    public final int kind;

    /**
     * Stores references only, so callers must pass views already inflated from the same layout.
     */
    public LanguageBinding(RelativeLayout root, ImageView backIcon, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
