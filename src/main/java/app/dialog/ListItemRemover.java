/*
 * Callback that deletes an entry from a folder adapter's list and tells the RecyclerView which
 * rows changed.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemRemover implements Function1 {
    public final FolderListAdapter owner;
    public final int position;

    public ListItemRemover(FolderListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int removedAt = ((Integer) obj).intValue();
        FolderListAdapter adapter = this.owner;
        adapter.items.remove(this.position);
        adapter.notifyItemRemoved(removedAt);
        // Rebinds rows from the given index on so they pick up shifted positions; example: 5
        // items, index 2 removed, notifies range (2, 4).
        adapter.notifyItemRangeChanged(removedAt, adapter.items.size());
        return Unit.INSTANCE;
    }
}
