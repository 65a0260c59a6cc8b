package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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

import prefs.PreferenceStore;
import settings.AppSettings;
import tasks.SplashRunnable;

/** Starts the app in its host as a user would, and resets the app's static state between tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppHost {

    @Before
    public void resetApp() {
        NotesDatabase.instance = null;
        PreferenceStore.preferences = null;
        AppSettings.currentFragment = null;
        AppSettings.enterenceback = null;
        AppSettings.selectedFolder = "";
        SplashRunnable.promptShown = false;
        FirebaseAnalytics.loggedEvents.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's preferences, for a test to set up what earlier use of the app left there. */
    static void prefs() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Launches, lets the splash's 8 s pass and presses Skip. */
    static MainActivity launchPastSplash() {
        MainActivity activity = launch();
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
        return activity.getNavController().getCurrentDestination().getId();
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        for (android.util.Pair<String, android.os.Bundle> event : FirebaseAnalytics.loggedEvents) {
            names.add(event.first);
        }
        return names;
    }
}
