// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): follows the app's activities and
// fragments and hands each screen shown on to SessionTracker's timeline.
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.monitor.SessionTracker;
import app.monitor.TrackerConfig;

public final class ActivityTracker {
    private static Activity currentActivity;
    private static Application startedFor;
    private static final Set<Activity> watched = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * setupTimelineHandler waits for the main thread, so screens are recorded off it, one at a time, on a
     * thread of the application that started the recording.
     */
    private static ExecutorService recorder;

    public static Object getCurrentActivity() {
        return currentActivity;
    }

    /** Seconds since the given elapsedRealtime origin (ms). */
    public static float getElapsed(long since) {
        return (SystemClock.elapsedRealtime() - since) / 1000.0F;
    }

    /** Starts following the application's screens; later calls for the same application do nothing. */
    public static synchronized void start(Application application) {
        if (application == null || application == startedFor) return;
        startedFor = application;
        recorder = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "UXCam-timeline");
            thread.setDaemon(true);
            return thread;
        });
        TrackerConfig.TAG_SOURCE = SystemClock.elapsedRealtime();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                if (activity instanceof FragmentActivity && watched.add(activity)) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                                    record(activity, fragment.getClass().getSimpleName(), false);
                                }
                            }, true);
                }
                record(activity, activity.getClass().getSimpleName(), true);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    private static void record(Activity activity, String screen, boolean isActivity) {
        recorder.execute(() -> SessionTracker.getInstance().setupTimelineHandler(activity, screen, isActivity));
    }
}
