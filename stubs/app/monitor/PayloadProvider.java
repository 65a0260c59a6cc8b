// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): extra data of a touch event.
package app.monitor;

public interface PayloadProvider {
    Object toJson();
}
