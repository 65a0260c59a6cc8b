// Stand-in for the Play services executor factory (served by no registry here) the zze/zzh holders keep:
// kind 14 for cloud messaging, 16 for stats; each makes a single-thread executor.
package services;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ServiceFactory implements com.google.android.gms.internal.cloudmessaging.zzb, com.google.android.gms.internal.stats.zze {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ExecutorService zza(ThreadFactory threadFactory) {
        return Executors.unconfigurableExecutorService(Executors.newSingleThreadExecutor(threadFactory));
    }
}
