// Stand-in for Firebase Crashlytics internals (served by no registry here): StackTraceTrimmingStrategy, shortens a stack trace.
package app.monitor;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] trimRepeatedFrames(StackTraceElement[] frames);
}
