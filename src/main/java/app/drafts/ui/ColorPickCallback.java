/*
 * Receives a picked item from ImageAdapter as an Integer and a String, writes the integer into a
 * shared Ref.IntRef so the caller can read the choice later, and marks the picker's apply button
 * as enabled with a fixed background and white text. GridLoadCoroutine builds it with mode 0 and
 * TabSwitchCoroutine with mode 1. The String argument is never read.
 */
package app.drafts.ui;

import android.graphics.Color;

import app.binding.PickerViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ColorPickCallback implements Function2<Integer, String, Unit> {

    public final int mode;
    public final Ref.IntRef store;
    /**
     * Typed Object but cast to PickerViewBinding on every call, so passing any other binding fails
     * only when an item is picked, with a ClassCastException.
     */
    public final Object binding;

    // Every mode stores the picked index and enables the picker's apply button.
    public ColorPickCallback(Ref.IntRef store, Object binding, int mode) {
        this.mode = mode;
        this.store = store;
        this.binding = binding;
    }

    @Override
    public Unit invoke(Integer selectedColor, String file) {
        // Unboxing means a null selectedColor throws NullPointerException before any state
        // changes.
        int color = selectedColor;
        // Modes 0, 1, 2 and any other value run identical steps, so the mode does not change
        // behaviour.
        switch (mode) {
            case 0: {
                store.element = color;
                PickerViewBinding pickerBinding = (PickerViewBinding) binding;
                pickerBinding.applyButton.setBackgroundResource(2131230901);
                int c = Color.parseColor("#FFFFFF");
                pickerBinding.applyButton.setTextColor(c);
                return Unit.INSTANCE;
            }
            case 1: {
                store.element = color;
                PickerViewBinding pickerBinding = (PickerViewBinding) binding;
                pickerBinding.applyButton.setBackgroundResource(2131230901);
                int c = Color.parseColor("#FFFFFF");
                pickerBinding.applyButton.setTextColor(c);
                return Unit.INSTANCE;
            }
            case 2: {
                store.element = color;
                PickerViewBinding pickerBinding = (PickerViewBinding) binding;
                pickerBinding.applyButton.setBackgroundResource(2131230901);
                int c = Color.parseColor("#FFFFFF");
                pickerBinding.applyButton.setTextColor(c);
                return Unit.INSTANCE;
            }
            default: {
                store.element = color;
                PickerViewBinding pickerBinding = (PickerViewBinding) binding;
                pickerBinding.applyButton.setBackgroundResource(2131230901);
                int c = Color.parseColor("#FFFFFF");
                pickerBinding.applyButton.setTextColor(c);
                return Unit.INSTANCE;
            }
        }
    }
}
