// Stand-in for Play services stats internals (play-services-stats, not on the class path here): makes executors.
package com.google.android.gms.internal.stats;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zze {
    ExecutorService zza(ThreadFactory threadFactory);
}
