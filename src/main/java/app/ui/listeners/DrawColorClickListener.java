/*
 * Click listener that sets the drawing color stored in DrawView's static defaultColor, chosen by
 * the kind given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.DrawView;

public final class DrawColorClickListener implements View.OnClickListener {
    public final int kind;

    public DrawColorClickListener(int i) {
        this.kind = i;
    }

    private final void handleClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 changes nothing, and kinds 1 to 3 each set one fixed value. Any other kind,
        // negative ones included, sets the default-branch value. The field is static, so the last
        // click holds for every reader.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                DrawView.defaultColor = -16777216;
                return;
            case 2:
                DrawView.defaultColor = -7829368;
                return;
            case 3:
                DrawView.defaultColor = -65536;
                return;
            default:
                DrawView.defaultColor = -256;
                return;
        }
    }
}
