// Stand-in for a Play services internal interface (play-services-stats, not on the class path here).
package com.google.android.gms.stats;

public interface zzd {
}
