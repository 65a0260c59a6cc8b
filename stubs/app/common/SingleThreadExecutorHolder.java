// Stand-in for an SDK executor holder (UXCam/Firebase internals, served by no registry here): one background executor.
package app.common;

import java.util.concurrent.ExecutorService;

public final class SingleThreadExecutorHolder {
    public final ExecutorService executor;

    public SingleThreadExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
