/*
 * Holds dashboard views that were found beforehand: the caller finds each view and passes it to
 * the public constructor, and getRoot hands back the outer layout.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the dashboard layout (0x7f0d003d): the root, its four entry layouts and the write-note text. */
public final class DashboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final TextView actionText;
    public final ConstraintLayout fourthLayout;

    /**
     * No lookup or null check happens here, so whatever views are passed, null included, are kept
     * as they are.
     */
    public DashboardBinding(ConstraintLayout root, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
                            ConstraintLayout thirdLayout, TextView actionText, ConstraintLayout fourthLayout) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.actionText = actionText;
        this.fourthLayout = fourthLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
