// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): whether session data is uploaded.
package tracking;

public final class UploadSettings {
    public static boolean isEnabled;
}
