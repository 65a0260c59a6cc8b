/*
 * Inflates the set-a-lock layout and resolves each view it needs once, so LockFragment reaches the
 * screen only through these fields. A view missing from the layout stops construction with an
 * exception instead of leaving a field null. find is also used by FragmentEnterenceBinding in the
 * same package.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/**
 * Binding of fragment_lock, the set-a-lock screen: the three type layouts, the PIN cells and keypad,
 * the password field, the fingerprint button, the security question and answer, and the Save button.
 */
public final class LockBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView backButton;
    public final TextView lockTypeButton;
    public final LinearLayout pinLayout;
    /**
     * LockFragment.onDigitPressed fills these cells left to right, and together they make the
     * six-digit PIN.
     */
    public final TextView tvPin1, tvPin2, tvPin3, tvPin4, tvPin5, tvPin6;
    public final View pinIndicator;
    /**
     * Ten digit keys and delete, each wired to its own LockClickListener kind.
     */
    public final TextView key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDelete;
    public final LinearLayout passwordLayout;
    public final EditText etPassword;
    public final View passwordIndicator;
    public final LinearLayout fingerprintLayout;
    public final ImageView fingerprintButton;
    /**
     * Holds the security question's text, which Save reads and passes to the verification dialog.
     */
    public final EditText questionInput;
    /** The answer to the security question. */
    public final EditText pinInput;
    /** The Save button and its label. */
    public final LinearLayout pinContainer;
    public final TextView pinLabel;

    /**
     * Private, so instances come only from inflate; the root must be the ScrollView or the cast
     * throws.
     */
    private LockBinding(View v) {
        root = (ScrollView) v;
        backButton = find(v, R.id.lockBack);
        lockTypeButton = find(v, R.id.lockTypeButton);
        pinLayout = find(v, R.id.pinLayout);
        tvPin1 = find(v, R.id.tvPin1);
        tvPin2 = find(v, R.id.tvPin2);
        tvPin3 = find(v, R.id.tvPin3);
        tvPin4 = find(v, R.id.tvPin4);
        tvPin5 = find(v, R.id.tvPin5);
        tvPin6 = find(v, R.id.tvPin6);
        pinIndicator = find(v, R.id.pinIndicator);
        key0 = find(v, R.id.key0);
        key1 = find(v, R.id.key1);
        key2 = find(v, R.id.key2);
        key3 = find(v, R.id.key3);
        key4 = find(v, R.id.key4);
        key5 = find(v, R.id.key5);
        key6 = find(v, R.id.key6);
        key7 = find(v, R.id.key7);
        key8 = find(v, R.id.key8);
        key9 = find(v, R.id.key9);
        keyDelete = find(v, R.id.keyDelete);
        passwordLayout = find(v, R.id.passwordLayout);
        etPassword = find(v, R.id.etPassword);
        passwordIndicator = find(v, R.id.passwordIndicator);
        fingerprintLayout = find(v, R.id.fingerprintLayout);
        fingerprintButton = find(v, R.id.fingerprintButton);
        questionInput = find(v, R.id.questionInput);
        pinInput = find(v, R.id.pinInput);
        pinContainer = find(v, R.id.pinContainer);
        pinLabel = find(v, R.id.pinLabel);
    }

    /** Every view of the layout has to be present. */
    static <T extends View> T find(View root, int id) {
        // findChildViewById searches root's children and everything under them, but not root
        // itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name from getResourceName, so the missing id
            // can be read in the crash.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static LockBinding inflate(LayoutInflater inflater) {
        // No parent is given at inflate time, because the fragment returns this root from
        // onCreateView.
        return new LockBinding(inflater.inflate(R.layout.fragment_lock, null, false));
    }
}
