// Stand-in for an SDK work scheduler (UXCam/Firebase internals, served by no registry here): runs queued tasks one after another on a background thread.
package execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
