/*
 * A diary page fragment that shows the current date and time, loads icon and note data through an
 * activity-scoped NotesViewModel, and lets the user write, format and draw on an entry.
 * onCreateView looks up every view, builds the binding, logs a landing event and gets the view
 * model. onViewCreated then reads both through their getters, so it depends on that order. Its
 * listeners each receive this fragment, the binding or both, so they can read and change the
 * public fields. Drawing mode ends through resetEditor, which discards the strokes, or
 * saveDrawnView, which keeps them as a PNG.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import callbacks.PickerResultCallback;
import utils.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import app.ui.listeners.FragmentClickListener;

import handlers.ActionClickListener;
import app.ui.listeners.CallbackObserver;
import app.ui.listeners.ClickListener;
import app.ui.listeners.DragTouchListener;
import app.ui.listeners.DrawColorClickListener;
import app.ui.listeners.FragmentActivitySupplier;
import app.ui.listeners.FragmentConsumer;
import app.ui.listeners.LayoutChangeListener;
import app.ui.listeners.NoteBinder;
import app.ui.listeners.TextWatcherAdapter;
import app.ui.listeners.TouchListener;

import app.notes.IconIdsLoader;
import app.notes.NotesLoader;
import app.notes.NotesViewModel;


import settings.AppSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.DrawView;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.LockableScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.navigation.NavController;

import databinding.FragmentTodaysNoteBinding;
import prefs.PreferenceStore;

/**
 * The public fields are the page's mutable state. Any listener given this fragment in
 * onViewCreated can read or write them, so a field renamed or retyped here affects those classes
 * too.
 */
public final class DairyPageFragment extends Fragment {

    public int monthIndex;
    public int selectedIndex;
    public FragmentTodaysNoteBinding binding;
    public ArrayList items = new ArrayList<>();
    public int imageWidth;
    public NotesViewModel viewModel;
    /**
     * Filled in onViewCreated: dateText as yyyy-MM-dd and timeText as a 12-hour clock. Both start
     * as empty strings, not null.
     */
    public String dateText;
    public String timeText;
    public int dayOfMonth;
    public String monthName;
    /**
     * Cleared by both resetEditor and saveDrawnView.
     */
    public boolean isEditing;
    public int selectionCount;
    public int selectionStart;
    public int imageHeight;
    public List moods;
    public List attachments;
    public int stickerWidth;
    public int stickerHeight;
    public int dragOffsetY;
    public int stickerLeft;
    public int dragOffsetX;
    public int stickerTop;
    public int selectionPosition;
    /**
     * Zero means no sticker. Any other value makes both drawing exits show attachedImage again.
     */
    public int stickerRes;
    public int moodIconRes;
    /**
     * Starts as "cancel", and resetEditor puts it back to "cancel".
     */
    public String mode;
    // The page background, font, text size and text alignment the pickers chose; saving reads them.
    public int backgroundRes;
    public int fontRes;
    public int textSize;
    public int textGravity;

    /**
     * Nothing is resolved when the fragment is built. The supplier runs on the first
     * getNavController call, and Lazy caches its result for later calls.
     */
    public final Lazy navControllerLazy;
    /**
     * A non-empty value makes both drawing exits show selectedIcon again. It starts as "" so the
     * string checks have something to compare.
     */
    public String photoPath;
    /**
     * Absolute path of the last drawing PNG written by saveDrawnView. resetEditor sets it back to
     * "", and a failed write keeps the previous value.
     */
    public String drawingPath;
    public Integer selectedId;
    public String selectedName;
    /**
     * Final and assigned in the constructor. AndroidX requires registerForActivityResult to be
     * called before the fragment is created, and the launcher cannot be registered later.
     */
    public final ActivityResultLauncher pickerLauncher;

