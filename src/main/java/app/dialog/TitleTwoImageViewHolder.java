package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Badge, image and title stay null until they are assigned after construction.
 */
public final class TitleTwoImageViewHolder extends BaseViewHolder {
    public ImageView badge;
    public ImageView image;
    public TextView title;

    public TitleTwoImageViewHolder(View view) {
        super(view);
    }
}
