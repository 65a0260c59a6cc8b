/*
 * Handles the bold, italic and normal style options of the note editor: mode 0 is italic, mode 1
 * normal and any other mode bold. Each click marks the chosen option with one background and the
 * other two with another, then applies the style to the note text.
 */
package app.drafts.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import databinding.FragmentTodaysNoteBinding;
import app.styles.StyleOptionsViews;

public final class TextStyleClickListener implements View.OnClickListener {
    public final int mode;
    public final StyleOptionsViews holder;
    public final FragmentTodaysNoteBinding binding;

    /**
     * Unlike TextAlignClickListener no IntRef is kept, so the chosen style is not recorded outside
     * the views.
     */
    public TextStyleClickListener(StyleOptionsViews holder, FragmentTodaysNoteBinding binding, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Italic - highlight the italic option
                ((ImageView) holder.boldOption).setBackgroundResource(2131230962);
                ((ImageView) holder.italicOption).setBackgroundResource(2131230961);
                ((ImageView) holder.normalOption).setBackgroundResource(2131230962);
                // A null typeface with a style makes TextView pick the default family in that
                // style, so a font set earlier from a resource is replaced.
                binding.noteText.setTypeface(null, Typeface.ITALIC);
                break;
            }
            case 1: {
                // Normal - highlight the normal option
                ((ImageView) holder.boldOption).setBackgroundResource(2131230962);
                ((ImageView) holder.italicOption).setBackgroundResource(2131230962);
                ((ImageView) holder.normalOption).setBackgroundResource(2131230961);
                binding.noteText.setTypeface(null, Typeface.NORMAL);
                break;
            }
            default: {
                // Bold - highlight the bold option
                ((ImageView) holder.boldOption).setBackgroundResource(2131230961);
                ((ImageView) holder.italicOption).setBackgroundResource(2131230962);
                ((ImageView) holder.normalOption).setBackgroundResource(2131230962);
                binding.noteText.setTypeface(null, Typeface.BOLD);
                break;
            }
        }
    }
}
