/*
 * Picker callback with two uses chosen by mode. Mode 0 treats the Integer argument as a font
 * resource, stores it in an IntRef, applies it to the note text and enables the style panel's
 * apply button. Any other mode ignores the Integer, passes the String on to a callback, keeps it
 * in an ObjectRef, restyles a button, clears a BooleanRef and hides a list.
 */
package app.drafts.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTodaysNoteBinding;
import app.data.CallDispatcher;
import app.styles.StyleOptionsViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SettingsCallback implements Function2<Integer, String, Unit> {

    public final int mode;
    public final Object store;
    public final Object binding;
    public final Object fragment;
    public final Object holder;

    // Mode 0: apply the picked font to the note text.
    // Mode 1: report the picked file and collapse the list.
    public SettingsCallback(Object store, Object binding, Object fragment, Object holder, int mode) {
        this.mode = mode;
        this.store = store;
        this.binding = binding;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public Unit invoke(Integer colorId, String file) {
        switch (mode) {
            case 0: {
                // Named colorId in the signature, but this mode uses it as a font resource id for
                // ResourcesCompat.getFont; a null value throws on unboxing.
                int fontId = colorId;
                Ref.IntRef selectedFont = (Ref.IntRef) store;
                selectedFont.element = fontId;
                FragmentTodaysNoteBinding note = (FragmentTodaysNoteBinding) binding;
                note.noteText.setTypeface(ResourcesCompat.getFont(
                        (FragmentActivity) fragment, fontId));
                StyleOptionsViews h = (StyleOptionsViews) holder;
                TextView tv = (TextView) h.applyButton;
                tv.setBackgroundResource(2131230901);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                return Unit.INSTANCE;
            }
            default: {
                String selectedFile = file;
                Function1 onFileSelected = (Function1) store;
                // The callback is told of the file before chosen.element is set, so anything it
                // reads from chosen still sees the old value.
                onFileSelected.invoke(selectedFile);
                Ref.ObjectRef chosen = (Ref.ObjectRef) binding;
                chosen.element = selectedFile;
                CallDispatcher d = (CallDispatcher) fragment;
                TextView okBtn = (TextView) d.pendingCalls;
                okBtn.setBackgroundResource(2131231029);
                // Set false in the same call that hides the list with GONE, which also frees the
                // list's layout space.
                Ref.BooleanRef newVisible = (Ref.BooleanRef) holder;
                newVisible.element = false;
                RecyclerView rv = (RecyclerView) d.readyAsyncCalls;
                rv.setVisibility(View.GONE);
                ImageView va = (ImageView) d.executorService;
                va.setImageResource(2131230844);
                return Unit.INSTANCE;
            }
        }
    }
}
