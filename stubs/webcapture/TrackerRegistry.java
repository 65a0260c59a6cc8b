// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): holds the WebView tracker.
package webcapture;

public final class TrackerRegistry {
    private static TrackerRegistry instance;
    public final WebViewTracker tracker = new WebViewTracker();

    public static synchronized TrackerRegistry get() {
        if (instance == null) instance = new TrackerRegistry();
        return instance;
    }
}
