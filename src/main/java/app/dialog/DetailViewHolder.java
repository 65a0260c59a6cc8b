/*
 * Holds view references for a detailed row: header, footer and action bar layouts, a menu icon,
 * and name, size, time, type and date texts. All stay null until the creator assigns them.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout actionBar;
    public LinearLayout footer;
    public LinearLayout header;
    public ImageView menuIcon;
    public TextView nameText;
    public TextView sizeText;
    public TextView timeText;
    public TextView typeText;
    public TextView dateText;

    public DetailViewHolder(View view) {
        super(view);
    }
}
