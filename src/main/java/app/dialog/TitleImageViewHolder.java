package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * The constructor leaves icon and title null; they must be assigned before the holder is bound.
 */
public final class TitleImageViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView title;

    public TitleImageViewHolder(View view) {
        super(view);
    }
}
