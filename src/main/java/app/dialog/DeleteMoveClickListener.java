/*
 * Click handler for a note row that forwards a request to the adapter's actionHandler with the
 * note, the adapter's selected draft and the row position. Action 0 sends "delete"; every other
 * action sends an empty string.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import models.DraftItem;
import app.data.NoteEntity;

public final class DeleteMoveClickListener implements View.OnClickListener {
    public final int action;
    public final NoteListAdapter owner;
    public final NoteEntity item;
    public final int position;

    public DeleteMoveClickListener(NoteListAdapter adapter, NoteEntity note, int pos, int type) {
        this.action = type;
        this.owner = adapter;
        this.item = note;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The selected draft is read at click time, not at construction, so later changes
                // to the adapter's selection are seen.
                Function4 actionHandler = this.owner.actionHandler;
                DraftItem draftItem = this.owner.selectedDraft;
                // Throws NullPointerException if no draft is selected, before the handler runs.
                Intrinsics.checkNotNull(draftItem);
                actionHandler.invoke("delete", this.item, draftItem, Integer.valueOf(this.position));
                return;
            default:
                Function4 actionHandler2 = this.owner.actionHandler;
                DraftItem draftItem2 = this.owner.selectedDraft;
                Intrinsics.checkNotNull(draftItem2);
                actionHandler2.invoke("", this.item, draftItem2, Integer.valueOf(this.position));
                return;
        }
    }
}
