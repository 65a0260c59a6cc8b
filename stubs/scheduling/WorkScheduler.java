// Stand-in for an SDK work scheduler (UXCam/Firebase internals, served by no registry here): runs its work on its executor.
package scheduling;

public final class WorkScheduler {
    public final Object executor;
    public final Runnable work;

    public WorkScheduler(Object executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
