package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

/**
 * Container, image and title stay null until they are assigned after construction; only the
 * container is a ConstraintLayout.
 */
public final class ConstraintImageViewHolder extends BaseViewHolder {
    public ConstraintLayout container;
    public ImageView image;
    public TextView title;

    public ConstraintImageViewHolder(View view) {
        super(view);
    }
}
