// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): which origins and events may pass through the connector.
package measurement;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;

public final class EventFilter {
    public static final HashSet<String> origins = new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "fp", "clx", "crash", "am"));

    public static boolean isOriginAllowed(String origin) {
        return origin != null && origins.contains(origin);
    }

    /** A named event; names starting with "_" are reserved except for "clx"'s "_ae". */
    public static boolean isEventAllowed(String name, Bundle params) {
        return name != null && !name.isEmpty() && (!name.startsWith("_") || "_ae".equals(name));
    }

    public static boolean isLoggable(String origin, String name, Bundle params) {
        return !"_ae".equals(name) || "clx".equals(origin);
    }
}
