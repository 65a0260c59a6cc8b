// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): SDK switches.
package app.monitor;

public final class SdkSettings {
    public static String sessionTag = "";
    public static boolean webViewCapture;
}
