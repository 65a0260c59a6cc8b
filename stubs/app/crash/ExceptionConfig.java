// Stand-in for Firebase Crashlytics internals (served by no registry here): Settings.SessionData.
package app.crash;

public final class ExceptionConfig {
    public final int maxCustomExceptionEvents;

    public ExceptionConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
