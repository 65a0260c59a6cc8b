// Stand-in for UXCam's configuration builder (com.uxcam:uxcam UXConfig.Builder), which no registry here serves.
// Holds the two switches the splash sets.
package uxconfig;

public final class UXCamConfigBuilder {
    public boolean screenRecordingEnabled;
    public boolean crashReportingEnabled;
}
