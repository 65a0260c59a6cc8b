// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): encodes one captured frame.
package app.monitor;

import capture.EncodeResult;

public final class FrameEncoder {
    /** Frames are encoded only while recording video is on. */
    public static boolean enabled;
    public final Object config;
    /** The frame's data (in). */
    public Object secondary;
    /** The EncodeResult (out). */
    public Object primary;

    public FrameEncoder(Object config) {
        this.config = config;
    }

    public void encodeFrame(int frameIndex) {
        primary = new EncodeResult(frameIndex, secondary);
    }
}
