/*
 * A no-argument callback on Draft_Fragment. Type 0 returns the NavController found from the
 * fragment's activity. Any other type posts a DispatchTask with code 7 to the main thread 50 ms
 * later and returns Unit.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.tasks.DispatchTask;
import app.util.ViewUtils;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment;

public final class FragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Draft_Fragment fragment;

    public FragmentSupplier(Draft_Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                {
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    // requireActivity is called on each invoke and throws IllegalStateException if
                    // the fragment is not attached to an activity.
                    return ViewUtils.findNavControllerFromActivity(requireActivity);
                }
            default:
                {
                    // Because of the delay, the task runs after this call has returned, not within
                    // it.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(7, this.fragment), 50L);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
