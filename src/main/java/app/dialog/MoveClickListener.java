/*
 * Click handler that hides a detail row's action bar and then asks the adapter's actionHandler to
 * "move" the note, with the selected draft and row position.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import models.DraftItem;
import app.data.NoteEntity;
import androidx.recyclerview.widget.RecyclerView;

public final class MoveClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final NoteListAdapter owner;
    public final NoteEntity item;
    public final int position;

    public MoveClickListener(RecyclerView.ViewHolder holder2, NoteListAdapter adapter, NoteEntity note, int pos) {
        this.holder = holder2;
        this.owner = adapter;
        this.item = note;
        this.position = pos;
    }

    /**
     * The holder must be a DetailViewHolder or the cast throws ClassCastException; the bar is
     * hidden (GONE) before the handler is called.
     */
    @Override
    public final void onClick(View view) {
        ((DetailViewHolder) this.holder).actionBar.setVisibility(8);
        Function4 actionHandler = this.owner.actionHandler;
        DraftItem draftItem = this.owner.selectedDraft;
        Intrinsics.checkNotNull(draftItem);
        actionHandler.invoke("move", this.item, draftItem, Integer.valueOf(this.position));
    }
}
