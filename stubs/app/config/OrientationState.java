// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the last orientation seen.
package app.config;

public final class OrientationState {
    public static int orientation;
    public static boolean locked;
}
