// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the WebView being recorded.
package webcapture;

import java.lang.ref.Reference;

public final class WebViewTracker {
    public static Reference webViewRef;
    public static volatile boolean recording;
    public static volatile boolean capturePending;
}
