/*
 * Base class for the app's Robolectric tests. Subclasses launch MainActivity through the real
 * start path (splash, Skip, dashboard) and drive the paused main looper by hand with idle and
 * pass. The list helpers lay a RecyclerView out at a fixed size before reading row texts. until
 * waits for background database work by alternating real sleeps with clock advances. Static state
 * the app keeps is cleared before each test so nothing carries over from the previous one.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.NoteEntity;
import app.notes.NotesViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import prefs.PreferenceStore;
import settings.AppSettings;
import tasks.SplashRunnable;

/** Starts the app in its host as a user would, and resets the app's static state between tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppHost {

    /**
     * Static fields can keep their values from the previous test run in the same class loader, so
     * each one the app relies on is reset here before any test body runs.
     */
    @Before
    public void resetApp() {
        NotesDatabase.instance = null;
        prefs.PreferenceStore.preferences = null;
        AppSettings.currentFragment = null;
        AppSettings.enterenceback = null;
        AppSettings.selectedFolder = "";
        SplashRunnable.promptShown = false;
        FirebaseAnalytics.loggedEvents.clear();
    }

    /**
     * Runs every main-looper task that is due at the current fake time, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the fake clock forward by millis and runs each task that comes due on the way, such as
     * delayed posts.
     */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's preferences, for a test to set up what earlier use of the app left there. */
    static void prefs() {
        // Initializing the store before launch lets a test write values that MainActivity then
        // finds at start.
        Context app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
    }

    static MainActivity launch() {
        // setup takes the activity through create, start, resume and visible; idle then runs the
        // work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Launches, lets the splash's 8 s pass and presses Skip. */
    static MainActivity launchPastSplash() {
        MainActivity activity = launch();
        // 8100 ms is the splash's 8 s task plus a 100 ms margin, so Skip is clicked only after
        // that task has run.
        pass(8100);
        activity.findViewById(R.id.skip_button).performClick();
        idle();
        return activity;
    }

    /** Launches with a language already chosen, past the splash, to the dashboard. */
    static MainActivity launchToDashboard() {
        prefs();
        PreferenceStore.putString("PHOTO_LANG_SELECTED", "en");
        return launchPastSplash();
    }

    static int destination(MainActivity activity) {
        // The id of the current navigation destination, which tests compare with R.id destination
        // ids.
        return activity.getNavController().getCurrentDestination().getId();
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        // Each logged event is a pair of name and Bundle; only the names are kept, in the order
        // they were logged.
        for (android.util.Pair<String, android.os.Bundle> event : FirebaseAnalytics.loggedEvents) {
            names.add(event.first);
        }
        return names;
    }

    // Shared by the list screens' tests (saved notes, drafts, folders, calendar, data rules).

    /** Launches to the dashboard with its rate prompt already shown once, so no dialog comes over the screens. */
    static MainActivity dashboard() {
        // With the flag already true, SplashRunnable stops at its first check and never shows the
        // prompt.
        SplashRunnable.promptShown = true;
        return launchToDashboard();
    }

    static NotesViewModel viewModel(MainActivity activity) {
        return new ViewModelProvider(activity).get(NotesViewModel.class);
    }

    /** Runs one of the app's data jobs (app.notes) to its end, to set up what earlier use left. */
    static void run(Object job) throws InterruptedException {
        // The data jobs are coroutine bodies taking a scope and a continuation, hence the raw cast
        // to Function2. runBlocking on the IO dispatcher holds this thread until the job finishes.
        // An object of another type fails with ClassCastException.
        BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) job);
    }

    static NoteEntity note(String folder, String title, String date) {
        // Id 0 and every numeric field 0, with fixed month, day and time strings. The text is the
        // title plus " body", so note("", "Trip", d) yields "Trip body", which CalendarTest reads
        // back on the note page.
        return new NoteEntity(0, folder, title, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "May", "3", "10:5 AM", title + " body", date);
    }

    /** Lets the app's background database work land: runs the main looper until done holds, for at most 100 short rounds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time so background threads can finish, then advances the
        // fake clock 50 ms so their posts to the main thread run. After 100 rounds (about 2 s
        // real, 5 s fake) it returns without failing, and the caller's assertion reports the
        // outcome.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            pass(50);
        }
    }

    /** The text of view id in each row of list, top to bottom (spacer rows have none), once its row animations are over. */
    static List<String> texts(RecyclerView list, int id) {
        // At least 2 rounds and at most 30, ending early once the item animator is idle. 720 px is
        // the configured 360dp width at xhdpi's 2 px per dp, and 4000 px is tall enough for the
        // short lists in these tests. Each round advances the clock 100 ms so running animations
        // move on.
        for (int i = 0; i < 2 || i < 30 && list.getItemAnimator() != null && list.getItemAnimator().isRunning(); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            pass(100);
        }
        List<String> texts = new ArrayList<>();
        // Reads only the rows currently attached as children, top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row of list whose view id shows text. */
    static View row(RecyclerView list, int id, String text) {
        // Called first to settle the layout; its result also goes into the failure message.
        List<String> texts = texts(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // contentEquals compares the characters, whatever CharSequence type the view holds.
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts);
    }

    /** The first column of the rows that sql selects from the app's database. */
    static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Queries the live database through Room's open helper, so NotesDatabase.instance must
        // already be set; try-with-resources closes the cursor.
        try (Cursor cursor = NotesDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
