/*
 * Groups the dialog's Apply button and its six option views in final fields so the listeners
 * receive one object. The constructor only stores them, so callers must pass each view in
 * parameter order.
 */
package app.styles;

import android.view.View;

/** Views of layout dialog_text_style that its listeners restyle: Apply and the option buttons. */
public final class StyleOptionsViews {
    public final View applyButton;
    public final View startOption;
    public final View centerOption;
    public final View endOption;
    public final View boldOption;
    public final View italicOption;
    public final View normalOption;

    public StyleOptionsViews(View applyButton, View startOption, View centerOption, View endOption, View boldOption,
                             View italicOption, View normalOption) {
        this.applyButton = applyButton;
        this.startOption = startOption;
        this.centerOption = centerOption;
        this.endOption = endOption;
        this.boldOption = boldOption;
        this.italicOption = italicOption;
        this.normalOption = normalOption;
    }
}
