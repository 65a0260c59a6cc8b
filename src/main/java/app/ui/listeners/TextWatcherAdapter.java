/*
 * A text watcher whose type picks the target and which callback reacts. After each edit, type 0
 * restyles the note's action text and type 2 restyles the folder dialog's confirm button. Type 1
 * restyles the password field while the text changes. Any other type sets text_changed to true in
 * an ElementInfo's attributes. Each restyle depends only on whether the text is empty, and
 * beforeTextChanged does nothing for any type.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import bindings.FragmentEnterenceBinding;
import app.monitor.ElementInfo;
import databinding.FragmentTodaysNoteBinding;
import dialogbinding.DialogFolderNameBinding;

import org.json.JSONException;

public final class TextWatcherAdapter implements TextWatcher {
    public final int type;
    public final Object target;

    public TextWatcherAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                {
                    FragmentTodaysNoteBinding binding = (FragmentTodaysNoteBinding) this.target;
                    // String.valueOf turns a null Editable into "null", so only an empty text
                    // counts as empty. Clearing the text resets the colour and the background
                    // set while typing.
                    if (String.valueOf(s).length() == 0) {
                        binding.actionText.setBackgroundResource(R.drawable.gray_round_rect_50px);
                        binding.actionText.setTextColor(Color.parseColor("#1C1B1F"));
                        return;
                    }
                    binding.actionText.setBackgroundResource(2131231097);
                    binding.actionText.setTextColor(Color.parseColor("#B7005E"));
                    return;
                }
            case 1:
                // Type 1 reacts in onTextChanged instead, so nothing happens here for it.
                break;
            case 2:
                {
                    // adjusts the button tint based on whether the field is non-empty
                    DialogFolderNameBinding views = (DialogFolderNameBinding) this.target;
                    if (String.valueOf(s).length() == 0) {
                        ((TextView) views.confirmButton).setBackgroundResource(2131231134);
                        ((TextView) views.confirmButton).setTextColor(Color.parseColor("#000000"));
                    } else {
                        ((TextView) views.confirmButton).setBackgroundResource(2131230914);
                        ((TextView) views.confirmButton).setTextColor(Color.parseColor("#B7005E"));
                    }
                    break;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                // Type 0 reacts only in afterTextChanged.
                return;
            case 1:
                {
                    FragmentEnterenceBinding binding = (FragmentEnterenceBinding) this.target;
                    // The check runs on every change, so the frame switches on the first typed
                    // character and switches back when the last character is deleted.
                    if (String.valueOf(s).length() == 0) {
                        binding.passwordFrame.setBackgroundResource(2131231134);
                        binding.passwordInput.setTextColor(Color.parseColor("#66103D"));
                        return;
                    }
                    binding.passwordFrame.setBackgroundResource(2131231135);
                    binding.passwordInput.setTextColor(Color.parseColor("#B7005E"));
                    return;
                }
            case 2:
                // Type 2 reacts only in afterTextChanged.
                break;
            default:
                {
                    Boolean changed = Boolean.TRUE;
                    ElementInfo state = (ElementInfo) this.target;
                    try {
                        // A JSONException from put is printed and swallowed, so the edit still
                        // goes ahead when setting the flag fails.
                        state.attributes.put("text_changed", changed);
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                }
        }
    }
}
