/*
 * Runnable that calls the fragment's observeFolders when run; every kind does the same call.
 * FoldersLazyAction posts it with kind 1 after a 50 ms delay on the main thread.
 */
package app.ui.listeners;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;

public final class FoldersRefreshRunnable implements Runnable {

    public final int kind;
    public final Folders_Fragment fragment;

    public FoldersRefreshRunnable(Folders_Fragment folders_fragment, int i) {
        kind = i;
        fragment = folders_fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                fragment.observeFolders();
                break;
            default:
                fragment.observeFolders();
                return;
        }
    }
}
