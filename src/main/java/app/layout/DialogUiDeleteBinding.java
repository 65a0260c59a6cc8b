/*
 * Inflates the layout without a parent and finds the four text views once, keeping them in final
 * fields. The lookups are by id: titleView is delete_image, messageView is ok_image, secondaryView
 * is tv_cancel_button and confirmView is tv_ok_button.
 */
package app.layout;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/**
 * View binding of the confirm dialog (layout dialog_ui_delete): title, message, the cancel and the
 * confirm button. Used by "Clear all" drafts and by the delete-note/draft dialog.
 */
public final class DialogUiDeleteBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView secondaryView;
    public final TextView confirmView;

    private DialogUiDeleteBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.titleView = rootLayout.findViewById(R.id.delete_image);
        this.messageView = rootLayout.findViewById(R.id.ok_image);
        this.secondaryView = rootLayout.findViewById(R.id.tv_cancel_button);
        this.confirmView = rootLayout.findViewById(R.id.tv_ok_button);
    }

    public static DialogUiDeleteBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied at inflation. The cast
        // requires the layout's root to be a ConstraintLayout.
        return new DialogUiDeleteBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_ui_delete, null, false));
    }
}
