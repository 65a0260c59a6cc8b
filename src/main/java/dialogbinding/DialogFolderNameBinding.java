/*
 * Inflates the folder-name dialog without a parent, then finds its views by id once, at
 * construction, so callers read the fields rather than searching the tree.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/**
 * View binding of the folder-name dialog (layout dialog_folder_name), used to create a folder and
 * to rename one.
 */
public final class DialogFolderNameBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final EditText nameInput;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /** nameInput under the name the folder actions read it. */
    public final EditText editText;

    private DialogFolderNameBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById gives null for an id not in this layout, and nothing here checks, so a
        // missing view shows up only when its field is used.
        this.titleText = root.findViewById(R.id.titleText);
        this.nameInput = root.findViewById(R.id.nameInput);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.editText = this.nameInput;
    }

    public static DialogFolderNameBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a ConstraintLayout.
        return new DialogFolderNameBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_folder_name, null, false));
    }
}
