/*
 * Holds every view of the note page, taken as constructor arguments, plus alias fields that point
 * at the same objects under other names. Nothing is looked up or copied: the constructor stores
 * each argument and then assigns the aliases from those same arguments. A change made through an
 * alias, such as hiding the add panel via emptyView, is therefore a change to the one view.
 * getRoot returns the root layout, which also serves as backgroundView and colorView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.DrawView;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.LockableScrollView;

/**
 * View binding of layout fragment_todays_note, the note page. DairyPageFragment looks up each view
 * and passes them in this order.
 */
public final class FragmentTodaysNoteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView drawingLabel;
    public final LinearLayout imageOption;
    public final ImageView firstColorButton;
    public final ConstraintLayout cancelLayout;
    /**
     * Shows the saved drawing after Done, once the live DrawView is hidden.
     */
    public final ImageView drawingImage;
    public final ImageView optionsButton;
    /**
     * Appears only when drawing starts, together with the palette and undo/redo.
     */
    public final ImageView drawingDoneButton;
    public final TextView timeText;
    /**
     * The note body: save refuses an empty one and stores its text as the note's content.
     */
    public final EditText noteEdit;
    public final ImageView formatButton;
    public final ImageView attachButton;
    public final TextView dateText;
    /**
     * Made visible and enabled by the Draw action, and hidden again on Done.
     */
    public final DrawView drawView;
    /**
     * Disabled while drawing.
     */
    public final LinearLayout drawButton;
    public final ConstraintLayout drawingLayout;
    public final ConstraintLayout dragLayout;
    public final ConstraintLayout imagesLayout;
    /**
     * Shown along with undo and redo when drawing starts.
     */
    public final ConstraintLayout colorPalette;
    public final ImageView eraserButton;
    public final LinearLayout galleryButton;
    public final ImageView secondColorButton;
    public final ImageView attachedImage;
    public final LinearLayout moodList;
    /**
     * Set GONE for drawing, which gives up its space, unlike statusText.
     */
    public final LinearLayout toolbarLayout;
    public final ConstraintLayout headerLayout;
    /**
     * The add panel: the add button shows it, and its close button and the start of drawing hide
     * it.
     */
    public final ConstraintLayout bottomLayout;
    public final ImageView moodButton;
    public final ImageView selectedIcon;
    public final LinearLayout fontButton;
    public final ImageView thirdColorButton;
    public final ImageView redoButton;
    public final TextView saveButton;
    /**
     * Its scrolling is switched off for drawing.
     */
    public final LockableScrollView scrollView;
    public final LinearLayout backgroundButton;
    public final ImageView dragHandle;
    public final ImageView scaleHandle;
    /**
     * Set INVISIBLE, not GONE, while drawing, so its space stays in the layout.
     */
    public final TextView statusText;
    /**
     * Disabled while drawing; its text is saved as the note's title.
     */
    public final EditText titleEdit;
    public final ImageView undoButton;
    public final ImageView brushButton;
    public final ImageView fourthColorButton;
    // The same views under the names the note page's listeners and the back handling read.
    public final EditText titleText;
    public final EditText titleEditText;
    public final EditText contentText;
    public final EditText noteText;
    public final EditText noteEditText;
    public final ConstraintLayout backgroundView;
    public final ImageView iconView;
    public final ImageView previewImage;
    public final ConstraintLayout imageFrame;
    public final ConstraintLayout bg;
    public final ConstraintLayout photoLayout;
    public final ImageView mainImage;
    public final ImageView imageView;
    public final ImageView photoImage;
    public final LinearLayout imageContainer;
    public final LinearLayout tvSelect;
    public final LinearLayout noteBody;
    public final LinearLayout photoTools;
    public final TextView infoText;
    public final ConstraintLayout stickerView;
    public final ConstraintLayout dragView;
    public final ConstraintLayout drawableLayout;
    public final ImageView drawableImage;
    public final ImageView secondaryImage;
    public final ImageView check;
    public final ImageView photoControls;
    public final ConstraintLayout emptyView;
    public final ConstraintLayout addButtonLayout;
    public final TextView actionText;
    public final ConstraintLayout colorView;

    /**
     * Arguments are positional and many share a type, so swapping two ImageViews compiles and
     * silently mislabels both; callers must follow this order exactly. No argument is checked for
     * null.
     */
    public FragmentTodaysNoteBinding(ConstraintLayout rootView,
            ImageView backButton,
            TextView drawingLabel,
            LinearLayout imageOption,
            ImageView firstColorButton,
            ConstraintLayout cancelLayout,
            ImageView drawingImage,
            ImageView optionsButton,
            ImageView drawingDoneButton,
            TextView timeText,
            EditText noteEdit,
            ImageView formatButton,
            ImageView attachButton,
            TextView dateText,
            DrawView drawView,
            LinearLayout drawButton,
            ConstraintLayout drawingLayout,
            ConstraintLayout dragLayout,
            ConstraintLayout imagesLayout,
            ConstraintLayout colorPalette,
            ImageView eraserButton,
            LinearLayout galleryButton,
            ImageView secondColorButton,
            ImageView attachedImage,
            LinearLayout moodList,
            LinearLayout toolbarLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout bottomLayout,
            ImageView moodButton,
            ImageView selectedIcon,
            LinearLayout fontButton,
            ImageView thirdColorButton,
            ImageView redoButton,
            TextView saveButton,
            LockableScrollView scrollView,
            LinearLayout backgroundButton,
            ImageView dragHandle,
            ImageView scaleHandle,
            TextView statusText,
            EditText titleEdit,
            ImageView undoButton,
            ImageView brushButton,
            ImageView fourthColorButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.drawingLabel = drawingLabel;
        this.imageOption = imageOption;
        this.firstColorButton = firstColorButton;
        this.cancelLayout = cancelLayout;
        this.drawingImage = drawingImage;
        this.optionsButton = optionsButton;
        this.drawingDoneButton = drawingDoneButton;
        this.timeText = timeText;
        this.noteEdit = noteEdit;
        this.formatButton = formatButton;
        this.attachButton = attachButton;
        this.dateText = dateText;
        this.drawView = drawView;
        this.drawButton = drawButton;
        this.drawingLayout = drawingLayout;
        this.dragLayout = dragLayout;
        this.imagesLayout = imagesLayout;
        this.colorPalette = colorPalette;
        this.eraserButton = eraserButton;
        this.galleryButton = galleryButton;
        this.secondColorButton = secondColorButton;
        this.attachedImage = attachedImage;
        this.moodList = moodList;
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.moodButton = moodButton;
        this.selectedIcon = selectedIcon;
        this.fontButton = fontButton;
        this.thirdColorButton = thirdColorButton;
        this.redoButton = redoButton;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.backgroundButton = backgroundButton;
        this.dragHandle = dragHandle;
        this.scaleHandle = scaleHandle;
        this.statusText = statusText;
        this.titleEdit = titleEdit;
        this.undoButton = undoButton;
        this.brushButton = brushButton;
        this.fourthColorButton = fourthColorButton;
        // Both title names are titleEdit.
        this.titleText = titleEdit;
        this.titleEditText = titleEdit;
        // Three names for the body EditText noteEdit; text read through any of them is the same.
        this.contentText = noteEdit;
        this.noteText = noteEdit;
        this.noteEditText = noteEdit;
        // backgroundView, and colorView below, are the root layout itself, so a change made
        // through either applies to the page's root.
        this.backgroundView = rootView;
        // Both are moodButton.
        this.iconView = moodButton;
        this.previewImage = moodButton;
        // Three names for imagesLayout.
        this.imageFrame = imagesLayout;
        this.bg = imagesLayout;
        this.photoLayout = imagesLayout;
        // Three names for selectedIcon.
        this.mainImage = selectedIcon;
        this.imageView = selectedIcon;
        this.photoImage = selectedIcon;
        // Four names for moodList.
        this.imageContainer = moodList;
        this.tvSelect = moodList;
        this.noteBody = moodList;
        this.photoTools = moodList;
        // infoText is the date text view.
        this.infoText = dateText;
        // Three names for dragLayout.
        this.stickerView = dragLayout;
        this.dragView = dragLayout;
        this.drawableLayout = dragLayout;
        // drawableImage is attachedImage, and secondaryImage below is drawingImage; neither is a
        // separate image view.
        this.drawableImage = attachedImage;
        this.secondaryImage = drawingImage;
        // Both are scaleHandle.
        this.check = scaleHandle;
        this.photoControls = scaleHandle;
        // Both are bottomLayout, the add panel, so hiding one hides the other.
        this.emptyView = bottomLayout;
        this.addButtonLayout = bottomLayout;
        // actionText is the save button.
        this.actionText = saveButton;
        this.colorView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