    /**
     * Sets the lists and strings to empty values instead of null, so later code can call equals
     * and length on them once the fragment exists.
     */
    public DairyPageFragment() {
        this.moods = new ArrayList<>();
        this.attachments = new ArrayList<>();
        this.photoPath = "";
        this.drawingPath = "";
        this.dateText = "";
        this.timeText = "";
        this.monthName = "";
        this.mode = "cancel";
        this.navControllerLazy = LazyKt.lazy(new FragmentActivitySupplier(1, this));
        // With the RequestPermission contract, the callback receives a Boolean telling whether the
        // requested permission was granted.
        final ActivityResultLauncher register = this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PickerResultCallback(7, this)
        );
        this.pickerLauncher = register;
    }

    /** Leaves drawing mode: clears the canvas and restores the note editor. */
    public final void resetEditor() {
        // Reads the binding through its getter, so this method only works after onCreateView has
        // set it.
        FragmentTodaysNoteBinding bind = this.getBinding();
        // Drawing is switched off before the strokes are dropped. Then all four stroke lists are
        // emptied, and invalidate redraws the view blank.
        bind.drawView.setDrawingEnabled(false);
        bind.drawView.paths.clear();
        bind.drawView.pathBuffer.clear();
        bind.drawView.paints.clear();
        bind.drawView.paintBuffer.clear();
        bind.drawView.invalidate();
        // In these calls 8 is View.GONE and 0 is View.VISIBLE. The drawing surface and its tools
        // are hidden, and the editor widgets come back.
        bind.drawView.setVisibility(8);
        bind.drawingImage.setVisibility(0);
        bind.drawingLabel.setVisibility(8);
        bind.colorPalette.setVisibility(8);
        bind.statusText.setVisibility(0);
        bind.undoButton.setVisibility(8);
        bind.redoButton.setVisibility(8);
        bind.drawingDoneButton.setVisibility(8);
        bind.toolbarLayout.setVisibility(0);
        bind.noteEdit.setVisibility(0);
        // Only an exactly empty photo path leaves the icon as it was. Like the image below, it is shown
        // here but never hidden.
        if (!"".equals(this.photoPath)) {
            bind.selectedIcon.setVisibility(0);
        }

        if (this.stickerRes != 0) {
            bind.attachedImage.setVisibility(0);
        }

        this.isEditing = false;
        this.drawingPath = "";
        // noteSource is a static field of another fragment. Only when it equals "CreateNote" is
        // the save label reset to "Save"; otherwise the label stays as it was.
        boolean createNote = SaveNotes_Fragment.noteSource.equals("CreateNote");
        if (createNote) {
            bind.saveButton.setText("Save");
        }

        CharSequence noteText = bind.noteEdit.getText();
        // Only a missing or zero-length note turns the save button grey. Non-empty text leaves its
        // background unchanged.
        if (noteText == null || noteText.length() == 0) {
            bind.saveButton.setBackgroundResource(R.drawable.gray_round_rect_50px);
        }

        this.mode = "cancel";
        // Turns title editing, the draw button, the mood button and page scrolling back on,
        // returning the page to note mode.
        bind.titleEdit.setEnabled(true);
        bind.drawButton.setEnabled(true);
        bind.moodButton.setClickable(true);
        bind.moodButton.setFocusable(true);
        bind.scrollView.setScrollingEnabled(true);
    }

    /**
     * Returns null until onCreateView has run.
     */
    public final FragmentTodaysNoteBinding getBinding() {
        return this.binding;
    }

    /**
     * The first call runs the lazy supplier, and later calls return the same controller.
     */
    public final NavController getNavController() {
        return (NavController)this.navControllerLazy.getValue();
    }

    /**
     * Null until onCreateView creates the view model.
     */
    public final NotesViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Searches the root's descendants for the id. If the view is missing, it throws right away
     * with the resource name in the message, so a layout without a required view fails during
     * inflation instead of later.
     */
    private static View findRequiredView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The root must be a ConstraintLayout because
        // FragmentTodaysNoteBinding takes it as one.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_todays_note, (ViewGroup) null, false);

        // Each lookup either returns the view, cast to the widget type the binding expects, or
        // throws. A view of the wrong class fails here with a ClassCastException.
        ImageView backButton = (ImageView) findRequiredView(view, 2131361894);
        TextView drawingLabel = (TextView) findRequiredView(view, 2131361925);
        LinearLayout imageOption = (LinearLayout) findRequiredView(view, 2131361926);
        // Only checked for presence
        findRequiredView(view, 2131361931);
        ImageView firstColorButton = (ImageView) findRequiredView(view, 2131361938);
        ConstraintLayout cancelLayout = (ConstraintLayout) findRequiredView(view, 2131361953);
        ImageView drawingImage = (ImageView) findRequiredView(view, 2131361954);
        ImageView optionsButton = (ImageView) findRequiredView(view, 2131361988);
        ImageView drawingDoneButton = (ImageView) findRequiredView(view, 2131361989);
        TextView timeText = (TextView) findRequiredView(view, 2131362015);
        EditText noteEdit = (EditText) findRequiredView(view, 2131362017);
        ImageView formatButton = (ImageView) findRequiredView(view, 2131362019);
        ImageView attachButton = (ImageView) findRequiredView(view, 2131362020);
        TextView dateText = (TextView) findRequiredView(view, 2131362029);
        DrawView drawView = (DrawView) findRequiredView(view, 2131362067);
        LinearLayout drawButton = (LinearLayout) findRequiredView(view, 2131362079);
        ConstraintLayout drawingLayout = (ConstraintLayout) findRequiredView(view, 2131362080);
        ConstraintLayout dragLayout = (ConstraintLayout) findRequiredView(view, 2131362134);
        ConstraintLayout imagesLayout = (ConstraintLayout) findRequiredView(view, 2131362135);
        ConstraintLayout colorPalette = (ConstraintLayout) findRequiredView(view, 2131362143);
        ImageView eraserButton = (ImageView) findRequiredView(view, 2131362144);
        LinearLayout galleryButton = (LinearLayout) findRequiredView(view, 2131362145);
        ImageView secondColorButton = (ImageView) findRequiredView(view, 2131362152);
        ImageView attachedImage = (ImageView) findRequiredView(view, 2131362172);
        LinearLayout moodList = (LinearLayout) findRequiredView(view, 2131362184);
        LinearLayout toolbarLayout = (LinearLayout) findRequiredView(view, 2131362224);
        ConstraintLayout headerLayout = (ConstraintLayout) findRequiredView(view, 2131362241);
        ConstraintLayout bottomLayout = (ConstraintLayout) findRequiredView(view, 2131362242);
        ImageView moodButton = (ImageView) findRequiredView(view, 2131362280);
        ImageView selectedIcon = (ImageView) findRequiredView(view, 2131362335);
        LinearLayout fontButton = (LinearLayout) findRequiredView(view, 2131362380);
        ImageView thirdColorButton = (ImageView) findRequiredView(view, 2131362383);
        ImageView redoButton = (ImageView) findRequiredView(view, 2131362418);
        TextView saveButton = (TextView) findRequiredView(view, 2131362434);
        LockableScrollView scrollView = (LockableScrollView) findRequiredView(view, 2131362448);
        LinearLayout backgroundButton = (LinearLayout) findRequiredView(view, 2131362515);
        ImageView dragHandle = (ImageView) findRequiredView(view, 2131362584);
        ImageView scaleHandle = (ImageView) findRequiredView(view, 2131362585);
        TextView statusText = (TextView) findRequiredView(view, 2131362590);
        EditText titleEdit = (EditText) findRequiredView(view, 2131362591);
        ImageView undoButton = (ImageView) findRequiredView(view, 2131362610);
        ImageView brushButton = (ImageView) findRequiredView(view, 2131362614);
        // Only checked for presence
        findRequiredView(view, 2131362618);
        findRequiredView(view, 2131362627);
        ImageView fourthColorButton = (ImageView) findRequiredView(view, 2131362641);

        // The arguments are positional and must follow FragmentTodaysNoteBinding's constructor order
        // exactly. Swapping two views of the same type compiles but wires the wrong widgets.
        this.binding = new FragmentTodaysNoteBinding((ConstraintLayout) view, backButton, drawingLabel, imageOption,
                firstColorButton, cancelLayout, drawingImage, optionsButton, drawingDoneButton, timeText,
                noteEdit, formatButton, attachButton, dateText, drawView, drawButton, drawingLayout,
                dragLayout, imagesLayout, colorPalette, eraserButton, galleryButton, secondColorButton,
                attachedImage, moodList, toolbarLayout, headerLayout, bottomLayout, moodButton,
                selectedIcon, fontButton, thirdColorButton, redoButton, saveButton, scrollView,
                backgroundButton, dragHandle, scaleHandle, statusText, titleEdit, undoButton,
                brushButton, fourthColorButton);

        // Analytics event for landing on this page
        Context context = this.requireContext();
        // The log line and the event carry the same event name.
        Log.d("chechking", "logAnalytic: ".concat("WYD_landed"));
        // The lazy is forced two lines below, so the analytics instance is created at once. The
        // Bundle is empty, so the event is logged with no parameters.
        Lazy analytics = LazyKt.lazy(new FragmentActivitySupplier(7, context));
        Bundle params = new Bundle();
        ((FirebaseAnalytics) analytics.getValue()).logEvent("WYD_landed", params);

        // Built from the activity's ViewModelStore, not the fragment's. Every fragment of the same
        // activity that asks for NotesViewModel gets the same instance, and its data outlives this
        // fragment's view.
        FragmentActivity activity = this.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        this.viewModel = new ViewModelProvider(viewModelStore, factory, extras).get(NotesViewModel.class);

        // Stores a static reference to this fragment. Each onCreateView call replaces the previous
        // one.
        AppSettings.currentFragment = this;

        // The root returned to the fragment manager is the same inflated view the binding wraps.
        return this.getBinding().rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar instance = Calendar.getInstance();
        this.dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        // "MMMM" gives the full month name in the device's default language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());
        String month = sdf.format(instance.getTime());
        this.monthName = month;
        // Calendar.MONTH counts from zero, so the first month gives 0.
        this.monthIndex = instance.get(Calendar.MONTH);
        // Writes back the same year, month and day and does not touch the time fields, so the
        // formatted date is today's.
        instance.set(instance.get(Calendar.YEAR), this.monthIndex, this.dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dateText = dateFormat.format(instance.getTime());
        // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0. The 0-to-12 mapping
        // below covers that. AM_PM is 0 before noon.
        int hour = instance.get(Calendar.HOUR);
        int min = instance.get(Calendar.MINUTE);
        int amPm = instance.get(Calendar.AM_PM);
        String amPmText = (amPm == 0) ? "AM" : "PM";
        // The 12-hour clock (0 shown as 12) with an AM/PM suffix and a two-digit minute. For
        // example, 21:05 gives "9:05 PM".
        this.timeText = (hour == 0 ? 12 : hour) + ":" + (min < 10 ? "0" : "") + min + " " + amPmText;

        // Load icons and notes on the main dispatcher
        NotesViewModel iconViewModel = this.getViewModel();
        // requireContext throws IllegalStateException if the fragment is not attached. Its result
        // is thrown away, so the call works only as an attachment check before the launch.
        this.requireContext();
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // The loader is the coroutine body, started at once with the default start mode on a new
        // scope built around the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(main), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new IconIdsLoader(iconViewModel, null));
        NotesViewModel notesViewModel = this.getViewModel();
        this.requireContext();
        // The notes loader reads the database, so it runs on the IO dispatcher instead.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new NotesLoader(notesViewModel, null));

        // Each subscription uses the view's lifecycle owner, not the fragment, so it belongs to
        // this view instance. The fragment is passed through a FragmentConsumer and the binding
        // through a NoteBinder.
        this.getViewModel().iconIds.observe(this.getViewLifecycleOwner(), new CallbackObserver(1, new FragmentConsumer(this, 6)));
        this.getViewModel().iconDetails.observe(this.getViewLifecycleOwner(), new CallbackObserver(1, new FragmentConsumer(this, 0)));
        final FragmentTodaysNoteBinding bind = this.getBinding();
        NotesViewModel viewModel = this.getViewModel();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        viewModel.noteDetail.observe(lifecycleOwner, new NoteBinder(this, bind));

        // The numbers given to ActionClickListener pick an action, and the argument order
        // alternates between (binding, fragment) and (fragment, binding). When moving or adding a
        // listener, keep each number with the argument order used here.
        bind.dragLayout.setOnTouchListener(new DragTouchListener(this, bind));
        ActionClickListener actionListener = new ActionClickListener(bind, this, 7);
        bind.headerLayout.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(bind, this, 8);
        bind.formatButton.setOnClickListener(actionListener);
        TouchListener touchListener = new TouchListener(1, bind);
        bind.dragHandle.setOnTouchListener(touchListener);
        bind.dragLayout.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
        FragmentClickListener moodClickListener = new FragmentClickListener(4, this);
        bind.moodButton.setOnClickListener(moodClickListener);
        bind.timeText.setText(this.timeText);
        String monthText = this.monthName;
        // The month name, two spaces, then the day with no padding. For example, day 7 of a month
        // named X gives "X  7".
        String dateLabel = monthText + "  " + this.dayOfMonth;

        bind.dateText.setText(dateLabel);
        actionListener = new ActionClickListener(this, bind, 9);
        bind.backButton.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(bind, this, 10);
        bind.optionsButton.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(this, bind, 11);
        bind.backgroundButton.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(this, bind, 12);
        bind.fontButton.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(bind, this, 0);
        bind.attachButton.setOnClickListener(actionListener);
        touchListener = new TouchListener(0, bind);
        bind.scaleHandle.setOnTouchListener(touchListener);
        LayoutChangeListener layoutListener = new LayoutChangeListener(0, this);
        bind.imagesLayout.addOnLayoutChangeListener(layoutListener);
        actionListener = new ActionClickListener(this, bind, 1);
        bind.imageOption.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(this, bind, 2);
        bind.drawButton.setOnClickListener(actionListener);
        TextWatcherAdapter textWatcher = new TextWatcherAdapter(0, bind);
        bind.noteEdit.addTextChangedListener(textWatcher);
        actionListener = new ActionClickListener(this, bind, 3);
        bind.galleryButton.setOnClickListener(actionListener);
        // Default brush colour is black
        DrawView.defaultColor = Color.BLACK;
        // Buttons one to four get listeners numbered 1 to 4. Only the number is passed; the
        // binding is not.
        DrawColorClickListener colorListener = new DrawColorClickListener(1);
        bind.firstColorButton.setOnClickListener(colorListener);
        colorListener = new DrawColorClickListener(2);
        bind.secondColorButton.setOnClickListener(colorListener);
        colorListener = new DrawColorClickListener(3);
        bind.thirdColorButton.setOnClickListener(colorListener);
        colorListener = new DrawColorClickListener(4);
        bind.fourthColorButton.setOnClickListener(colorListener);
        // Undo and redo share one listener class and are told apart by 0 and 1. Both get the
        // binding.
        ClickListener undoListener = new ClickListener(bind, 0);
        bind.undoButton.setOnClickListener(undoListener);
        ClickListener redoListener = new ClickListener(bind, 1);
        bind.redoButton.setOnClickListener(redoListener);
        actionListener = new ActionClickListener(this, bind, 4);
        bind.drawingDoneButton.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(this, bind, 5);
        bind.cancelLayout.setOnClickListener(actionListener);
        actionListener = new ActionClickListener(this, bind, 6);
        bind.saveButton.setOnClickListener(actionListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Creates the shared preference store only when no other code has set it yet. It opens the
        // "DailyDairy" file in private mode through the application context.
        if (PreferenceStore.preferences == null) {
            Context appContext = AppUtilsKt.getAppContext();
            if (PreferenceStore.preferences == null) {
                SharedPreferences sp = appContext.getSharedPreferences("DailyDairy", Context.MODE_PRIVATE);
                PreferenceStore.preferences = sp;
            }
        }

        SharedPreferences pref = PreferenceStore.preferences;
        // Only a stored true hides the mood button. A false or missing key leaves it as it is, and
        // this method does not show it again.
        if (pref.getBoolean("skipmood", false)) {
            this.getBinding().moodButton.setVisibility(8);
        }
    }

    /** Saves the drawing as a PNG in the public pictures folder and returns to the note editor. */
    public final void saveDrawnView(String saveLabel) {
        // Like resetEditor, this needs the binding from onCreateView, and drawView must already be
        // laid out because its size sets the bitmap's size.
        FragmentTodaysNoteBinding bind = this.getBinding();
        this.requireContext();
        // The file name has second precision. Two saves within the same second get the same name,
        // and the FileOutputStream overwrites the first file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String imageFileName = sdf.format(new Date());
        String fileName = "drawn_view_" + imageFileName + ".png";
        // A DrawnViews folder under the shared Pictures directory. The result of mkdirs is not
        // checked, so a folder that cannot be created only shows up as an IOException when the
        // file is written.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DrawnViews");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File file = new File(storageDir, fileName);
        View view = bind.drawView;
        // ARGB_8888 keeps an alpha channel, so areas the view leaves undrawn stay transparent in
        // the PNG. view.draw paints the view's full current content onto this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        String absolutePath;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The path is only taken after close succeeds, so drawingPath never points at a file
            // this call failed to finish.
            absolutePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or partial file is no drawing: the page keeps the one it had and says so.
            file.delete();
            absolutePath = this.drawingPath;
            Toast.makeText(requireContext(), "Drawing not saved", Toast.LENGTH_SHORT).show();
        }

        // Holds either the new file's path or, after a failure, the path kept from before.
        this.drawingPath = absolutePath;
        bind.drawingImage.setVisibility(0);
        bind.statusText.setVisibility(0);
        bind.drawingLabel.setVisibility(8);
        bind.colorPalette.setVisibility(8);
        bind.undoButton.setVisibility(8);
        bind.redoButton.setVisibility(8);
        this.isEditing = false;
        // The caller chooses the label, unlike resetEditor, which sets "Save" only when creating a
        // note.
        bind.saveButton.setText(saveLabel);
        bind.titleEdit.setEnabled(true);
        // Drawing is turned off, but unlike resetEditor the strokes are not cleared and drawView
        // is not hidden. The rendered bitmap is what was saved.
        bind.drawView.setDrawingEnabled(false);
        bind.drawButton.setEnabled(true);
        bind.moodButton.setClickable(true);
        bind.moodButton.setFocusable(true);
        bind.drawingDoneButton.setVisibility(8);
        bind.toolbarLayout.setVisibility(0);
        bind.noteEdit.setVisibility(0);
        String currentPhoto = this.photoPath;
        // A null or empty photo path leaves the selected icon as it was. This call never hides it.
        if (currentPhoto != null && currentPhoto.length() != 0) {
            bind.selectedIcon.setVisibility(0);
        }

        if (this.stickerRes != 0) {
            bind.attachedImage.setVisibility(0);
        }

        bind.scrollView.setScrollingEnabled(true);
    }
}
