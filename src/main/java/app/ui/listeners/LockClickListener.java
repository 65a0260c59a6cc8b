/*
 * Click handler shared by the lock screen's buttons, with kind choosing the button. Kind 0 starts
 * biometric authentication and 1 goes back. Kinds 2, 3 and 5 to 12 are digit keys passed to
 * onDigitPressed, 4 is backspace for the PIN or password field, and any other value hides the
 * keyboard. Each branch acts on the same LockFragment, reading or changing its binding, lockType
 * and isInputComplete.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LockFragment;

import androidx.biometric.BiometricPrompt;

import bindings.LockBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LockClickListener implements View.OnClickListener {

    public final int kind;
    public final LockFragment fragment;

    public LockClickListener(LockFragment lockFragment, int i) {
        kind = i;
        this.fragment = lockFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // biometricPrompt is a Lazy, so the prompt is built on the first click that
                // reaches this line and reused after that.
                BiometricPrompt biometricAuth = (BiometricPrompt) fragment.biometricPrompt.getValue();
                BiometricPrompt.PromptInfo promptInfo = fragment.promptInfo;
                // If promptInfo is unset, throwUninitializedPropertyAccessException is called and then throw null raises a
                // NullPointerException, so the prompt is never shown.
                if (promptInfo != null) {
                    biometricAuth.authenticate(promptInfo);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
            // Kind 1 throws IllegalStateException if the fragment is detached, since
            // requireActivity needs an attached activity.
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            // Digits are not in kind order: 2 sends "1" and 3 sends "8", kinds 5 to 10 send "2" to
            // "7", 11 sends "9" and 12 sends "0".
            case 2:
                fragment.onDigitPressed("1");
                return;
            case 3:
                fragment.onDigitPressed("8");
                return;
            case 4:
                // Clears the last filled PIN cell, working back from the sixth
                LockFragment lockFragment = fragment;
                LockBinding res = lockFragment.getBinding();
                // areEqual is null-safe, so a null or unrecognised lockType matches neither branch
                // and the click changes nothing.
                if (Intrinsics.areEqual(lockFragment.lockType, "6Digit")) {
                    TextView textView6 = res.tvPin6;
                    CharSequence text = textView6.getText();
                    // Cells are checked from tvPin6 down to tvPin1, and the first non-empty one is
                    // cleared. For example, with cells 1 to 4 filled, 6 and 5 are empty and tvPin4
                    // is cleared. With every cell empty, nothing is cleared.
                    if (text == null || text.length() == 0) {
                        TextView textView5 = res.tvPin5;
                        CharSequence text2 = textView5.getText();
                        if (text2 == null || text2.length() == 0) {
                            TextView textView4 = res.tvPin4;
                            CharSequence text3 = textView4.getText();
                            if (text3 == null || text3.length() == 0) {
                                TextView textView3 = res.tvPin3;
                                CharSequence text4 = textView3.getText();
                                if (text4 == null || text4.length() == 0) {
                                    TextView textView2 = res.tvPin2;
                                    CharSequence text5 = textView2.getText();
                                    if (text5 == null || text5.length() == 0) {
                                        TextView textView = res.tvPin1;
                                        CharSequence text6 = textView.getText();
                                        // Only tvPin1 needs an explicit non-empty check, because
                                        // it is the last cell left and an empty one has nothing to
                                        // clear.
                                        if (text6 != null && text6.length() != 0) {
                                            textView.setText("");
                                            textView.setBackgroundResource(R.drawable.cell_state_unselected);
                                        }
                                    } else {
                                        textView2.setText("");
                                        textView2.setBackgroundResource(R.drawable.cell_state_unselected);
                                    }
                                } else {
                                    textView3.setText("");
                                    textView3.setBackgroundResource(R.drawable.cell_state_unselected);
                                }
                            } else {
                                textView4.setText("");
                                textView4.setBackgroundResource(R.drawable.cell_state_unselected);
                            }
                        } else {
                            textView5.setText("");
                            textView5.setBackgroundResource(R.drawable.cell_state_unselected);
                        }
                    } else {
                        textView6.setText("");
                        textView6.setBackgroundResource(R.drawable.cell_state_unselected);
                    }
                    // By this point tvPin6 is always empty, since it was either empty already or
                    // just cleared. So every 6-digit backspace reselects the indicator and marks
                    // the input incomplete, even when no cell held text.
                    CharSequence text7 = textView6.getText();
                    if (text7 == null || text7.length() == 0) {
                        res.pinIndicator.setBackgroundResource(R.drawable.cell_state_selected);
                        lockFragment.isInputComplete = false;
                    }
                } else if (Intrinsics.areEqual(lockFragment.lockType, "password")) {
                    // Password mode only inspects etPassword and leaves its text unchanged. When
                    // the field is empty it reselects the indicator and clears isInputComplete,
                    // and when it has text nothing happens.
                    CharSequence text8 = res.etPassword.getText();
                    if (text8 == null || text8.length() == 0) {
                        res.passwordIndicator.setBackgroundResource(R.drawable.cell_state_selected);
                        lockFragment.isInputComplete = false;
                        return;
                    }
                    return;
                }
                // Reached after the 6-digit path or when lockType matches neither mode; the method
                // then simply ends.
                break;
            case 5:
                fragment.onDigitPressed("2");
                return;
            case 6:
                fragment.onDigitPressed("3");
                return;
            case 7:
                fragment.onDigitPressed("4");
                return;
            case 8:
                fragment.onDigitPressed("5");
                return;
            case 9:
                fragment.onDigitPressed("6");
                return;
            case 10:
                fragment.onDigitPressed("7");
                return;
            case 11:
                fragment.onDigitPressed("9");
                return;
            case 12:
                fragment.onDigitPressed("0");
                return;
            default:
                // Any kind above 12 or below 0 lands here and hides the keyboard. requireContext
                // throws if the fragment is detached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                fragment.hideKeyboard(context);
                return;
        }
    }
}
