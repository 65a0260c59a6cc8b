/*
 * Collects a new lock and hands it on. The type chosen in the dialog decides whether the PIN
 * cells, the password field or the fingerprint control is used, and saveLock checks the input for
 * that type before opening the verification dialog. The listeners change the state kept in the
 * fields: lockType, the six cells, isInputComplete, hasAnswer and fingerprintVerified.
 * LockFragmentSupplier kinds 0 and 1 build the biometric prompt and the NavController on first
 * use.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import java.util.concurrent.Executor;

import app.drafts.ui.ActionClickListener;
import app.drafts.ui.AuthTypeClickListener;
import app.ui.listeners.FragmentCallback;
import app.ui.listeners.LockClickListener;
import app.ui.listeners.LockFragmentSupplier;
import app.ui.listeners.LockPinTextWatcher;
import app.util.ViewUtils;
import bindings.LockBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import prefs.PreferenceStore;

/**
 * Set-a-lock screen. The lock type ("6Digit", "password" or "Fingerprint") is chosen in a dialog
 * and applied by FragmentCallback; the keypad and buttons go through LockClickListener. Save needs
 * a complete PIN, a password or a fingerprint that passed the prompt, and an answer; it keeps the
 * answer and opens the verification dialog whose Continue stores the lock.
 */
public final class LockFragment extends Fragment {
    public LockBinding binding;
    /**
     * Starts as "6Digit", so if nothing is chosen in the dialog, Save expects a full PIN.
     */
    public String lockType = "6Digit";
    public BiometricPrompt.PromptInfo promptInfo;
    public Executor executor;
    /**
     * Lazy, so the prompt exists only once something asks for it, and the same one is reused after
     * that.
     */
    public final Lazy biometricPrompt = LazyKt.lazy(new LockFragmentSupplier(this, 0));
    public final Lazy navController = LazyKt.lazy(new LockFragmentSupplier(this, 1));
    /** All six PIN cells are filled. */
    public boolean isInputComplete;
    /** The security answer is not empty. */
    public boolean hasAnswer;
    /** The fingerprint prompt succeeded (LockCallback kind 1). */
    public boolean fingerprintVerified;

    /**
     * Throws until onCreateView has set binding, and every handler goes through this method.
     */
    public final LockBinding getBinding() {
        LockBinding lockBinding = this.binding;
        if (lockBinding != null) {
            return lockBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LockBinding.inflate(getLayoutInflater());
        return getBinding().root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LockBinding b = getBinding();
        // Each control gets its own LockClickListener, which acts by the kind number it is given.
        b.backButton.setOnClickListener(new LockClickListener(this, 1));
        b.fingerprintButton.setOnClickListener(new LockClickListener(this, 0));
        // Keypad kinds of LockClickListener: 2 is "1", 3 is "8", 5-10 are "2"-"7", 11 is "9", 12 is
        // "0", 4 deletes.
        b.key1.setOnClickListener(new LockClickListener(this, 2));
        b.key8.setOnClickListener(new LockClickListener(this, 3));
        b.keyDelete.setOnClickListener(new LockClickListener(this, 4));
        b.key2.setOnClickListener(new LockClickListener(this, 5));
        b.key3.setOnClickListener(new LockClickListener(this, 6));
        b.key4.setOnClickListener(new LockClickListener(this, 7));
        b.key5.setOnClickListener(new LockClickListener(this, 8));
        b.key6.setOnClickListener(new LockClickListener(this, 9));
        b.key7.setOnClickListener(new LockClickListener(this, 10));
        b.key9.setOnClickListener(new LockClickListener(this, 11));
        b.key0.setOnClickListener(new LockClickListener(this, 12));
        b.root.setOnClickListener(new LockClickListener(this, 13));
        // Watches the answer field, and the watcher is given the fragment as well as the binding.
        b.pinInput.addTextChangedListener(new LockPinTextWatcher(b, this));
        b.lockTypeButton.setOnClickListener(v -> showLockTypeDialog());
        b.pinContainer.setOnClickListener(v -> saveLock());
    }

    /** Fills the first empty PIN cell; the sixth completes the input. */
    public final void onDigitPressed(String digit) {
        LockBinding b = getBinding();
        // Cells are scanned left to right: for instance, with "4" and "7" in the first two cells,
        // pressing 2 puts "2" in tvPin3.
        TextView[] cells = {b.tvPin1, b.tvPin2, b.tvPin3, b.tvPin4, b.tvPin5, b.tvPin6};
        for (TextView cell : cells) {
            CharSequence text = cell.getText();
            // A null or zero-length text counts as empty.
            if (text == null || text.length() == 0) {
                cell.setText(digit);
                cell.setBackgroundResource(R.drawable.cell_state_selected);
                // Once all six cells are filled, the loop finds no empty cell, so further presses
                // change nothing.
                if (cell == b.tvPin6) {
                    b.pinIndicator.setBackgroundResource(R.drawable.cell_state_unselected);
                    this.isInputComplete = true;
                }
                // One digit per press: the loop stops after the first empty cell.
                return;
            }
        }
    }

    public final void hideKeyboard(Context context) {
        // Hides the soft keyboard attached to this screen's window, and the context only supplies
        // the system service.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getBinding().root.getWindowToken(), 0);
    }

    /** The lock-type chooser: AuthTypeClickListener marks a row, OK hands the type to FragmentCallback. */
    public final void showLockTypeDialog() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_lock_type, null);
        // The dialog is only built here and is shown at the end, after every row and OK have their
        // listeners.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.DialogTheme).setView(view).create();
        if (dialog.getWindow() != null) {
            // Clears the window's own background, so only the layout's drawing shows around the
            // content.
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        // Ref.ObjectRef is a mutable box. The row listeners and OK all get the same boxes, so a
        // change one listener makes to typeState is what OK later reads.
        Ref.ObjectRef typeState = new Ref.ObjectRef();
        typeState.element = this.lockType;
        Ref.ObjectRef digitOption = new Ref.ObjectRef();
        digitOption.element = view.findViewById(R.id.digitRadio);
        Ref.ObjectRef passwordOption = new Ref.ObjectRef();
        passwordOption.element = view.findViewById(R.id.passwordRadio);
        Ref.ObjectRef fingerprintOption = new Ref.ObjectRef();
        fingerprintOption.element = view.findViewById(R.id.fingerprintRadio);
        Ref.ObjectRef confirmView = new Ref.ObjectRef();
        confirmView.element = view.findViewById(R.id.confirmType);
        // The current type starts checked, so OK without a new choice keeps it.
        Ref.ObjectRef current = "password".equals(lockType) ? passwordOption : "Fingerprint".equals(lockType) ? fingerprintOption : digitOption;
        ((ImageView) current.element).setImageResource(R.drawable.radio_checked);
        // Row kinds follow the radio order: 0 is digit, 1 is password and 2 is fingerprint.
        view.findViewById(R.id.digitRow).setOnClickListener(new AuthTypeClickListener(typeState, digitOption, passwordOption, fingerprintOption, confirmView, 0));
        view.findViewById(R.id.passwordRow).setOnClickListener(new AuthTypeClickListener(typeState, digitOption, passwordOption, fingerprintOption, confirmView, 1));
        view.findViewById(R.id.fingerprintRow).setOnClickListener(new AuthTypeClickListener(typeState, digitOption, passwordOption, fingerprintOption, confirmView, 2));
        ((TextView) confirmView.element).setOnClickListener(new ActionClickListener(new FragmentCallback(this, 3), typeState, dialog, 1));
        dialog.show();
    }

