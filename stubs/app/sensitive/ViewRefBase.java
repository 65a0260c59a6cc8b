// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a weak reference to a captured view.
package app.sensitive;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRefBase {
    public final WeakReference<View> viewRef;

    public ViewRefBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
