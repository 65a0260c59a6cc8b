// Stand-in for Firebase Crashlytics internals (served by no registry here): the custom keys waiting to be written (UserMetadata.SerializeableKeysMap).
package app.monitor;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import crashkeys.KeyMap;

public final class PendingKeys {
    public final Object pendingWrite = new AtomicReference<Runnable>();
    /** The keys, marked while changed since the last write. */
    public final Object markedMap = new AtomicMarkableReference<>(new KeyMap(), false);
    public final Object owner;
    public final boolean internal;

    public PendingKeys(Object owner, boolean internal) {
        this.owner = owner;
        this.internal = internal;
    }
}
