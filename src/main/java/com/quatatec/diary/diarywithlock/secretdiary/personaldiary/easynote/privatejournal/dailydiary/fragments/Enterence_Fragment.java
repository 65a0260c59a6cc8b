/*
 * Guards entry to the app by reading the kept "method", "password" and "question" from
 * PreferenceStore. It shapes one layout into PIN entry, password entry, fingerprint entry or
 * recovery. onCreateView registers this fragment in AppSettings.enterenceback, and onViewCreated
 * wires the controls and then picks the entry mode. Every successful path ends in openHome.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import app.dialog.MultiActionClickListener;
import app.ui.listeners.HintColorWatcher;
import app.ui.listeners.LockCallback;
import app.util.ViewUtils;
import bindings.FragmentEnterenceBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceStore;
import settings.AppSettings;

/**
 * Unlock screen shown at start while a lock is set. The entered PIN or password is compared with
 * the kept "password"; a match goes on to home. A kept "Fingerprint" method shows the biometric prompt
 * instead, whose success (LockCallback kind 0) goes on to home. "Forgot PIN?" shows "Recover PIN" with the kept
 * question, whose Submit is MultiActionClickListener kind 2. MainActivity's Back reads this
 * fragment through AppSettings.enterenceback.
 */
public final class Enterence_Fragment extends Fragment {
    public FragmentEnterenceBinding binding;
    /**
     * Lazy, so the NavController is looked up at the first navigation rather than while the
     * fragment is constructed.
     */
    public final Lazy navController = LazyKt.lazy(() -> ViewUtils.findNavControllerFromActivity(requireActivity()));
    /**
     * One prompt per fragment, created on first use and reused for each later tap on the
     * fingerprint control.
     */
    public final Lazy biometricPrompt = LazyKt.lazy(() -> new BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), new LockCallback(this, 0)));

    public final FragmentEnterenceBinding getBinding() {
        FragmentEnterenceBinding itemBinding = this.binding;
        if (itemBinding != null) {
            return itemBinding;
        }
        // This call always throws when binding is unset, which means before onCreateView; the
        // throw after it only gives Java a path that ends.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentEnterenceBinding.inflate(getLayoutInflater());
        AppSettings.enterenceback = this;
        return getBinding().root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentEnterenceBinding b = getBinding();
        b.passwordInput.addTextChangedListener(new HintColorWatcher(b, 1));
        b.answerInput.addTextChangedListener(new HintColorWatcher(b, 0));
        b.unlockButton.setOnClickListener(v -> checkPassword());
        b.fingerprintButton.setOnClickListener(v -> showFingerprintPrompt());
        b.forgotText.setOnClickListener(v -> showRecover());
        b.submitButton.setOnClickListener(new MultiActionClickListener(2, this, b));
        // Entry is set up before the prompt, so the fingerprint control is already showing if the
        // prompt is cancelled.
        showPinEntry();
        if (Intrinsics.areEqual(PreferenceStore.getString("method", ""), "Fingerprint")) {
            showFingerprintPrompt();
        }
    }

    /** PIN or password entry, or the fingerprint control, by the kept method. */
    public final void showPinEntry() {
        FragmentEnterenceBinding b = getBinding();
        // Both flags come from the same key, and any other value, such as "6Digit" or nothing
        // kept, falls through to PIN entry.
        boolean password = Intrinsics.areEqual(PreferenceStore.getString("method", ""), "password");
        boolean fingerprint = Intrinsics.areEqual(PreferenceStore.getString("method", ""), "Fingerprint");
        b.passwordFrame.setVisibility(fingerprint ? View.GONE : View.VISIBLE);
        b.unlockButton.setVisibility(fingerprint ? View.GONE : View.VISIBLE);
        b.fingerprintButton.setVisibility(fingerprint ? View.VISIBLE : View.GONE);
        // For example, "password" gives "Enter Password" and a text field with the Password hint
        // and hidden characters, while "6Digit" gives "Enter PIN" and a numeric password field.
        b.titleTextView.setText(fingerprint ? "Use your fingerprint" : password ? "Enter Password" : "Enter PIN");
        b.passwordInput.setHint(password ? "Password" : "PIN");
        b.passwordInput.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The message is set now but stays hidden until checkPassword finds a mismatch.
        b.errorText.setText(password ? "Wrong password, try again" : "Wrong PIN, try again");
        b.errorText.setVisibility(View.GONE);
        b.recoverLayout.setVisibility(View.GONE);
        b.pinEntryLayout.setVisibility(View.VISIBLE);
    }

    /** "Recover PIN": the kept security question and a field for its answer. */
    public final void showRecover() {
        FragmentEnterenceBinding b = getBinding();
        b.titleTextView.setText("Recover PIN");
        // Shows an empty string when no question is kept.
        b.questionText.setText(PreferenceStore.getString("question", ""));
        // The error line is reworded for recovery and hidden, so a leftover PIN error does not
        // show here.
        b.errorText.setText("Wrong answer");
        b.errorText.setVisibility(View.GONE);
        b.pinEntryLayout.setVisibility(View.GONE);
        b.recoverLayout.setVisibility(View.VISIBLE);
    }

    /** The entered PIN or password against the kept one. */
    public final void checkPassword() {
        FragmentEnterenceBinding b = getBinding();
        if (Intrinsics.areEqual(b.passwordInput.getText().toString(), PreferenceStore.getString("password", ""))) {
            openHome();
            return;
        }
        // On a mismatch the entry stays in the field and only the error line appears.
        b.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the PIN check and LockCallback kind 0. It uses the enterence-to-home action, so it
     * works only while this screen is the current destination.
     */
    public final void openHome() {
        ((NavController) navController.getValue()).navigate(R.id.action_enterence_fragment_to_home_Fragment);
    }

    /** The biometric prompt, built as the lock screen builds it. */
    public final void showFingerprintPrompt() {
        // A fresh PromptInfo is built on every call, and only the prompt object is reused.
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle("Biometric login for my app");
        builder.setSubtitle("Log in using your biometric credential");
        builder.setAllowedAuthenticators(33023);
        ((BiometricPrompt) biometricPrompt.getValue()).authenticate(builder.build());
    }
}
