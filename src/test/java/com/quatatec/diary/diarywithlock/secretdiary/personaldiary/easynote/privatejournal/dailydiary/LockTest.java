/*
 * Tests the app lock: setting a 6-digit PIN, a password or a fingerprint lock from Settings, and
 * unlocking or recovering at the next start. shown and click are package-wide helpers used by the
 * other tests. The outcome is read through the PreferenceStore keys password, method, answer,
 * startscreen and resetpin. A lock is saved only through the verification dialog's continue
 * button, which confirm drives after the answer is filled in. startLocked writes the same keys
 * directly so a test starts at the entry screen.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Enterence_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

/** J3 set a lock, J4 unlock at start and recover. */
public class LockTest extends AppHost {

    static Fragment shown(MainActivity activity) {
        // The primary navigation fragment of the nav host's child manager is the current
        // destination's fragment, so callers cast it to the screen they expect.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void click(View view) {
        view.performClick();
        // Idling after each tap lets navigation and dialogs settle before the next lookup.
        idle();
    }

    /** Dashboard, then Settings, then App lock, as a person taps them. */
    private static LockFragment openLock(MainActivity activity) {
        click(activity.findViewById(R.id.settings_text));
        click(activity.findViewById(R.id.setting_lock));
        return (LockFragment) shown(activity);
    }

    /**
     * The answer goes into pinInput and pinContainer submits. The newest dialog is then the
     * verification, and the button chooses continue or cancel.
     */
    private static void confirm(LockFragment lock, String answer, int button) {
        lock.getBinding().pinInput.setText(answer);
        click(lock.getBinding().pinContainer);
        Dialog verification = ShadowDialog.getLatestDialog();
        click(verification.findViewById(button));
    }

    @Test
    public void sixDigitPinIsKeptWithItsQuestionAndAnswer() {
        MainActivity activity = launchToDashboard();
        LockFragment lock = openLock(activity);
        // Three digits are too short, so submitting shows the 6-digit toast. keyDelete then
        // removes the 3, and 3, 4, 5, 8 follow: 1,2,3 → 1,2 → 123458, the stored password.
        for (View key : new View[]{lock.getBinding().key1, lock.getBinding().key2, lock.getBinding().key3}) {
            click(key);
        }
        lock.getBinding().pinInput.setText("blue");
        click(lock.getBinding().pinContainer);
        assertEquals("Enter a 6 digit PIN", ShadowToast.getTextOfLatestToast());
        click(lock.getBinding().keyDelete);
        assertEquals("", lock.getBinding().tvPin3.getText().toString());
        for (View key : new View[]{lock.getBinding().key3, lock.getBinding().key4, lock.getBinding().key5, lock.getBinding().key8}) {
            click(key);
        }
        // An empty answer is refused even with a full PIN.
        lock.getBinding().pinInput.setText("");
        click(lock.getBinding().pinContainer);
        assertEquals("Enter the answer to the security question", ShadowToast.getTextOfLatestToast());
        confirm(lock, "blue", R.id.continuebtn);
        assertEquals("123458", PreferenceStore.getString("password", null));
        assertEquals("6Digit", PreferenceStore.getString("method", null));
        assertEquals("blue", PreferenceStore.getString("answer", null));
        // startscreen set to true is what sends the next launch to the entry screen.
        assertTrue(PreferenceStore.getBoolean("startscreen", false));
        assertEquals(R.id.notesFragment, destination(activity));
        // The first activity is finished before a new launch reads the saved lock.
        activity.finish();

        MainActivity next = launchPastSplash();
        Enterence_Fragment entrance = (Enterence_Fragment) shown(next);
        assertEquals("Enter PIN", entrance.getBinding().titleTextView.getText().toString());
        entrance.getBinding().passwordInput.setText("123458");
        click(entrance.getBinding().unlockButton);
        assertEquals(R.id.notesFragment, destination(next));
    }

