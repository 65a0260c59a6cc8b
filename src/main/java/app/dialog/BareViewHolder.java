package app.dialog;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * It has no view fields; it only wraps the item view.
 */
public final class BareViewHolder extends BaseViewHolder {
    public BareViewHolder(View view) {
        super(view);
    }
}
