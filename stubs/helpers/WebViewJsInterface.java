// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the JavaScript interface a recorded WebView reports to ("UXCam").
package helpers;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;

public final class WebViewJsInterface {
    public final int kind;
    public final ArrayList<String> messages = new ArrayList<>();

    public WebViewJsInterface(int kind) {
        this.kind = kind;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        messages.add(message);
    }
}
