/*
 * Looks up two image views by id when created and keeps them in final fields.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView leftImage;
    public final ImageView rightImage;

    public TwoImageViewHolder(View view) {
        super(view);
        // findViewById returns null when the layout lacks the id, so either field can be null.
        this.leftImage = view.findViewById(R.id.imageView4);
        this.rightImage = view.findViewById(R.id.tv_safe_diary);
    }
}
