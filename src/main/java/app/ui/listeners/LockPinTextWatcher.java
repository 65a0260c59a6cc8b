/*
 * Switches the lock screen's PIN field between an empty style and a filled style as the user
 * types.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import bindings.LockBinding;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

/**
 * Restyles the PIN field on each edit and keeps the fragment's hasAnswer flag in step with
 * whether the field holds any text.
 */
public final class LockPinTextWatcher implements TextWatcher {
    public final LockBinding binding;
    public final LockFragment fragment;

    public LockPinTextWatcher(LockBinding lockBinding, LockFragment lockFragment) {
        this.binding = lockBinding;
        this.fragment = lockFragment;
    }

    /**
     * Nothing is done before or after a change; all handling is in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, so the style follows each keystroke and each deletion.
        if (String.valueOf(charSequence).length() == 0) {
            this.binding.pinContainer.setBackgroundResource(2131231134);
            this.binding.pinInput.setTextColor(Color.parseColor("#66103D"));
            this.binding.pinLabel.setTextColor(Color.parseColor("#950751"));
            // Cleared whenever the field is emptied, so the fragment sees no answer even after
            // earlier input.
            this.fragment.hasAnswer = false;
            return;
        }
        // Any non-empty text, even one character, gets the second background and colors and marks
        // an answer as present.
        this.binding.pinContainer.setBackgroundResource(2131231135);
        this.binding.pinInput.setTextColor(Color.parseColor("#B7005E"));
        this.binding.pinLabel.setTextColor(Color.parseColor("#FFFFFF"));
        this.fragment.hasAnswer = true;
    }
}
