/*
 * Click handler for a folder row that reports the folder to the adapter's actionListener: action 0
 * sends "rename", any other action an empty string.
 */
package app.dialog;

import android.view.View;

import app.data.FolderEntity;

public final class RenameDeleteClickListener implements View.OnClickListener {
    public final int action;
    public final FolderListAdapter owner;
    public final FolderEntity item;

    public RenameDeleteClickListener(FolderListAdapter adapter, FolderEntity folder, int type) {
        this.action = type;
        this.owner = adapter;
        this.item = folder;
    }

    @Override
    public final void onClick(View view) {
        // The label depends only on the action fixed at construction.
        switch (this.action) {
            case 0:
                this.owner.actionListener.invoke("rename", this.item);
                return;
            default:
                this.owner.actionListener.invoke("", this.item);
                return;
        }
    }
}
