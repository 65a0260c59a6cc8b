// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the SDK's singleton context.
package app.monitor;

import app.core.ScreenContext;

public final class SdkContext {
    private static SdkContext instance;
    private final ScreenContext handler = new ScreenContext(new SessionState());
    private final Settings settings = new Settings();
    public Object viewUtils;

    public static synchronized SdkContext getInstance() {
        if (instance == null) instance = new SdkContext();
        return instance;
    }

    public ScreenContext getHandler() {
        return handler;
    }

    public Settings getSettings() {
        return settings;
    }

    /** enabled: fold consecutive timeline entries of the same screen into one. */
    public static final class Settings {
        public boolean enabled;
    }
}
