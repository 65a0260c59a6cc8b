// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a captured frame waiting to be encoded.
package app.monitor;

public final class FrameJob {
    public int frameIndex;
    public Object frameData;
}