    /** Save: a complete 6-digit PIN, a non-empty password or a passed fingerprint, and an answer, then the verification dialog. */
    public final void saveLock() {
        LockBinding b = getBinding();
        String password;
        // The type checks come first, so a missing PIN, password or fingerprint is reported before
        // a missing answer.
        if (Intrinsics.areEqual(lockType, "6Digit")) {
            if (!isInputComplete) {
                Toast.makeText(requireContext(), "Enter a 6 digit PIN", Toast.LENGTH_SHORT).show();
                return;
            }
            // The leading "" makes this String concatenation of the six CharSequences; cells 1 to
            // 6 holding 1, 2, 3, 4, 5 and 6 give "123456".
            password = "" + b.tvPin1.getText() + b.tvPin2.getText() + b.tvPin3.getText() + b.tvPin4.getText() + b.tvPin5.getText() + b.tvPin6.getText();
        } else if (Intrinsics.areEqual(lockType, "password")) {
            // Taken exactly as typed with no trimming, and only an empty field is refused.
            password = b.etPassword.getText().toString();
            if (password.length() == 0) {
                Toast.makeText(requireContext(), "Enter a password", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (fingerprintVerified) {
            // A fingerprint lock keeps its method as its password, so the start sees a lock in force.
            password = lockType;
        } else {
            // Reached for the fingerprint type until LockCallback kind 1 sets fingerprintVerified,
            // and for any type other than "6Digit" and "password".
            Toast.makeText(requireContext(), "Authenticate with your fingerprint", Toast.LENGTH_SHORT).show();
            return;
        }
        // The answer is judged by the hasAnswer flag, not by reading pinInput here.
        if (!hasAnswer) {
            Toast.makeText(requireContext(), "Enter the answer to the security question", Toast.LENGTH_SHORT).show();
            return;
        }
        // Recovery on the unlock screen compares with "answer".
        PreferenceStore.putString("answer", b.pinInput.getText().toString());
        // The verification dialog gets the type, the password built above, the question text and
        // this screen's NavController.
        ViewUtils.showVerificationDialog(requireContext(), (NavController) navController.getValue(), lockType, password,
                b.questionInput.getText().toString());
    }
}
