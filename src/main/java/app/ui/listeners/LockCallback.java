/*
 * Reacts to the end of a biometric prompt for either the lock fragment or the unlock fragment,
 * chosen by kind. Every outcome shows a short toast, and only success touches the fragment. The
 * fragment must be attached whenever the prompt reports, because each toast uses requireContext.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Enterence_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

/**
 * Result callback of a biometric prompt; it tells the user how the prompt ended. Kind 1 is the lock
 * screen's (built by LockFragmentSupplier kind 0): success lets a fingerprint lock be kept. Kind 0 is the
 * unlock screen's: success opens home.
 */
public final class LockCallback extends BiometricPrompt.AuthenticationCallback {
    public final Fragment fragment;
    public final int kind;

    public LockCallback(Fragment fragment, int kind) {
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
        // Any kind other than 1 is taken as the unlock screen, and the cast throws if the fragment
        // is of another type.
        if (kind == 1) {
            ((LockFragment) fragment).fingerprintVerified = true;
        } else {
            ((Enterence_Fragment) fragment).openHome();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // A biometric that is read but not recognized ends up here, and the prompt stays open, so
        // nothing else changes.
        super.onAuthenticationFailed();
        Toast.makeText(fragment.requireContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
    }
}
