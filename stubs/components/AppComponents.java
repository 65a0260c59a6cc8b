// Stand-in for FirebaseApp's component container (com.google.firebase:firebase-common), which no registry here
// serves. It holds the one component the app asks it for: the Remote Config component (RemoteConfigHolder).
package components;

import remoteconfig.RemoteConfigHolder;

public final class AppComponents {
    private static AppComponents instance;

    private final RemoteConfigHolder remoteConfigHolder = new RemoteConfigHolder();

    private AppComponents() {
    }

    /**
     * Creates the instance on first call; FirebaseApp.getInstance() throws IllegalStateException
     * when the default app is uninitialized.
     */
    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    /** The component registered for the given type. */
    public Object get(Class type) {
        if (type == RemoteConfigHolder.class) {
            return remoteConfigHolder;
        }
        throw new IllegalArgumentException("No component registered for " + type.getName());
    }
}
