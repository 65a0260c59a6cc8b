/*
 * Holds a title, a main image and a badge image for one row, all assigned by the creator after
 * construction.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleTwoImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView badge;
    public ImageView image;
    public TextView title;

    public TitleTwoImageViewHolder(View view) {
        super(view);
    }
}
