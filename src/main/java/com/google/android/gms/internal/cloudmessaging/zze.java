/*
 * Holds one shared volatile ServiceFactory and returns it, typed as zzb, from zza.
 */
package com.google.android.gms.internal.cloudmessaging;

import services.ServiceFactory;

public final class zze {
    public static volatile ServiceFactory a = new ServiceFactory(14);

    public static zzb zza() {
        return a;
    }
}
