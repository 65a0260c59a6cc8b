// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): screenshots waiting for the encoder.
package app.monitor;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class FrameQueue {
    private static FrameQueue instance;
    public final ConcurrentLinkedQueue<Bitmap> frames = new ConcurrentLinkedQueue<>();
    /** The last frame taken, reused while no new one is queued. */
    public Bitmap lastFrame;

    public static synchronized FrameQueue getInstance() {
        if (instance == null) instance = new FrameQueue();
        return instance;
    }
}
