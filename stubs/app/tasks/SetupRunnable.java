// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): sets up a screen's worker on the main thread.
package app.tasks;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.monitor.SessionTracker;
import app.monitor.TimelineWorker;

public final class SetupRunnable implements Runnable {
    public final SessionTracker tracker;
    public final TimelineWorker worker;
    public final Context context;
    public final CountDownLatch latch;
    public final int kind;

    public SetupRunnable(SessionTracker tracker, TimelineWorker worker, Context context, CountDownLatch latch, int kind) {
        this.tracker = tracker;
        this.worker = worker;
        this.context = context;
        this.latch = latch;
        this.kind = kind;
    }

    /** Takes the screen's root view for the worker (views are read on the main thread), then releases the waiting caller. */
    @Override
    public void run() {
        try {
            if (context instanceof Activity) worker.rootView = ((Activity) context).getWindow().getDecorView();
        } finally {
            latch.countDown();
        }
    }
}
