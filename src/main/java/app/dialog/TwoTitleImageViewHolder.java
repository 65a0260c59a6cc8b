package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Image, subtitle and title stay null until they are assigned after construction.
 */
public final class TwoTitleImageViewHolder extends BaseViewHolder {
    public ImageView image;
    public TextView subtitle;
    public TextView title;

    public TwoTitleImageViewHolder(View view) {
        super(view);
    }
}
