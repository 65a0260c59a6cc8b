// Stand-in for Firebase Crashlytics' Logger (served by no registry here): logs under "FirebaseCrashlytics".
package logging;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        // Logs without the level check Crashlytics' Logger makes first.
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
