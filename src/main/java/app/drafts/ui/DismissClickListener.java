/*
 * Closes the given dialog when clicked. Every index, whether 0 to 7 or any other value, ends in
 * the same dismiss call, so one class can serve many buttons.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Selects a switch case, but no case does anything besides dialog.dismiss().
     */
    public final int index;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
