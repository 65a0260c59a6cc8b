// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the SDK's log level (2 and 4 log warnings).
package tracking;

public final class LogSettings {
    public static int logLevel;
}
