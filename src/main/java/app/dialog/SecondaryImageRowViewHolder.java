/*
 * Holds a row's container layout and thumbnail image; neither is looked up here, so the creator
 * must set both.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondaryImageRowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView thumbnail;

    public SecondaryImageRowViewHolder(View view) {
        super(view);
    }
}
