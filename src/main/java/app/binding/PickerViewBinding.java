/*
 * Holds the picker dialog's views in final fields filled once through the constructor, so the
 * dialog's code reaches the tabs, their indicators, the grid and both buttons through one object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of layout dialog_page_picker: the note page's two-tab picker (stickers, backgrounds). */
public final class PickerViewBinding {
    public final View root;
    public final TextView firstTab;
    public final TextView secondTab;
    public final View firstIndicator;
    public final View secondIndicator;
    public final RecyclerView recyclerView;
    public final TextView applyButton;
    public final TextView cancelButton;

    /**
     * Takes views the caller has already found; nothing here inflates a layout or checks for null,
     * so each argument must be the matching view.
     */
    public PickerViewBinding(View root, TextView firstTab, TextView secondTab, View firstIndicator, View secondIndicator,
                             RecyclerView recyclerView, TextView applyButton, TextView cancelButton) {
        this.root = root;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.recyclerView = recyclerView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
    }
}
