/*
 * Puts the mood button back to AppConstants.defaultDrawable when the dialog it is attached to is
 * cancelled.
 */
package app.drafts.ui;

import android.content.DialogInterface;

import app.config.AppConstants;
import databinding.FragmentTodaysNoteBinding;

public final class ImageResetCancelListener implements DialogInterface.OnCancelListener {
    public final FragmentTodaysNoteBinding binding;

    public ImageResetCancelListener(FragmentTodaysNoteBinding binding) {
        this.binding = binding;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.binding.moodButton.setImageResource(AppConstants.defaultDrawable);
    }
}
