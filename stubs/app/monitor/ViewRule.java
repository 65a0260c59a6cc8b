// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a view tree kept for one screen.
package app.monitor;

public final class ViewRule {
    public String screenName;
    public ViewInfo viewInfo;
}
