/*
 * Marks a clicked image as selected in its adapter and reports the image key to the adapter's
 * listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;
    public final int key;

    public ItemClickListener(ImageAdapter adapter, int position, int key) {
        this.owner = adapter;
        this.position = position;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        int index = this.position;
        ImageAdapter adapter = this.owner;
        adapter.selectedPosition = index;
        // Rebinds every row so the old selection's look clears and the new one shows before the
        // listener runs.
        adapter.notifyDataSetChanged();
        Integer imageId = this.key;
        ((Function2) adapter.listener).invoke(imageId, "");
    }
}
