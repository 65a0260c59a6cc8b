/*
 * Click handler for a draft row that passes the adapter's selected note, this draft and the row
 * position to the adapter's actionHandler. Action 0 sends "delete"; every other action sends an
 * empty string.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import models.DraftItem;
import app.data.NoteEntity;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int action;
    public final NoteListAdapter owner;
    public final DraftItem item;
    public final int position;

    public ItemActionClickListener(NoteListAdapter adapter, DraftItem draft, int pos, int type) {
        this.action = type;
        this.owner = adapter;
        this.item = draft;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Function4 actionHandler = this.owner.actionHandler;
                // The note comes from the adapter's selection at click time; a null selection
                // throws NullPointerException before the handler is called.
                NoteEntity noteEntity = this.owner.selectedNote;
                Intrinsics.checkNotNull(noteEntity);
                actionHandler.invoke("delete", noteEntity, this.item, Integer.valueOf(this.position));
                return;
            default:
                Function4 actionHandler2 = this.owner.actionHandler;
                NoteEntity noteEntity2 = this.owner.selectedNote;
                Intrinsics.checkNotNull(noteEntity2);
                actionHandler2.invoke("", noteEntity2, this.item, Integer.valueOf(this.position));
                return;
        }
    }
}
