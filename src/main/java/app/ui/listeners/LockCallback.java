package app.ui.listeners;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

/**
 * Result callback of the lock screen's biometric prompt (built by LockFragmentSupplier kind 0
 * with kind 1). It tells the user how the prompt ended.
 */
public final class LockCallback extends BiometricPrompt.AuthenticationCallback {
    public final LockFragment fragment;
    public final int kind;

    public LockCallback(LockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Toast.makeText(fragment.requireContext(), "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Toast.makeText(fragment.requireContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Toast.makeText(fragment.requireContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
    }
}
