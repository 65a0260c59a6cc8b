// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the SDK's loggers by tag.
package app.monitor;

import java.util.HashMap;

public final class LoggerRegistry {
    private static final HashMap<String, Logger> loggers = new HashMap<>();
    public static final Logger root = getLogger("UXCam");
    /** The root logger under the name the frame encoder reads it. */
    public static final Logger instance = root;

    public static synchronized Logger getLogger(String tag) {
        Logger logger = loggers.get(tag);
        if (logger == null) {
            logger = new Logger(tag);
            loggers.put(tag, logger);
        }
        return logger;
    }

    /** getLogger in the form the encoder and session jobs call it. */
    public static Logger forTag(String tag) {
        return getLogger(tag);
    }
}
