/*
 * Swaps the name field's background drawable each time its focus changes; the binding passed in
 * must already hold the inflated name field.
 */
package inputs;

import android.view.View;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import dialogbinding.DialogFolderNameBinding;

/**
 * Rename-folder dialog: the name field looks active while it has the focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final DialogFolderNameBinding binding;

    public FocusChangeListener(int mode, DialogFolderNameBinding binding) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus gained gives lists_row_bg and focus lost gives lists_button_bg; the mode value
        // plays no part in the choice.
        this.binding.nameInput.setBackgroundResource(hasFocus ? R.drawable.lists_row_bg : R.drawable.lists_button_bg);
    }
}
