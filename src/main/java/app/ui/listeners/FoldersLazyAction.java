/*
 * Function0 bound to a folders fragment, so it can serve as a lazy initializer or as a deferred
 * action depending on kind. Both branches reach the fragment's activity or main looper only when
 * invoked, not at construction.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 returns the activity's NavController. Any other kind schedules a folder refresh and
 * returns Unit.
 */
public final class FoldersLazyAction implements Function0 {

    public final int kind;
    public final Folders_Fragment fragment;

    public FoldersLazyAction(Folders_Fragment folders_fragment, int i) {
        kind = i;
        fragment = folders_fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is detached, so a lazy using kind 0 must
                // first be read while attached.
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return ViewUtils.findNavControllerFromActivity(requireActivity);
            default:
                // Posting through the main looper with a 50 ms delay runs observeFolders on the UI
                // thread, after the current message, whatever thread invoked this.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new FoldersRefreshRunnable(fragment, 1), 50L);
                return Unit.INSTANCE;
        }
    }
}
