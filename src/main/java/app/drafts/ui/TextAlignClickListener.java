/*
 * Handles the note editor's size and alignment controls. Modes 0 and 1 step the static
 * EditorState.textSize down or up by one, apply it to the note text, copy it into the IntRef and
 * mark the apply button as enabled; modes 2, 3 and any other set start, center or end alignment on
 * both note views, mark the chosen option and store the Gravity value in the same IntRef.
 */
package app.drafts.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.FragmentTodaysNoteBinding;
import app.editor.EditorState;
import app.styles.StyleOptionsViews;

import kotlin.jvm.internal.Ref;

public final class TextAlignClickListener implements View.OnClickListener {
    public final int mode;
    public final StyleOptionsViews holder;
    public final FragmentTodaysNoteBinding binding;
    public final Ref.IntRef gravity;

    public TextAlignClickListener(StyleOptionsViews holder, FragmentTodaysNoteBinding binding, Ref.IntRef gravity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.binding = binding;
        this.gravity = gravity;
    }

    /**
     * Same fields with gravity and binding swapped in the parameter list; the mode is still given
     * by the caller.
     */
    public TextAlignClickListener(StyleOptionsViews holder, Ref.IntRef gravity, FragmentTodaysNoteBinding binding, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.gravity = gravity;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Decrease text size
                TextView tv = (TextView) holder.applyButton;
                tv.setBackgroundResource(2131230901);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                // Prefix decrement, so the new value is both shown and stored: a size of 20
                // becomes 19.
                int sz = --EditorState.textSize;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scale-independent
                // pixels.
                binding.noteText.setTextSize(2, (float) sz);
                // Reads the static again rather than sz, which gives the same value within this
                // call.
                gravity.element = EditorState.textSize;
                break;
            }
            case 1: {
                // Increase text size
                TextView tv = (TextView) holder.applyButton;
                tv.setBackgroundResource(2131230901);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                // Mirrors mode 0 upward: 20 becomes 21, and the new value stays in the static for
                // the next click.
                int sz = ++EditorState.textSize;
                binding.noteText.setTextSize(2, (float) sz);
                gravity.element = EditorState.textSize;
                break;
            }
            case 2: {
                // Left alignment
                ((ImageView) holder.startOption).setBackgroundResource(2131230961);
                ((ImageView) holder.centerOption).setBackgroundResource(2131230962);
                ((ImageView) holder.endOption).setBackgroundResource(2131230962);
                // The chosen option gets one background and the other two another, the same pair
                // in every alignment mode; the Gravity constant stored here is read back from the
                // holder for noteBody.
                gravity.element = Gravity.START;
                binding.noteText.setGravity(Gravity.START);
                binding.noteBody.setGravity(gravity.element);
                break;
            }
            case 3: {
                // Center alignment
                ((ImageView) holder.startOption).setBackgroundResource(2131230962);
                ((ImageView) holder.centerOption).setBackgroundResource(2131230961);
                ((ImageView) holder.endOption).setBackgroundResource(2131230962);
                gravity.element = Gravity.CENTER;
                binding.noteText.setGravity(Gravity.CENTER);
                binding.noteBody.setGravity(gravity.element);
                break;
            }
            default: {
                // Right alignment
                ((ImageView) holder.startOption).setBackgroundResource(2131230962);
                ((ImageView) holder.centerOption).setBackgroundResource(2131230962);
                ((ImageView) holder.endOption).setBackgroundResource(2131230961);
                gravity.element = Gravity.END;
                binding.noteText.setGravity(Gravity.END);
                binding.noteBody.setGravity(gravity.element);
                break;
            }
        }
    }
}
