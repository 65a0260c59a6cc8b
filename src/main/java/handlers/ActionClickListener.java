/*
 * One listener class serves the whole note page: each button gets its own instance with a mode,
 * and onClick switches on that mode. State lives in the page fragment's public fields (mode,
 * isEditing, chosen background, font, size, sticker, photo and drawing paths); buttons and dialogs
 * write them, and save() reads them to build one NoteEntity. Saving launches insert, update or
 * draft-delete coroutines on the IO dispatcher and navigates to the notes list without waiting for
 * them. The picker and style dialogs pass picks between their listeners through shared Ref.IntRef
 * holders, which Apply hands to a FragmentConsumer.
 */
package handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

import java.util.ArrayList;

import app.binding.PickerViewBinding;
import app.data.NoteEntity;
import app.dialog.ImageAdapter;
import app.drafts.ui.DialogCancelListener;
import app.drafts.ui.DraftDialogClickListener;
import app.drafts.ui.FolderActionClickListener;
import app.drafts.ui.FolderLaunchClickListener;
import app.drafts.ui.GridLoadCoroutine;
import app.drafts.ui.GridTabClickListener;
import app.drafts.ui.SettingsCallback;
import app.drafts.ui.TextAlignClickListener;
import app.drafts.ui.TextStyleClickListener;
import app.editor.EditorState;
import app.items.OptionItem;
import app.model.ValueItem;
import app.notes.DeleteEntityById;
import app.notes.InsertNote;
import app.notes.UpdateNote;
import app.styles.StyleOptionsViews;
import app.ui.listeners.FragmentConsumer;
import app.util.ViewUtils;
import databinding.FragmentTodaysNoteBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The note page's buttons; the mode is the button: 0 rate us, 1 sticker picker, 2 start drawing,
 * 3 photo from the gallery, 4 drawing done, 5 close the add panel, 6 save, 7 header tap, 8 and 12
 * text style, 9 back, 10 open the add panel, 11 page background.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; each button on the page gets its own listener.
     */
    public final int mode;
    public final FragmentTodaysNoteBinding binding;
    public final DairyPageFragment fragment;

    public ActionClickListener(FragmentTodaysNoteBinding binding, DairyPageFragment fragment, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Same as the constructor above with binding and fragment swapped; the two types differ, so
     * the overloads never clash.
     */
    public ActionClickListener(DairyPageFragment fragment, FragmentTodaysNoteBinding binding, int mode) {
        this(binding, fragment, mode);
    }

    @Override
    public void onClick(View view) {
        DairyPageFragment page = this.fragment;
        FragmentTodaysNoteBinding bind = this.binding;
        // requireActivity throws if the fragment is no longer attached, so a late click fails here
        // before any mode runs.
        FragmentActivity activity = page.requireActivity();
        // Modes 8 and 12, and any value not listed, reach default and open the text-style dialog.
        switch (mode) {
            case 0:
                ViewUtils.showRateDialog(activity);
                return;
            case 1:
                showStickerPicker(activity);
                return;
            case 2:
                // Drawing mode ("gliter"): the canvas takes the touches and the editor is locked
                // until Done or Back.
                page.mode = "gliter";
                page.isEditing = true;
                bind.bottomLayout.setVisibility(View.GONE);
                // The page keeps its size (the scroll view's gone margin) and "Dear Diary" its room
                // ("Drawing" shows there), so the saved drawing lines up with the text it was drawn on.
                bind.toolbarLayout.setVisibility(View.GONE);
                bind.statusText.setVisibility(View.INVISIBLE);
                bind.drawView.setVisibility(View.VISIBLE);
                bind.drawView.setDrawingEnabled(true);
                bind.drawingLabel.setVisibility(View.VISIBLE);
                bind.colorPalette.setVisibility(View.VISIBLE);
                bind.undoButton.setVisibility(View.VISIBLE);
                bind.redoButton.setVisibility(View.VISIBLE);
                bind.drawingDoneButton.setVisibility(View.VISIBLE);
                bind.titleEdit.setEnabled(false);
                bind.drawButton.setEnabled(false);
                bind.moodButton.setClickable(false);
                bind.moodButton.setFocusable(false);
                bind.scrollView.setScrollingEnabled(false);
                return;
            case 3:
                // The gallery opens once reading photos is allowed (PickerResultCallback).
                page.pickerLauncher.launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            case 4:
                // The shared noteSource picks the mode: a note being created gets Save, and any
                // other source gets Update.
                page.saveDrawnView(SaveNotes_Fragment.noteSource.equals("CreateNote") ? "Save" : "Update");
                // The saved PNG replaces the live canvas on the page.
                bind.drawView.setVisibility(View.GONE);
                // drawingPath is read right after saveDrawnView, so that call must have set it
                // before returning.
                bind.drawingImage.setImageURI(Uri.parse(page.drawingPath));
                // page.mode returns to cancel, the value the add panel's close button also sets.
                page.mode = "cancel";
                return;
            case 5:
                page.mode = "cancel";
                bind.bottomLayout.setVisibility(View.GONE);
                return;
            case 6:
                save(activity);
                return;
            case 7:
                // A tap on the header closes the keyboard.
                InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any view's window token identifies the page's window; flag 0 hides the keyboard
                // however it was opened.
                keyboard.hideSoftInputFromWindow(bind.rootView.getWindowToken(), 0);
                return;
            case 9:
                activity.onBackPressed();
                return;
            case 10:
                page.mode = "addbutton";
                // The add panel is bottomLayout; mode 5 and the drawing action hide it again.
                bind.bottomLayout.setVisibility(View.VISIBLE);
                return;
            case 11:
                showBackgroundPicker(activity);
                return;
            default:
                showTextStyleDialog(activity);
        }
    }

    /** Stores the note in the notes table (a new row, or the opened note's row) and leaves the page. */
    private void save(FragmentActivity activity) {
        DairyPageFragment page = this.fragment;
        FragmentTodaysNoteBinding bind = this.binding;
        // Only the body is checked: an empty title still saves, and a body of spaces counts as
        // written.
        String content = bind.noteEdit.getText().toString();
        if (content.length() == 0) {
            Toast.makeText(activity, "Write something first", Toast.LENGTH_SHORT).show();
            return;
        }
        String source = SaveNotes_Fragment.noteSource;
        // Notes opened from the saved list or a folder are rewritten in place; CreateNote,
        // DraftNotes and any other source insert a new row.
        boolean update = source.equals("SavedNotes") || source.equals("FolderNotes");
        // Id 0 lets InsertionAdapter's nullif bind NULL so that SQLite picks the id. An update
        // keeps selectedId, and falls back to 0 when it is null.
        int id = update && page.selectedId != null ? page.selectedId : 0;
        // The folder name is kept as folderId only on update; new notes get an empty folder.
        String folder = update && page.selectedName != null ? page.selectedName : "";
        // An updated note keeps the day it was written on.
        Object opened = page.getViewModel().selectedNote.getValue();
        // When the view model holds no NoteEntity, even an update takes the page's date.
        String date = update && opened instanceof NoteEntity ? ((NoteEntity) opened).completedate : page.dateText;
        // Arguments follow the notes table's column order, the same 23 slots bindNote fills.
        // dayOfMonth is stored as text, so 5 becomes "5".
        NoteEntity note = new NoteEntity(id, folder, bind.titleEdit.getText().toString(), page.backgroundRes, page.moodIconRes,
                page.stickerRes, page.fontRes, page.textSize, page.textGravity, page.stickerLeft, page.stickerTop,
                page.imageWidth, page.imageHeight, page.textGravity, page.stickerWidth, page.stickerHeight, page.photoPath, page.drawingPath,
                page.monthName, String.valueOf(page.dayOfMonth), page.timeText, content, date);
        // A fresh scope, not bound to the page's lifecycle, so the writes go on after navigating
        // away.
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        if (update) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNote(page.getViewModel(), note, null));
        } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertNote(page.getViewModel(), note, null));
            // A saved draft becomes a note, so it leaves the drafts.
            if (source.equals("DraftNotes") && page.selectedId != null) {
                // Runs alongside the insert in the same scope; neither launch waits for the other.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEntityById(page.getViewModel(), page.selectedId, null));
            }
        }
        // The toast and the navigation follow right after the launches, before the database work
        // has finished.
        Toast.makeText(activity, update ? "Note Updated" : "Note Saved", Toast.LENGTH_SHORT).show();
        page.getNavController().navigate(R.id.action_saveNotesFragment_to_notesFragment);
    }

    /**
     * Inflates the shared two-tab picker, labels the tabs and wires Cancel; callers attach the
     * tab, Apply and grid behaviour themselves.
     */
    private PickerViewBinding showPicker(FragmentActivity activity, Dialog dialog, String firstTab, String secondTab) {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_page_picker, null, false);
        PickerViewBinding picker = new PickerViewBinding(root, root.findViewById(R.id.picker_first_tab),
                root.findViewById(R.id.picker_second_tab), root.findViewById(R.id.picker_first_indicator),
                root.findViewById(R.id.picker_second_indicator), root.findViewById(R.id.picker_recycler),
                root.findViewById(R.id.picker_apply), root.findViewById(R.id.picker_cancel));
        picker.firstTab.setText(firstTab);
        picker.secondTab.setText(secondTab);
        // Uses cancel rather than dismiss, so any cancel listener on the dialog runs.
        picker.cancelButton.setOnClickListener(v -> dialog.cancel());
        dialog.setContentView(root);
        return picker;
    }

    /** Stickers: twelve in the first tab, twelve icons in the second; Apply puts the pick on the page. */
    private void showStickerPicker(FragmentActivity activity) {
        // Each opening builds a new Dialog and picker; nothing is reused between openings.
        Dialog dialog = new Dialog(activity);
        PickerViewBinding picker = showPicker(activity, dialog, "Stickers", "Icons");
        app.binding.StickerPreviewBinding preview = new app.binding.StickerPreviewBinding(picker.root.findViewById(R.id.picker_preview));
        preview.previewImage.setVisibility(View.VISIBLE);
        // One holder for the pick and the preview, so the preview shows what was just tapped.
        Ref.IntRef sticker = new Ref.IntRef();
        // Starts on the first sticker, so pressing Apply without a tap still places one.
        sticker.element = R.drawable.page_sticker_1;
        picker.firstTab.setOnClickListener(new GridTabClickListener(picker, activity, sticker, preview, sticker, 0));
        picker.secondTab.setOnClickListener(new GridTabClickListener(picker, activity, sticker, preview, sticker, 1));
        // Apply receives the holder the tabs write, together with the page wrapped as
        // FragmentConsumer mode 1.
        picker.applyButton.setOnClickListener(new DraftDialogClickListener(new Ref.IntRef(), sticker, new FragmentConsumer(this.fragment, 1), dialog));
        // Fires the first tab's listener now, so its stickers fill the grid before the dialog
        // opens.
        picker.firstTab.performClick();
        // Shows the holder's current value in the preview.
        preview.previewImage.setImageResource(sticker.element);
        dialog.show();
    }

    /** Page backgrounds in two tabs; Apply colours the page and keeps the choice for saving. */
    private void showBackgroundPicker(FragmentActivity activity) {
        Dialog dialog = new Dialog(activity);
        PickerViewBinding picker = showPicker(activity, dialog, "Plain", "Soft");
        // Each tab gets its own list of three background options.
        ArrayList plain = new ArrayList();
        ArrayList soft = new ArrayList();
        int[] plainIds = {R.drawable.page_bg_1, R.drawable.page_bg_2, R.drawable.page_bg_3};
        int[] softIds = {R.drawable.page_bg_4, R.drawable.page_bg_5, R.drawable.page_bg_6};
        for (int id : plainIds) {
            plain.add(new OptionItem(id));
        }
        for (int id : softIds) {
            soft.add(new OptionItem(id));
        }
        Ref.IntRef background = new Ref.IntRef();
        // Starts from the page's current background; a value of 0 or below falls back to
        // page_bg_1.
        background.element = this.fragment.backgroundRes > 0 ? this.fragment.backgroundRes : R.drawable.page_bg_1;
        picker.firstTab.setOnClickListener(new FolderLaunchClickListener(picker, activity, plain, background, 0));
        picker.secondTab.setOnClickListener(new FolderLaunchClickListener(picker, activity, soft, background, 1));
        // Apply receives the binding, the background holder, and the page as FragmentConsumer mode
        // 2.
        picker.applyButton.setOnClickListener(new DraftDialogClickListener(this.binding, background, new FragmentConsumer(this.fragment, 2), dialog, 0));
        // The first grid is filled by a coroutine using the plain list. On the main dispatcher it
        // is posted, so it runs after this method returns, when the dialog is already showing.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new GridLoadCoroutine(picker, activity, plain, background, null));
        dialog.show();
    }

    /**
     * Font, size, alignment and bold/italic/normal act on the page at once; Apply keeps alignment,
     * font and size for saving, and cancelling resets the text to the default style.
     */
    private void showTextStyleDialog(FragmentActivity activity) {
        Dialog dialog = new Dialog(activity);
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_text_style, null, false);
        dialog.setContentView(root);
        // apply is both the Apply button and the first view held by StyleOptionsViews.
        TextView apply = root.findViewById(R.id.style_apply);
        StyleOptionsViews holder = new StyleOptionsViews(apply, root.findViewById(R.id.style_start),
                root.findViewById(R.id.style_center), root.findViewById(R.id.style_end), root.findViewById(R.id.style_bold),
                root.findViewById(R.id.style_italic), root.findViewById(R.id.style_normal));
        DairyPageFragment page = this.fragment;
        FragmentTodaysNoteBinding bind = this.binding;
        Ref.IntRef gravity = new Ref.IntRef();
        // Each holder starts from the page's values, so pressing Apply without changes stores them
        // unchanged.
        gravity.element = page.textGravity;
        Ref.IntRef font = new Ref.IntRef();
        font.element = page.fontRes;
        Ref.IntRef size = new Ref.IntRef();
        // EditorState.textSize is shared static state. It starts at 20 when the page has no size
        // (0), while the size holder keeps the page's raw value, 0 included.
        EditorState.textSize = page.textSize != 0 ? page.textSize : 20;
        size.element = page.textSize;

        ArrayList fonts = new ArrayList();
        // The font list holds only the default font.
        fonts.add(new ValueItem(R.font.page_font_default));
        RecyclerView fontList = root.findViewById(R.id.style_fonts);
        fontList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(new ImageAdapter(activity, fonts, new SettingsCallback(font, bind, activity, holder, 0)));

        // Minus and plus (modes 0 and 1) change the size holder; modes 2 to 4 set the alignment
        // holder.
        root.findViewById(R.id.style_minus).setOnClickListener(new TextAlignClickListener(holder, bind, size, 0));
        root.findViewById(R.id.style_plus).setOnClickListener(new TextAlignClickListener(holder, bind, size, 1));
        holder.startOption.setOnClickListener(new TextAlignClickListener(holder, bind, gravity, 2));
        holder.centerOption.setOnClickListener(new TextAlignClickListener(holder, bind, gravity, 3));
        holder.endOption.setOnClickListener(new TextAlignClickListener(holder, bind, gravity, 4));
        // Style modes are 0 italic, 1 normal and 2 bold. No holder is passed, so Apply does not
        // carry the text style.
        holder.italicOption.setOnClickListener(new TextStyleClickListener(holder, bind, 0));
        holder.normalOption.setOnClickListener(new TextStyleClickListener(holder, bind, 1));
        holder.boldOption.setOnClickListener(new TextStyleClickListener(holder, bind, 2));
        // Apply receives the three holders and the page as FragmentConsumer mode 4.
        apply.setOnClickListener(new FolderActionClickListener(new FragmentConsumer(page, 4), gravity, font, size, dialog, 0));
        root.findViewById(R.id.style_cancel).setOnClickListener(v -> dialog.cancel());
        // Runs for the Cancel button and for any other cancel, such as the back key.
        dialog.setOnCancelListener(new DialogCancelListener(bind, activity));
        dialog.show();
    }
}
