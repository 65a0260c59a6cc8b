package app.dialog;

import android.view.View;

import functions.ActionHandler;
import jvm.IntrinsicsKt;
import models.DraftItem;
import models.NoteEntity;
import recycler.BaseViewHolder;

public final class MoveClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final NoteListAdapter owner;
    public final NoteEntity item;
    public final int position;

    public MoveClickListener(BaseViewHolder holder2, NoteListAdapter adapter, NoteEntity note, int pos) {
        this.holder = holder2;
        this.owner = adapter;
        this.item = note;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        ((DetailViewHolder) this.holder).actionBar.setVisibility(8);
        ActionHandler actionHandler = this.owner.actionHandler;
        DraftItem draftItem = this.owner.selectedDraft;
        // The move needs a selected draft; the note and position come from this listener.
        IntrinsicsKt.checkNotNull(draftItem);
        actionHandler.invoke("move", this.item, draftItem, Integer.valueOf(this.position));
    }
}
