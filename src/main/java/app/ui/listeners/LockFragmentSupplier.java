/*
 * Supplies, by kind, either a new biometric prompt bound to the lock fragment or the navigation
 * controller found from the fragment's host activity.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import androidx.biometric.BiometricPrompt;
import app.util.ViewUtils;
import androidx.fragment.app.FragmentActivity;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

import java.util.concurrent.Executor;

public final class LockFragmentSupplier implements Function0 {
    public final int kind;
    public final LockFragment fragment;

    public LockFragmentSupplier(LockFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.kind) {
            case 0:
                LockFragment fragment = this.fragment;
                // The executor is read from the fragment on each call, not when this supplier is
                // built, so it must be set first. Each call builds a new prompt whose results go
                // to a LockCallback of kind 1.
                Executor executor = fragment.executor;
                LockCallback callback = new LockCallback(fragment, 1);
                return new BiometricPrompt(fragment, executor, callback);
            default:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity);
        }
    }
}
