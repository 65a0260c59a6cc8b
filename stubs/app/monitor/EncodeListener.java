// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): told when a video is encoded or fails.
package app.monitor;

public interface EncodeListener {
    void onEncoded();

    void onEncodeFailed();
}
