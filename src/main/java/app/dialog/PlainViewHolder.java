package app.dialog;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * It has no view fields; it only wraps the item view.
 */
public final class PlainViewHolder extends BaseViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
