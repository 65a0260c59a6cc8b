// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a view to hide in recordings.
package app.sensitive;

import java.lang.ref.WeakReference;

public final class SensitiveViewRef {
    public WeakReference viewRef;
    public boolean sensitive;
    public String owner;

    public SensitiveViewRef(boolean sensitive) {
        this.sensitive = sensitive;
    }
}
