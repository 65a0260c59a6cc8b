// Stand-in for Play services cloud-messaging internals (play-services-cloud-messaging, not on the class path here): makes the executors the messaging client runs on.
package com.google.android.gms.internal.cloudmessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zzb {
    ExecutorService zza(ThreadFactory threadFactory);
}
