/*
 * Holds title, subtitle, detail and footer text views for one row; the creator fills these public
 * fields after construction.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FourTextViewHolder extends RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView footerText;
    public TextView subtitleText;
    public TextView titleText;

    public FourTextViewHolder(View view) {
        super(view);
    }
}
