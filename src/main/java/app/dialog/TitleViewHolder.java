/*
 * Holds one label text view for a row, set by the creator.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public TitleViewHolder(View view) {
        super(view);
    }
}
