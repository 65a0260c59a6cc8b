package app.dialog;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * The label stays null until it is assigned after construction.
 */
public final class TitleViewHolder extends BaseViewHolder {
    public TextView label;

    public TitleViewHolder(View view) {
        super(view);
    }
}
