/*
 * Each test starts from the dashboard after dismissing the once-per-start prompt. The tests check
 * that each dashboard entry opens its destination and that Back asks before leaving. They also
 * check that Back from each named destination returns to the dashboard with the lock settings
 * cleared by the end. Finally, the rate dialog must open a view intent for high ratings and thank
 * low ones with a toast.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ViewUtils;
import prefs.PreferenceStore;

/** J5 the dashboard, J13 the other destinations and dialogs. */
public class DashboardTest extends AppHost {

    private static MainActivity dashboardWithoutPrompt() {
        MainActivity activity = launchToDashboard();
        // 300 ms lets the prompt, posted shortly after the dashboard lands, appear; the assertion
        // fails if it does not.
        pass(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Dismissing through "not now" means later dialogs found by getLatestDialog are the test's
        // own.
        prompt.findViewById(R.id.prompt_not_now).performClick();
        idle();
        assertFalse(prompt.isShowing());
        return activity;
    }

    @Test
    public void fiveEntriesOpenTheirScreens() {
        MainActivity activity = dashboardWithoutPrompt();
        assertTrue(events().contains("Dashboard_Landed"));
        int[] entries = {R.id.write_text, R.id.calendar_layout, R.id.save_button, R.id.folders_layout, R.id.drafts_layout};
        int[] screens = {R.id.saveNotesFragment, R.id.clanderFragment, R.id.saveNotes_Fragment, R.id.folders_Fragment, R.id.draft_Fragment};
        // Entries and screens pair by index: write_text must land on saveNotesFragment, and
        // drafts_layout on draft_Fragment.
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            idle();
            assertEquals(screens[i], destination(activity));
            // Pops back to the dashboard but keeps it (inclusive false), so every entry is tapped
            // from the same screen.
            activity.getNavController().popBackStack(R.id.notesFragment, false);
            idle();
        }
    }

    @Test
    public void backOnDashboardAsksBeforeLeaving() {
        MainActivity activity = dashboardWithoutPrompt();
        // The first Back opens the exit dialog, and cancelling must leave the activity running.
        // The second Back, confirmed with exit_ok, finishes it.
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit_cancel).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_ok).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void namedDestinationsGoBackAndRestoreClearsTheLock() {
        MainActivity activity = dashboardWithoutPrompt();
        int[] screens = {R.id.settingFragment, R.id.sildeMenuFragment, R.id.aboutFragment, R.id.privacyPolicyFragment,
                R.id.backupFragment, R.id.categoryFragment, R.id.restoreBackupFragment};
        PreferenceStore.putString("password", "123456");
        PreferenceStore.putBoolean("lock", true);
        for (int screen : screens) {
            activity.getNavController().navigate(screen);
            idle();
            assertEquals(screen, destination(activity));
            // The password stays while each screen, the restore screen included, is showing; it is
            // gone only after the last Back.
            assertEquals("123456", PreferenceStore.getPreferences().getString("password", ""));
            activity.onBackPressed();
            idle();
            assertEquals(R.id.notesFragment, destination(activity));
        }
        // Read with default null, so "" shows the key was written empty and not removed; likewise
        // lock reads false against a default of true.
        assertEquals("", PreferenceStore.getPreferences().getString("password", null));
        assertFalse(PreferenceStore.getPreferences().getBoolean("lock", true));
    }

    @Test
    public void rateUsSendsFourOrMoreStarsToTheStore() {
        MainActivity activity = dashboardWithoutPrompt();
        ViewUtils.showRateDialog(activity);
        idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star5).performClick();
        rate.findViewById(R.id.rate_submit).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so the null checked below reflects
        // only the two-star submit.
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertFalse(rate.isShowing());

        ViewUtils.showRateDialog(activity);
        idle();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star2).performClick();
        rate.findViewById(R.id.rate_submit).performClick();
        idle();
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("Thanks for your Feedback", ShadowToast.getTextOfLatestToast());
    }
}
