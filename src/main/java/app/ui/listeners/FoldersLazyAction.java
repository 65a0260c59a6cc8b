package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;

import k4.m_2;

import w4.a_2;

import x4.i_2;

/**
 * Kind 0 returns the activity's NavController. Any other kind schedules a folder refresh and
 * returns m_2.a.
 */
public final class FoldersLazyAction implements a_2 {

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
                FragmentActivity requireActivity = fragment.requireActivity();
                i_2.e(requireActivity, "requireActivity(...)");
                return ViewUtils.findNavControllerFromActivity(requireActivity);
            default:
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper 50 ms later, so observeFolders runs on the main thread
                // and never inside this call.
                handler.postDelayed(new FoldersRefreshRunnable(fragment, 1), 50L);
                return m_2.a;
        }
    }
}
