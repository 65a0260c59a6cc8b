/*
 * Tracks one activity through lifecycle callbacks: started and destroyed flags record its state,
 * and a token set from outside into currentlyRecreatingToken is consumed when a pause arrives for
 * a destroyed, never-restarted instance. The stop then runs on the main thread ahead of queued
 * messages, and at most once per callbacks object.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being relaunched below API 28 (androidx.core's ActivityRecreator
 * LifecycleCheckCallbacks, written here): when it is paused after being destroyed without having
 * started again, its stop is performed through the framework so the old instance is not leaked.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    /**
     * Kept apart because the activity reference is dropped on destroy, yet later pauses must still
     * be matched to it.
     */
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            // Dropping the reference lets the destroyed instance be collected.
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        // The pause is matched by hash code since the reference is null by now; stopQueued limits
        // the stop to one.
        if (destroyed && !stopQueued && !started && a.hashCode() == recreatingHashCode) {
            stopQueued = true;
            // Copied to a local before the field is cleared below, so the posted code keeps the
            // token.
            Object token = currentlyRecreatingToken;
            Recreator.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    Object thread = Recreator.mainThreadField.get(a);
                    // The three-argument form with a reason string is tried first, the
                    // two-argument form otherwise; a missing handle also ends in the catch.
                    if (Recreator.altStopMethod != null) {
                        Recreator.altStopMethod.invoke(thread, token, false, "AppCompat recreation");
                    } else {
                        Recreator.stopMethod.invoke(thread, token, false);
                    }
                } catch (Throwable t) {
                    // the platform refused: the activity stops on its own
                }
            });
            // Cleared so the token is not kept after use.
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
