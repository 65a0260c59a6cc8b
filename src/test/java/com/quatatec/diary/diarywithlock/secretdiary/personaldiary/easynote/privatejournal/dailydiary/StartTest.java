/*
 * Checks how the app starts. The first launch lands on the splash, counts the start in
 * PreferenceStore and logs events named with that count. Skip is enabled only after an
 * eight-second wait, and the start counter grows on the next launch. A stored lock with a password
 * sends the start to the entrance screen. Screens shown are recorded on SessionTracker's timeline
 * from a background thread. Tests clear static holders such as PreferenceStore.preferences and
 * SessionTracker.instance where a launch must not see objects kept from an earlier one.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.monitor.SessionTracker;
import app.monitor.TimelineEntry;
import prefs.PreferenceStore;

/** J1: the start on the splash, its count and events, the 8 s wait and Skip. */
public class StartTest extends AppHost {

    @Test
    public void firstStartShowsSplashThenSkipLeadsToDashboardAndLanguage() {
        MainActivity activity = launch();
        assertEquals(R.id.splashFragment, destination(activity));
        // Read with default 0, so 1 proves the first launch wrote the counter.
        assertEquals(1, PreferenceStore.getPreferences().getInt("numberOfStarts", 0));
        assertTrue(events().contains("Splash_view"));
        // The open event carries the start count: 1_Open here, 2_Open on the second launch.
        assertTrue(events().contains("1_Open"));
        View skip = activity.findViewById(R.id.skip_button);
        assertFalse(skip.isEnabled());

        // 8100 ms is just past the eight-second wait that keeps Skip disabled.
        pass(8100);
        assertTrue(skip.isEnabled());
        // Once the wait ends, the splash title shows the retry_error_msg text.
        assertEquals(activity.getString(R.string.retry_error_msg),
                ((TextView) activity.findViewById(R.id.splash_title)).getText().toString());
        skip.performClick();
        idle();
        // No language chosen yet: the language screen opens over the dashboard.
        assertEquals(R.id.languageFragment, destination(activity));
        // Back from the language screen lands on the dashboard, notesFragment.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.notesFragment, destination(activity));
    }

    @Test
    public void secondStartCountsOneMore() {
        launch().finish();
        // Cleared so the second launch does not reuse the object held from the first; reading 2
        // then shows the stored count survived.
        prefs.PreferenceStore.preferences = null;
        launch();
        assertEquals(2, PreferenceStore.getPreferences().getInt("numberOfStarts", 0));
        assertTrue(events().contains("2_Open"));
    }

    @Test
    public void startWithLockGoesToEntrance() {
        prefs();
        // With startscreen on and a password stored, the launch past the splash goes to the
        // entrance fragment instead of the dashboard.
        PreferenceStore.putBoolean("startscreen", true);
        PreferenceStore.putString("password", "123456");
        assertEquals(R.id.enterencePass_Fragment, destination(launchPastSplash()));
    }

    /** J15: the session-recording stand-in that the splash starts puts each screen on SessionTracker's timeline. */
    @Test
    public void screensShownGoOnTheSessionTimeline() throws InterruptedException {
        // Cleared so getInstance does not hand back a tracker holding screens from earlier
        // launches.
        SessionTracker.instance = null;
        MainActivity activity = launchToDashboard();
        activity.getNavController().navigate(R.id.settingFragment);
        List<String> names = new ArrayList<>();
        // Screens reach the timeline from a background executor, so this polls up to 200 rounds of
        // idling plus 20 ms sleep. It stops once SettingFragment appears.
        for (int i = 0; i < 200 && !names.contains("SettingFragment"); i++) {
            idle();
            Thread.sleep(20);
            names.clear();
            // The timeline is copied before reading because the recording thread may still be
            // adding to it.
            for (Object entry : new ArrayList<Object>(SessionTracker.getInstance().currentTimeline)) {
                names.add(((TimelineEntry) entry).name);
            }
        }
        // The collected names are the failure message, showing what was recorded instead.
        assertTrue(names.toString(), names.contains("DashboardFragment"));
        assertTrue(names.toString(), names.contains("SettingFragment"));
        // The current screen is the one shown last, the settings screen.
        assertEquals("SettingFragment", SessionTracker.getInstance().getCurrentScreen());
    }
}
