// Stand-in for Firebase Crashlytics internals (served by no registry here): CurrentTimeProvider, the clock settings expire by.
package app.listener;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
