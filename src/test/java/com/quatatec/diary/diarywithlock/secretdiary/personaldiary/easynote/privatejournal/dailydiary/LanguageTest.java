/*
 * Tests the language picker. The first launch passes the splash and skip to the language screen. A
 * pick stores the code under PHOTO_LANG_SELECTED and switches the locale of both the activity and
 * the application, and the choice outlasts a restart with the preferences cache dropped. list lays
 * the RecyclerView out at a fixed 1080x4000 size so rows have holders. row takes a row's container
 * from its holder, and highlighted tells the chosen row by its background.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.LanguageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ConstraintImageViewHolder;
import prefs.PreferenceStore;

/** J2: the app language, chosen from the list, kept, applied and highlighted. */
public class LanguageTest extends AppHost {

    private static RecyclerView list(MainActivity activity) {
        RecyclerView list = (RecyclerView) ((LanguageFragment) LockTest.shown(activity)).binding.recyclerView;
        // Measuring and laying out at a height large enough for all 14 rows lets
        // findViewHolderForAdapterPosition return holders for positions 4 and 12, not just the
        // first few.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return ((ConstraintImageViewHolder) list.findViewHolderForAdapterPosition(position)).container;
    }

    private static boolean highlighted(MainActivity activity, View row) {
        // Drawables loaded from the same resource share one ConstantState. Comparing references
        // therefore tells whether a row uses the highlighted background without comparing pixels.
        return row.getBackground().getConstantState()
                == activity.getResources().getDrawable(R.drawable.bg_language_highlighted, activity.getTheme()).getConstantState();
    }

    private static String locale(MainActivity activity) {
        // This returns the first locale's language code, for example "fr" after the pick at
        // position 4.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void twoPicksEachChangeTheLocaleAndTheChoiceSurvivesARestart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        pass(8100);
        controller.get().findViewById(R.id.skip_button).performClick();
        idle();
        // The screen's view made again (as on a return to it) lists each language once.
        LanguageFragment language = (LanguageFragment) LockTest.shown(controller.get());
        // Detach and attach with commitNow rebuild the view synchronously. Setting the fragment as
        // primary again keeps LockTest.shown returning it.
        language.getParentFragmentManager().beginTransaction().detach(language).commitNow();
        language.getParentFragmentManager().beginTransaction().attach(language).setPrimaryNavigationFragment(language).commitNow();
        RecyclerView languages = list(controller.get());
        // Fourteen items after the rebuild means no language was added twice.
        assertEquals(14, languages.getAdapter().getItemCount());
        assertTrue(highlighted(controller.get(), row(languages, 0)));
        // The stored value shows that position 4 is "fr"; position 12 is "es".
        row(languages, 4).performClick();
        idle();
        assertEquals("fr", PreferenceStore.getString("PHOTO_LANG_SELECTED", null));
        assertEquals("fr", locale(controller.get()));
        assertEquals("fr", controller.get().getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The pick recreated the activity; the dashboard's prompt shows over it.
        pass(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.prompt_not_now) != null);
        assertSame(controller.get(), ((ContextWrapper) prompt.getContext()).getBaseContext());
        assertEquals(R.id.notesFragment, destination(controller.get()));
        // The whole lifecycle is ended before the restart, so the next activity is a new one.
        controller.pause().stop().destroy();

        // Clearing the static cache makes the next start read preferences again, so "fr" must come
        // from storage.
        prefs.PreferenceStore.preferences = null;
        MainActivity restarted = launchPastSplash();
        assertEquals("fr", locale(restarted));
        LockTest.click(restarted.findViewById(R.id.settings_text));
        LockTest.click(restarted.findViewById(R.id.setting_language));
        languages = list(restarted);
        // After the restart the highlight has moved from position 0 to the stored pick at 4.
        assertTrue(highlighted(restarted, row(languages, 4)));
        assertFalse(highlighted(restarted, row(languages, 0)));
        // A second pick replaces the stored code.
        row(languages, 12).performClick();
        idle();
        assertEquals("es", PreferenceStore.getString("PHOTO_LANG_SELECTED", null));
    }
}
