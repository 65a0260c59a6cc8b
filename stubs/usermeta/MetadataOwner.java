// Stand-in for Firebase Crashlytics internals (served by no registry here): a session's metadata (UserMetadata).
package usermeta;

public final class MetadataOwner {
    public final Object store;
    public final Object sessionId;

    public MetadataOwner(Object store, Object sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }
}
