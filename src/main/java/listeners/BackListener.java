/*
 * Handles a click in one of two ways chosen by mode: any mode other than 7 forwards to the
 * activity's back press, while mode 7 reads the preferences and navigates away from the splash.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.util.ViewUtils;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import prefs.PreferenceStore;
import settings.AppSettings;

/**
 * Mode 7: the splash's Skip button moves on to the next screen. Modes 8 (language screen) and 9 (saved
 * notes screen): the back arrow goes back.
 */
public final class BackListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public BackListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 8, 9 and any other value except 7 all take this path.
        if (this.mode != 7) {
            this.fragment.requireActivity().onBackPressed();
            return;
        }
        FragmentActivity activity = this.fragment.requireActivity();
        // The hosting activity is stored in AppSettings.splashCallback before any navigation
        // happens.
        AppSettings.splashCallback = activity;
        NavController navController = ViewUtils.findNavControllerFromActivity(activity);
        // PreferenceStore.init must have run already, or this is null and the reads below throw.
        SharedPreferences preferences = PreferenceStore.getPreferences();
        // A lock is in force once it was set up (startscreen) and its password is still kept; the
        // restore screen's Back clears the password.
        if (preferences.getBoolean("startscreen", false) && !preferences.getString("password", "").isEmpty()) {
            // Example: startscreen true with a non-empty password lands here, while startscreen
            // true with no stored password falls through to the notes screen.
            navController.navigate(R.id.action_splashFragment_to_enterencePass_Fragment);
            // Returning here also skips the language prompt, so a locked app asks for the password
            // first.
            return;
        }
        navController.navigate(R.id.action_splashFragment_to_notesFragment);
        // No language chosen yet: the language screen opens over the dashboard, and its choice
        // (or Back) returns there.
        if (!preferences.contains("PHOTO_LANG_SELECTED")) {
            // Only the presence of PHOTO_LANG_SELECTED counts; its stored value is never read.
            navController.navigate(R.id.languageFragment);
        }
    }
}