    private static void chooseType(LockFragment lock, int row) {
        // Opens the lock type chooser, picks the given row and confirms it.
        click(lock.getBinding().lockTypeButton);
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(row));
        click(chooser.findViewById(R.id.confirmType));
    }

    @Test
    public void passwordIsRefusedEmptyCancelledOrKept() {
        LockFragment lock = openLock(launchToDashboard());
        chooseType(lock, R.id.passwordRow);
        assertEquals(View.VISIBLE, lock.getBinding().passwordLayout.getVisibility());
        assertEquals(View.GONE, lock.getBinding().pinLayout.getVisibility());
        // In password mode an empty etPassword is refused even though the answer is filled in.
        lock.getBinding().pinInput.setText("red");
        click(lock.getBinding().pinContainer);
        assertEquals("Enter a password", ShadowToast.getTextOfLatestToast());
        lock.getBinding().etPassword.setText("secret");
        // Cancel in the verification dialog keeps nothing: the password does not read the typed
        // one and startscreen stays false.
        confirm(lock, "red", R.id.cancelbtn);
        assertEquals("", PreferenceStore.getString("password", null));
        assertFalse(PreferenceStore.getBoolean("startscreen", true));
        confirm(lock, "red", R.id.continuebtn);
        assertEquals("secret", PreferenceStore.getString("password", null));
        assertEquals("password", PreferenceStore.getString("method", null));
    }

    @Test
    public void fingerprintLockIsKeptOnlyAfterTheSensorAcceptsAndUnlocksTheNextStart() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class)))
                .setCanAuthenticate(true);
        MainActivity activity = launchToDashboard();
        LockFragment lock = openLock(activity);
        chooseType(lock, R.id.fingerprintRow);
        lock.getBinding().pinInput.setText("blue");
        click(lock.getBinding().pinContainer);
        assertEquals("Authenticate with your fingerprint", ShadowToast.getTextOfLatestToast());
        // Success in the sensor's current session must come before continue for method to become
        // Fingerprint.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        confirm(lock, "blue", R.id.continuebtn);
        assertEquals("Fingerprint", PreferenceStore.getString("method", null));
        assertEquals(R.id.notesFragment, destination(activity));
        activity.finish();

        MainActivity next = launchPastSplash();
        Enterence_Fragment entrance = (Enterence_Fragment) shown(next);
        // With the Fingerprint method the password frame is hidden. One failed session leaves the
        // entry screen in place, and a success goes home.
        assertEquals(View.GONE, entrance.getBinding().passwordFrame.getVisibility());
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertEquals(R.id.enterencePass_Fragment, destination(next));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals(R.id.notesFragment, destination(next));
    }

    @Test
    public void fingerprintWithoutHardwareDoesNotCrash() {
        // With no setCanAuthenticate call, pressing fingerprintButton must leave the user on
        // lockFragment without a crash.
        LockFragment lock = openLock(launchToDashboard());
        chooseType(lock, R.id.fingerprintRow);
        assertEquals(View.VISIBLE, lock.getBinding().fingerprintLayout.getVisibility());
        click(lock.getBinding().fingerprintButton);
        assertEquals(R.id.lockFragment, destination((MainActivity) lock.requireActivity()));
    }

    private static Enterence_Fragment startLocked(String method, String password) {
        // The keys are written before launch so the start finds a lock. The question "Pet?" and
        // answer "rex" serve the recovery test.
        prefs();
        PreferenceStore.putBoolean("startscreen", true);
        PreferenceStore.putString("password", password);
        PreferenceStore.putString("method", method);
        PreferenceStore.putString("question", "Pet?");
        PreferenceStore.putString("answer", "rex");
        MainActivity activity = launchPastSplash();
        assertEquals(R.id.enterencePass_Fragment, destination(activity));
        return (Enterence_Fragment) shown(activity);
    }

    @Test
    public void rightPinOpensHomeAndWrongOneShowsError() {
        Enterence_Fragment entrance = startLocked("6Digit", "123456");
        entrance.getBinding().passwordInput.setText("111111");
        click(entrance.getBinding().unlockButton);
        // A wrong PIN shows errorText and stays on the entry screen.
        assertEquals(View.VISIBLE, entrance.getBinding().errorText.getVisibility());
        assertEquals(R.id.enterencePass_Fragment, destination((MainActivity) entrance.requireActivity()));
        entrance.getBinding().passwordInput.setText("123456");
        // The activity is taken before the correct unlock, while the entry fragment is still
        // attached.
        MainActivity activity = (MainActivity) entrance.requireActivity();
        click(entrance.getBinding().unlockButton);
        assertEquals(R.id.notesFragment, destination(activity));
    }

    @Test
    public void recoveryChecksTheAnswerAndBackReturnsToPinEntry() {
        Enterence_Fragment entrance = startLocked("Fingerprint", "Fingerprint");
        MainActivity activity = (MainActivity) entrance.requireActivity();
        // forgotText switches the same fragment to recovery: the title changes and the stored
        // question is shown.
        click(entrance.getBinding().forgotText);
        assertEquals("Recover PIN", entrance.getBinding().titleTextView.getText().toString());
        assertEquals("Pet?", entrance.getBinding().questionText.getText().toString());
        // In recovery, Back returns to PIN entry inside the fragment and hides recoverLayout.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, entrance.getBinding().recoverLayout.getVisibility());
        click(entrance.getBinding().forgotText);
        entrance.getBinding().answerInput.setText("cat");
        click(entrance.getBinding().submitButton);
        assertEquals(View.VISIBLE, entrance.getBinding().errorText.getVisibility());
        // A wrong answer shows the error and does not set resetpin. The right one sets it and goes
        // home.
        assertFalse(PreferenceStore.getBoolean("resetpin", false));
        entrance.getBinding().answerInput.setText("rex");
        click(entrance.getBinding().submitButton);
        assertTrue(PreferenceStore.getBoolean("resetpin", false));
        assertEquals(R.id.notesFragment, destination(activity));
    }

    @Test
    public void backOnPinEntryFinishes() {
        MainActivity activity = (MainActivity) startLocked("6Digit", "123456").requireActivity();
        // On PIN entry itself, Back finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
