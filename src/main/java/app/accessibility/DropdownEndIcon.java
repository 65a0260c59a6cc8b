/*
 * Keeps the field and icon views that the dropdown's listeners act on, together with their shared
 * timing and dirty state, and toggles the popup and the icon's checked look. showHideDropdown
 * reads dropdownPopupDirty before it looks at the popup. So after a caller sets the flag, the next
 * call only clears it and leaves the popup as it is.
 */
package app.accessibility;

import android.view.View;
import android.widget.Checkable;
import android.widget.AutoCompleteTextView;

/**
 * The state of an exposed-dropdown end icon that its touch and touch-exploration listeners act on
 * (Material's DropdownMenuEndIconDelegate, package-private there, so written here).
 */
public final class DropdownEndIcon {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View endIconView;
    public long dropdownPopupActivatedAt;
    /**
     * When true, the next showHideDropdown resets it to false and neither opens nor closes the
     * popup.
     */
    public boolean dropdownPopupDirty;

    public DropdownEndIcon(AutoCompleteTextView autoCompleteTextView, View endIconView) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.endIconView = endIconView;
    }

    /** Shows the end icon as checked (arrow up) while the popup is open. */
    public void setEndIconChecked(boolean checked) {
        // Views that are not Checkable are left unchanged, so for them the call does nothing.
        if (endIconView instanceof Checkable) ((Checkable) endIconView).setChecked(checked);
    }

    /** Opens the popup when it is closed and closes it when open, unless this tap only ends the last one's popup. */
    public void showHideDropdown() {
        if (autoCompleteTextView == null) return;
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
        } else if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
