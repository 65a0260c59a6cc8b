/*
 * Holds a row's ConstraintLayout container, image and title; the constructor only stores the item
 * view, so the creator must assign these fields.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintImageViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;
    public TextView title;

    public ConstraintImageViewHolder(View view) {
        super(view);
    }
}
