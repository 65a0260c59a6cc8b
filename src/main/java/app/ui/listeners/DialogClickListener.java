/*
 * Handles clicks in the diary page's save dialog. Type 0 navigates to the bottom sheet and
 * dismisses the dialog without saving. Any other type first builds a DraftItem from the fragment's
 * current fields and its title and body text, then hands it to InsertEntity on an IO coroutine. It
 * then navigates and dismisses the dialog in the same way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import models.DraftItem;
import app.notes.InsertEntity;
import app.notes.NotesViewModel;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final DairyPageFragment fragment;
    public final Dialog dialog;

    public DialogClickListener(DairyPageFragment fragment, Dialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                this.fragment.getNavController().navigate(R.id.action_saveNote_to_bottomSheetFragment);
                this.dialog.dismiss();
                return;
            default:
                {
                    // save the entry in the background, then navigate on
                    DairyPageFragment fragment = this.fragment;
                    NotesViewModel viewModelInstance = fragment.getViewModel();
                    String obj = (fragment.getBinding()).titleText.getText().toString();
                    // The item gets id 0, and the day is stored as the string form of dayOfMonth.
                    // Title and body are read from the binding at click time, so edits made up to
                    // the click are included.
                    DraftItem draftItem = new DraftItem(0, obj, fragment.backgroundRes, fragment.moodIconRes, fragment.stickerRes, fragment.fontRes, fragment.textSize, fragment.textGravity, fragment.stickerLeft, fragment.stickerTop, fragment.imageWidth, fragment.imageHeight, fragment.stickerWidth, fragment.stickerHeight, fragment.photoPath, fragment.drawingPath, fragment.monthName, String.valueOf(fragment.dayOfMonth), fragment.timeText, fragment.getBinding().noteEdit.getText().toString(), fragment.dateText);
                    // The coroutine runs in a new scope that is tied to no lifecycle. It is
                    // launched and not awaited, so the navigation below does not wait for the
                    // insert to finish.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertEntity(viewModelInstance, draftItem, null));
                    fragment.getNavController().navigate(R.id.action_saveNote_to_bottomSheetFragment);
                    this.dialog.dismiss();
                    return;
                }
        }
    }
}
