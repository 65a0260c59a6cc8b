/*
 * Tests the note page: saving a note with its date fields, the back prompt for unsaved text,
 * choosing mood, background, sticker and text style, drawing with undo and redo, a drawing that
 * cannot be written, and the gallery's folder list. openPage launches to the dashboard, closes the
 * prompt shown there and calls writeNote. writeNote opens the page and returns the fragment from
 * AppSettings.currentFragment. The activity field is shared by both helpers and the tests. rows
 * reads the database with raw SQL so saved values are checked as stored.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.DrawView;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import databinding.FragmentTodaysNoteBinding;
import settings.AppSettings;

/** J6 write a note, J7 style it, J8 draw on it. */
public class NotePageTest extends AppHost {
    /**
     * Set by openPage and needed by writeNote and by the tests' back presses and navigation
     * checks.
     */
    private MainActivity activity;

    private DairyPageFragment openPage() {
        activity = launchToDashboard();
        pass(300);
        // The dashboard prompt appears after a short pass. "Not now" closes it before the page is
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_not_now).performClick();
        return writeNote();
    }

    private DairyPageFragment writeNote() {
        activity.findViewById(R.id.write_text).performClick();
        idle();
        assertEquals(R.id.saveNotesFragment, destination(activity));
        // The page is returned from AppSettings.currentFragment, not found through the nav host.
        return AppSettings.currentFragment;
    }

    /** The rows of a query, waiting briefly for the page's background writes. */
    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // There are up to 50 reads with 50 ms sleeps between empty results, about 2.5 seconds. The
        // first non-empty result is returned, so a query expected to be empty waits the full time
        // and returns an empty list.
        for (int attempt = 0; attempt < 50 && out.isEmpty(); attempt++) {
            idle();
            try (Cursor cursor = NotesDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Columns are joined with "|", so columns "a" and "b" give "a|b". A NULL
                        // column appends "null".
                        row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                    }
                    out.add(row.toString());
                }
            }
            if (out.isEmpty()) {
                SystemClock.sleep(50);
            }
        }
        return out;
    }

    @Test
    public void saveStoresTheNoteWithItsDateAndTime() {
        DairyPageFragment page = openPage();
        FragmentTodaysNoteBinding binding = page.getBinding();
        binding.noteEdit.setText("x");
        // The save button's text color changes with whether noteEdit holds text, and changes back
        // when it is cleared.
        assertEquals(Color.parseColor("#B7005E"), binding.saveButton.getCurrentTextColor());
        binding.noteEdit.setText("");
        assertEquals(Color.parseColor("#1C1B1F"), binding.saveButton.getCurrentTextColor());
        binding.titleEdit.setText("My day");
        binding.noteEdit.setText("It was fine");
        binding.saveButton.performClick();
        idle();
        // The expected row is built from the page's own month, day, time and date fields, so it
        // does not depend on the clock.
        assertEquals(List.of("My day|It was fine|" + page.monthName + "|" + page.dayOfMonth + "|" + page.timeText + "|" + page.dateText),
                rows("SELECT tittle, content, month, day, time, completedate FROM notes"));
        assertEquals(R.id.notesFragment, destination(activity));
    }

    @Test
    public void backAsksOnlyWhenSomethingWasTyped() {
        openPage();
        // With nothing typed, Back goes straight to notesFragment and no new dialog appears: the
        // newest dialog is still the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        idle();
        assertEquals(R.id.notesFragment, destination(activity));
        assertSame(before, ShadowDialog.getLatestDialog());

        DairyPageFragment page = writeNote();
        page.getBinding().noteEdit.setText("draft text");
        activity.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.discardButton).performClick();
        idle();
        // Waiting before the read lets a late write show up, so the empty result is a real check.
        SystemClock.sleep(300);
        assertTrue(rows("SELECT id FROM notes UNION ALL SELECT id FROM notes2").isEmpty());

        page = writeNote();
        page.getBinding().noteEdit.setText("draft text");
        activity.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        // Saving from the back prompt stores the text in notes2, the table the drafts screen
        // lists.
        assertEquals(List.of("draft text"), rows("SELECT content FROM notes2"));
    }

    private static void pick(Dialog dialog, int list, int position) {
        RecyclerView rows = dialog.findViewById(list);
        // The dialog's list is measured at exact width with at most 1920 height and laid out, so a
        // holder exists for the chosen position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void chosenMoodBackgroundStickerAndTextStyleAreSaved() {
        DairyPageFragment page = openPage();
        FragmentTodaysNoteBinding binding = page.getBinding();
        binding.moodButton.performClick();
        idle();
        Dialog mood = ShadowDialog.getLatestDialog();
        mood.findViewById(R.id.mood_option_2).performClick();
        // Both cancel and OK are used. The mood stored at save is the one confirmed with OK.
        mood.findViewById(R.id.mood_cancel).performClick();
        idle();
        assertEquals(2131230933, shadowOf(binding.moodButton.getDrawable()).getCreatedFromResId());
        binding.moodButton.performClick();
        idle();
        mood = ShadowDialog.getLatestDialog();
        mood.findViewById(R.id.mood_option_3).performClick();
        mood.findViewById(R.id.mood_ok).performClick();

        binding.optionsButton.performClick();
        binding.backgroundButton.performClick();
        idle();
        Dialog background = ShadowDialog.getLatestDialog();
        // The second tab's item at position 1 is picked. page.backgroundRes then equals page_bg_5,
        // which the saved background column matches.
        background.findViewById(R.id.picker_second_tab).performClick();
        idle();
        pick(background, R.id.picker_recycler, 1);
        background.findViewById(R.id.picker_apply).performClick();

        binding.optionsButton.performClick();
        binding.imageOption.performClick();
        idle();
        Dialog sticker = ShadowDialog.getLatestDialog();
        // Like the delete dialog, the sticker dialog must keep a readable width.
        assertTrue(sticker.getWindow().getDecorView().getWidth() > 600);
        pick(sticker, R.id.picker_recycler, 3);
        sticker.findViewById(R.id.picker_apply).performClick();

        binding.fontButton.performClick();
        idle();
        Dialog style = ShadowDialog.getLatestDialog();
        pick(style, R.id.style_fonts, 0);
        // Plus and center set the size and position that are saved as fontsize and fontposition.
        style.findViewById(R.id.style_plus).performClick();
        style.findViewById(R.id.style_center).performClick();
        style.findViewById(R.id.style_apply).performClick();
        idle();

        binding.noteEdit.setText("Styled");
        binding.saveButton.performClick();
        // The undragged sticker is kept where the layout shows it: 40dp, 40dp (80 px at xhdpi).
        assertEquals(List.of(page.backgroundRes + "|2131230935|2131230927|2131296268|21|17|80|80"),
                rows("SELECT background, mood, stiker, font, fontsize, fontposition, x, y FROM notes"));
        assertEquals(R.drawable.page_bg_5, page.backgroundRes);
    }

    private static void stroke(DrawView view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void drawingUndoRedoAndDoneWritesAPng() {
        DairyPageFragment page = openPage();
        FragmentTodaysNoteBinding binding = page.getBinding();
        // The title's top is taken before drawing to show that drawing mode does not shift the
        // text.
        int titleTop = binding.titleEdit.getTop();
        binding.optionsButton.performClick();
        binding.drawButton.performClick();
        pass(100);
        assertEquals("gliter", page.mode);
        // The canvas has the size of the frame that shows the saved drawing, over the text in its place.
        String canvas = binding.drawView.getWidth() + "x" + binding.drawView.getHeight();
        assertEquals(titleTop, binding.titleEdit.getTop());
        DrawView drawView = binding.drawView;
        binding.thirdColorButton.performClick();
        // The stroke is one down, move and up at 10 ms steps, so each call adds one path.
        stroke(drawView, 10, 10, 100, 100);
        binding.secondColorButton.performClick();
        stroke(drawView, 20, 50, 120, 60);
        // paints keeps one paint per path, in stroke order, so each stroke has the color chosen
        // just before it.
        assertEquals(2, drawView.paths.size());
        assertEquals(0xffff0000, ((Paint) drawView.paints.get(0)).getColor());
        assertEquals(0xff888888, ((Paint) drawView.paints.get(1)).getColor());
        // Undo drops the last path and redo restores it: 2 → 1 → 2.
        binding.undoButton.performClick();
        assertEquals(1, drawView.paths.size());
        binding.redoButton.performClick();
        assertEquals(2, drawView.paths.size());
        binding.drawingDoneButton.performClick();
        idle();
        // Done writes a PNG at drawingPath, hides the canvas and shows drawingImage at the
        // canvas's size.
        assertTrue(new File(page.drawingPath).isFile());
        assertEquals(View.GONE, drawView.getVisibility());
        pass(100);
        assertEquals(canvas, binding.drawingImage.getWidth() + "x" + binding.drawingImage.getHeight());
        assertEquals(titleTop, binding.titleEdit.getTop());

        binding.optionsButton.performClick();
        binding.drawButton.performClick();
        stroke(drawView, 10, 10, 100, 100);
        // Back during drawing stays on the page, ends drawing mode and drops the unsaved stroke.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.saveNotesFragment, destination(activity));
        assertEquals(0, drawView.paths.size());
        assertFalse("gliter".equals(page.mode));
    }

    @Test
    public void drawingThatCannotBeWrittenIsNotKeptAsSaved() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file stands where the drawings' folder goes, so the PNG can't be written.
        assertTrue(new File(pictures, "DrawnViews").createNewFile());
        DairyPageFragment page = openPage();
        FragmentTodaysNoteBinding binding = page.getBinding();
        binding.optionsButton.performClick();
        binding.drawButton.performClick();
        pass(100);
        stroke(binding.drawView, 10, 10, 100, 100);
        binding.drawingDoneButton.performClick();
        idle();
        // drawingPath stays empty and a toast reports the failure, so the note does not point at a
        // missing file.
        assertEquals("", page.drawingPath);
        assertEquals("Drawing not saved", ShadowToast.getTextOfLatestToast());
    }

    /** The device's photo index: one photo, in a folder that is gone since. */
    public static class MediaRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row with a _data column, whatever the URI, projection
         * or selection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_data"});
            rows.addRow(new Object[]{"/sdcard/Gone/photo.jpg"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void galleryListsAFolderThatIsGoneWithNoPhotos() {
        // It is registered under the authority "media", so the app's media store queries reach it.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        DairyPageFragment page = openPage();
        // The image permission is granted before the gallery opens, so the gallery can read the
        // media index.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        page.getBinding().optionsButton.performClick();
        page.getBinding().galleryButton.performClick();
        idle();
        Dialog gallery = ShadowDialog.getLatestDialog();
        gallery.findViewById(R.id.folder_toggle).performClick();
        RecyclerView folders = gallery.findViewById(R.id.folders_recycler);
        // The folder is named after the path's parent directory and counts zero photos because
        // that file does not exist.
        assertEquals(List.of("Gone"), texts(folders, R.id.titleText));
        assertEquals(List.of("0"), texts(folders, R.id.subtitleText));
    }
}
