/*
 * Runs a Runnable in the way chosen by mode. Modes 0 and 1 and any unlisted value run it at once
 * on the calling thread, mode 2 starts a new thread for each task, and mode 3 posts it to the
 * main-thread handler.
 */
package app.analytics;

import java.util.concurrent.Executor;

import threading.MainThread;

public final class TaskExecutor implements Executor {
    public final int mode;

    public TaskExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                new Thread(runnable).start();
                return;
            case 3:
                MainThread.getHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
