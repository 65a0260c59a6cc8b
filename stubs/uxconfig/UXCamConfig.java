// Stand-in for UXCam's configuration (com.uxcam:uxcam UXConfig), which no registry here serves.
// Keeps the values of the builder it is made from.
package uxconfig;

public final class UXCamConfig {
    public final boolean screenRecordingEnabled;
    public final boolean crashReportingEnabled;

    public UXCamConfig(UXCamConfigBuilder builder) {
        this.screenRecordingEnabled = builder.screenRecordingEnabled;
        this.crashReportingEnabled = builder.crashReportingEnabled;
    }
}
