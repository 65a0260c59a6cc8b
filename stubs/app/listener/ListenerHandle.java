// Stand-in for Firebase Crashlytics internals (served by no registry here): CurrentTimeProvider, the clock settings expire by.
package app.listener;

public interface ListenerHandle {
    long getCurrentTimeMillis();
}
