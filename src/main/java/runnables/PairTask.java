/*
 * Runs one of two actions by taskId: 1 stores second as the callbacks' currentlyRecreatingToken,
 * and any other id unregisters the callbacks in second from the Application in first. The values
 * must have these types or the casts throw.
 */
package runnables;

import android.app.Application;

import recreate.RecreateCallbacks;

/**
 * A runnable with two values, posted around an activity relaunch below API 28: id 1 hands the
 * activity's token to the callbacks, id 2 unregisters the callbacks from the application.
 */
public final class PairTask implements Runnable {
    public final int taskId;
    public final Object first;
    public final Object second;

    public PairTask(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (taskId == 1) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
