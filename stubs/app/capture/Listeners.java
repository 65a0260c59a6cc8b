// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the listener that hooked views report to.
package app.capture;

public final class Listeners {
    public static Object handler;
}
