/*
 * Wraps an item view with no extra view references for a RecyclerView.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BareViewHolder extends RecyclerView.ViewHolder {
    public BareViewHolder(View view) {
        super(view);
    }
}
