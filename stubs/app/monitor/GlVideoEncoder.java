// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the GL video encoder (GLMediaCodecEncoder). The stand-in makes no video: it keeps its size and the frame times drawn.
package app.monitor;

import java.util.ArrayList;

import common.ValueHolder;

public final class GlVideoEncoder {
    public static int sleepDivisor = 1;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList<Long> frames = new ArrayList<>();
    public final ValueHolder eglHolder = new ValueHolder();
    public int width;
    public int height;
    public int bitRate;
    public boolean drained;

    public void prepare() {
        frames.clear();
    }

    public void drawFrame(long frameDuration) {
        frames.add(frameDuration);
    }

    public void drainEncoder(boolean endOfStream) {
        drained = endOfStream;
    }

    public void release() {
    }
}
