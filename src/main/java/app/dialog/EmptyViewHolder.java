package app.dialog;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * It has no view fields; it only wraps the item view.
 */
public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
