// Stand-in for Play services cloud-messaging internals (play-services-cloud-messaging, not on the class path here): the IPC request failure.
package com.google.android.gms.cloudmessaging;

public final class zzt extends Exception {
    public zzt(String message, Throwable cause) {
        super(message, cause);
    }
}
