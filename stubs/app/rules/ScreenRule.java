// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): whether one screen is recorded.
package app.rules;

public final class ScreenRule {
    public final boolean recording;

    public ScreenRule(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }
}
