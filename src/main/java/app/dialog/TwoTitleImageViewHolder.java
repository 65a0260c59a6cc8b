/*
 * Holds an image, a title and a subtitle for one row; the creator assigns all three after
 * construction.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTitleImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView subtitle;
    public TextView title;

    public TwoTitleImageViewHolder(View view) {
        super(view);
    }
}
