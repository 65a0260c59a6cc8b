// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the video encoder's frame callback.
package app.monitor;

import android.graphics.Bitmap;

public interface FrameListener {
    void onTextureUpdated(Bitmap texture);
}
