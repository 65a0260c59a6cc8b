// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the screen-video session (ScreenVideoHandler). Keeps the frames it is given.
package app.monitor;

import java.util.ArrayList;

import capture.EncodeResult;

public final class VideoHandler {
    public static volatile VideoHandler instance;
    public static Object encoderConfig;
    public static ArrayList pendingJobs = new ArrayList();
    public static volatile boolean stopped;
    public static volatile boolean paused;
    public static long pauseMillis;
    public final ArrayList<EncodeResult> encoded = new ArrayList<>();

    public static VideoHandler getInstance() {
        return instance;
    }

    public synchronized void finishEncoding(EncodeResult result) {
        encoded.add(result);
    }
}
