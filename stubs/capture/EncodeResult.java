// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): one encoded frame.
package capture;

public final class EncodeResult {
    public final int frameIndex;
    public final Object data;

    public EncodeResult(int frameIndex, Object data) {
        this.frameIndex = frameIndex;
        this.data = data;
    }
}
