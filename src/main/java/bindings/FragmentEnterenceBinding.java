/*
 * Inflates the unlock screen layout and finds each of its views once. Enterence_Fragment then
 * switches between entry and recovery by showing or hiding pinEntryLayout and recoverLayout and by
 * rewriting titleTextView and errorText.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/**
 * Binding of fragment_enterence, the unlock screen: PIN or password entry (its field and the frame
 * that HintColorWatcher kind 1 restyles) or the fingerprint control, and the "Recover PIN" part (question, answer and the
 * Submit button that kind 0 restyles), with one error line.
 */
public final class FragmentEnterenceBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleTextView;
    public final LinearLayout pinEntryLayout;
    /** Frame around the PIN/password field, and the field itself. */
    public final FrameLayout passwordFrame;
    public final EditText passwordInput;
    public final TextView unlockButton;
    /** Shows the biometric prompt when the kept method is "Fingerprint". */
    public final TextView fingerprintButton;
    public final TextView forgotText;
    public final LinearLayout recoverLayout;
    public final TextView questionText;
    public final EditText answerInput;
    /** The recovery Submit button and its label. */
    public final LinearLayout submitButton;
    public final TextView submitText;
    /**
     * One line is shared by both parts, and the fragment rewrites its text whenever it switches
     * part, so the message matches what is on screen.
     */
    public final TextView errorText;

    /**
     * Each lookup goes through LockBinding.find, so a layout missing any of these ids throws a
     * NullPointerException that names it before the fragment gets a half-built binding; the root
     * must be a LinearLayout.
     */
    private FragmentEnterenceBinding(View v) {
        root = (LinearLayout) v;
        titleTextView = LockBinding.find(v, R.id.titleTextView);
        pinEntryLayout = LockBinding.find(v, R.id.pinEntryLayout);
        passwordFrame = LockBinding.find(v, R.id.passwordFrame);
        passwordInput = LockBinding.find(v, R.id.passwordInput);
        unlockButton = LockBinding.find(v, R.id.unlockButton);
        // The field and its id differ: fingerprintButton is the view with the id fingerprintText.
        fingerprintButton = LockBinding.find(v, R.id.fingerprintText);
        forgotText = LockBinding.find(v, R.id.forgotText);
        recoverLayout = LockBinding.find(v, R.id.recoverLayout);
        questionText = LockBinding.find(v, R.id.questionText);
        answerInput = LockBinding.find(v, R.id.answerInput);
        submitButton = LockBinding.find(v, R.id.submitButton);
        submitText = LockBinding.find(v, R.id.submitText);
        errorText = LockBinding.find(v, R.id.errorText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentEnterenceBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, because the fragment returns this root from
        // onCreateView and the fragment's container adds it.
        return new FragmentEnterenceBinding(inflater.inflate(R.layout.fragment_enterence, null, false));
    }
}
