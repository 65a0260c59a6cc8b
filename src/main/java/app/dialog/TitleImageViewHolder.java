/*
 * Holds an icon and a title for one row; both fields are null until the creator assigns them.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public TitleImageViewHolder(View view) {
        super(view);
    }
}
