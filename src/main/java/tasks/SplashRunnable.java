/*
 * A Runnable, posted to show the prompt dialog, that shows it at most once per process. It reads
 * the activity from AppSettings when it runs, not when it is posted. It shows nothing if the
 * prompt was already shown or if that activity is missing, finishing or destroyed.
 */
package tasks;

import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;
import settings.AppSettings;

/** Mode 1: once per start, shortly after the dashboard lands, shows the prompt dialog on the running activity (a language pick may have recreated the one the splash handed on). */
public final class SplashRunnable implements Runnable {
    /** Whether the prompt was shown since the process started. */
    public static boolean promptShown;

    public final int mode;

    public SplashRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        FragmentActivity activity = AppSettings.activity;
        if (promptShown || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Set before the dialog is shown, so any later run in this process stops at the first
        // check; tests reset it or set it to true to skip the prompt.
        promptShown = true;
        ViewUtils.showPromptDialog(activity);
    }
}
