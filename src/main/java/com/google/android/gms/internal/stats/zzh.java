/*
 * Holds one shared volatile ServiceFactory and returns it, typed as zze, from zza.
 */
package com.google.android.gms.internal.stats;

import services.ServiceFactory;

public final class zzh {
    public static volatile ServiceFactory a = new ServiceFactory(16);

    public static zze zza() {
        return a;
    }
}
