/*
 * Cancel listener that puts the note editor back to its default look when a dialog is cancelled:
 * plain style, start alignment on both text views, size 20 in sp and a font loaded from a
 * resource.
 */
package app.drafts.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import databinding.FragmentTodaysNoteBinding;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final FragmentTodaysNoteBinding binding;
    public final FragmentActivity fragment;

    public DialogCancelListener(FragmentTodaysNoteBinding binding, FragmentActivity fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Revert text styles on dialog cancel
        TextView noteText = binding.noteText;
        noteText.setTypeface(null, Typeface.NORMAL);
        noteText.setGravity(Gravity.START);
        binding.noteBody.setGravity(Gravity.START);
        noteText.setTextSize(2, 20.0f);
        // Set after the style reset because setTypeface(null, NORMAL) puts in the default family;
        // in the other order the font would be lost.
        noteText.setTypeface(ResourcesCompat.getFont(fragment, 2131296268));
    }
}
