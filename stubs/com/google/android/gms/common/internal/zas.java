// Stand-in for a Play services internal interface (play-services-base, not on the class path here).
package com.google.android.gms.common.internal;

public interface zas {
}
