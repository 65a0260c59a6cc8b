/*
 * Text watcher that restyles part of the entrance screen binding depending on whether the watched
 * text is empty. Only onTextChanged acts. Kind 0 switches the submit button's background and the
 * submit text colour, while any other kind switches the password frame's background and the
 * password input's colour. The before and after hooks do nothing for either kind.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import bindings.FragmentEnterenceBinding;

public final class HintColorWatcher implements TextWatcher {

    public final int kind;
    public final FragmentEnterenceBinding binding;

    public HintColorWatcher(FragmentEnterenceBinding binding, int i) {
        this.kind = i;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null sequence into "null", which has length 4, so null
                // counts as non-empty and gets the second style.
                if (String.valueOf(charSequence).length() == 0) {
                    // Empty text takes the first background resource id, and any text takes the
                    // second, so the style flips on the first typed and the last deleted
                    // character.
                    binding.submitButton.setBackgroundResource(2131231134);
                    binding.submitText.setTextColor(Color.parseColor("#950751"));
                } else {
                    binding.submitButton.setBackgroundResource(2131231135);
                    binding.submitText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            default:
                // The same empty or non-empty test as kind 0 applies, but it restyles the password
                // frame and input instead of the submit controls.
                if (String.valueOf(charSequence).length() == 0) {
                    binding.passwordFrame.setBackgroundResource(2131231134);
                    binding.passwordInput.setTextColor(Color.parseColor("#66103D"));
                } else {
                    binding.passwordFrame.setBackgroundResource(2131231135);
                    binding.passwordInput.setTextColor(Color.parseColor("#B7005E"));
                }
                break;
        }
    }
}
