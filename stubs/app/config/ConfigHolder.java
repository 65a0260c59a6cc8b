// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): recording settings (local values, no server).
package app.config;

import java.util.HashMap;
import java.util.HashSet;

import app.rules.ScreenRule;

public final class ConfigHolder {
    private static ConfigHolder instance;
    public final Rules rules = new Rules();
    public final Object runtimeInfo = new Object();

    public static synchronized ConfigHolder getInstance() {
        if (instance == null) instance = new ConfigHolder();
        return instance;
    }

    /** Screens left unrecorded, and per-screen rules. */
    public static final class Rules {
        public final HashSet<String> blocked = new HashSet<>();
        public final HashMap<String, ScreenRule> screenRules = new HashMap<>();

        public boolean isAllowed(String screen) {
            return !blocked.contains(screen);
        }

        public ScreenRule findRule(String screen) {
            return screenRules.get(screen);
        }
    }
}
