/*
 * Handles five dialog actions selected by mode: applying a text format, creating a folder,
 * renaming a folder, saving lock-screen settings, and moving a note into a folder. The constructor
 * Objects carry different types in each mode and are cast inside onClick, so the field names do
 * not describe their content; in mode 0 the field named dialog holds the text-size IntRef and
 * context holds the Dialog. Folder inserts and updates are launched on an IO-dispatcher coroutine,
 * and callers learn of the result through the callback passed in.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.NavController;

import dialogbinding.DialogFolderNameBinding;
import app.data.FolderEntity;
import app.model.TextFormat;
import app.data.NoteEntity;
import app.notes.UpdateFolder;
import app.notes.InsertFolder;
import app.notes.NotesViewModel;
import prefs.PreferenceStore;
import androidx.appcompat.app.AlertDialog;
import app.ui.listeners.FoldersLazyAction;
import app.ui.listeners.FragmentConsumer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class FolderActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object dialog;
    public final Object context;

    /**
     * Argument order is positional; each mode expects the types cast in its branch below, and a
     * mismatch fails as ClassCastException on click.
     */
    public FolderActionClickListener(Object primary, Object secondary, Object tertiary, Object dialog, Object context, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Pass the three picked values (alignment, font, text size) to the caller
                Ref.IntRef gravity = (Ref.IntRef) secondary;
                Ref.IntRef font = (Ref.IntRef) tertiary;
                Ref.IntRef size = (Ref.IntRef) dialog;

                // A fresh TextFormat per click, filled from the three holders as they stand at the
                // moment of the click; the ints are copied, so later changes to the holders do not
                // reach it.
                TextFormat result = new TextFormat();
                result.gravity = gravity.element;
                result.fontRes = font.element;
                result.textSize = size.element;

                FragmentConsumer onApply = (FragmentConsumer) primary;
                onApply.invoke(result);
                ((Dialog) context).dismiss();
                break;
            }
            case 1: {
                // Create new folder confirm (inserts into DB)
                EditText nameField = (EditText) ((DialogFolderNameBinding) primary).editText;
                Editable nameText = nameField.getText();
                CharSequence trimmed = StringsKt.trim(nameText);
                // A blank name such as three spaces trims to length 0 and takes the toast branch,
                // leaving the dialog open.
                if (trimmed != null && trimmed.length() != 0) {
                    // The stored name is the field text as typed, not the trimmed copy used for
                    // the check.
                    String folderName = nameField.getText().toString();
                    // Id 0 is passed for a new folder, while mode 2 passes the existing folder's
                    // id.
                    FolderEntity newFolder = new FolderEntity(0, folderName);
                    NotesViewModel viewModel = (NotesViewModel) secondary;
                    Job insert = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertFolder(viewModel, newFolder, null));
                    Function1 onResult = (Function1) tertiary;
                    // The caller hears of the folder once it is stored, so a list it loads then shows it.
                    insert.invokeOnCompletion(cause -> {
                        onResult.invoke("create");
                        return Unit.INSTANCE;
                    });
                    // The field is cleared once the insert is launched, so the next dialog opens
                    // empty.
                    nameField.getText().clear();
                    ((Dialog) dialog).dismiss();
                } else {
                    Toast.makeText((Context) context, "Enter Folder Name", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // Save the edited folder name
                FolderEntity folder = (FolderEntity) secondary;
                int folderId = folder.id;
                DialogFolderNameBinding dialogBinding = (DialogFolderNameBinding) tertiary;
                String folderName = ((EditText) dialogBinding.editText).getText().toString();
                // Unlike mode 1 this branch does not check the field, so an empty name is passed
                // to UpdateFolder as typed.
                FolderEntity updatedFolder = new FolderEntity(folderId, folderName);
                NotesViewModel viewModel = (NotesViewModel) primary;
                Job update = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFolder(viewModel, updatedFolder, null));
                FoldersLazyAction onDeleted = (FoldersLazyAction) dialog;
                // The list is loaded again once the new name is stored, not while it is written.
                update.invokeOnCompletion(cause -> {
                    onDeleted.invoke();
                    return Unit.INSTANCE;
                });
                ((Dialog) context).dismiss();
                break;
            }
            case 3: {
                // PIN setup - save password/method/question then navigate on
                String pin = (String) primary;
                // String.valueOf turns a null pin into the text "null" rather than throwing, and
                // the same holds for method below.
                PreferenceStore.putString("password", String.valueOf(pin));
                PreferenceStore.putBoolean("startscreen", true);
                String method = (String) secondary;
                PreferenceStore.putString("method", String.valueOf(method));
                String question = (String) tertiary;
                // An empty question is not written, so any question stored earlier stays in place.
                if (!Intrinsics.areEqual(question, "")) {
                    PreferenceStore.putString("question", question);
                }
                ((AlertDialog) dialog).dismiss();
                NavController nav = (NavController) context;
                nav.navigate(2131361876);
                break;
            }
            default: {
                // Move-note-to-folder picker
                ((Dialog) primary).dismiss();
                // The picker is already closed at this point, even when nothing was selected.
                Ref.ObjectRef selection = (Ref.ObjectRef) secondary;
                // The element is read as CharSequence for the emptiness test, then cast to String
                // below, so it must be a String.
                CharSequence selected = (CharSequence) selection.element;
                // A null or empty selection ends the click with no save and no callback.
                if (selected != null && selected.length() != 0) {
                    String folderTitle = (String) selection.element;
                    NoteEntity note = (NoteEntity) tertiary;
                    // The selected title itself is stored as the note's folderId; no id lookup is
                    // made here.
                    note.folderId = folderTitle;
                    NotesViewModel viewModel = (NotesViewModel) dialog;
                    // The note is saved; the open list drops it through onSelected.
                    viewModel.saveNote(note);
                    Object selectedFolder = selection.element;
                    Function1 onSelected = (Function1) context;
                    onSelected.invoke(selectedFolder);
                }
                break;
            }
        }
    }
}
