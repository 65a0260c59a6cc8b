package app.drafts.ui;

import android.graphics.Color;

import app.binding.StickerPreviewBinding;
import app.binding.PickerViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Reports a picked grid item. The index goes to store, while the preview shows the resource held
 * in selection, not the picked index.
 */
public final class ColorSelectCallback implements Function2 {
    public final int mode;
    public final Ref.IntRef store;
    public final PickerViewBinding binding;
    public final StickerPreviewBinding view;
    public final Ref.IntRef selection;

    // Mode 0: store the picked index, enable the apply button, then show the chosen image.
    public ColorSelectCallback(Ref.IntRef store, PickerViewBinding binding, StickerPreviewBinding view, Ref.IntRef selection) {
        this.mode = 0;
        this.store = store;
        this.binding = binding;
        this.view = view;
        this.selection = selection;
    }

    // Mode 1: store the picked index, show the chosen image, then enable the apply button.
    public ColorSelectCallback(Ref.IntRef store, StickerPreviewBinding view, Ref.IntRef selection, PickerViewBinding binding) {
        this.mode = 1;
        this.store = store;
        this.view = view;
        this.selection = selection;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object selected, Object unused) {
        switch (mode) {
            case 0: {
                // selected must be a non-null Integer or unboxing throws. unused is ignored.
                int index = (Integer) selected;
                store.element = index;
                binding.applyButton.setBackgroundResource(2131230901);
                binding.applyButton.setTextColor(Color.parseColor("#FFFFFF"));
                view.previewImage.setImageResource(selection.element);
                break;
            }
            default: { // mode 1
                int index = (Integer) selected;
                store.element = index;
                view.previewImage.setImageResource(selection.element);
                binding.applyButton.setBackgroundResource(2131230901);
                binding.applyButton.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
