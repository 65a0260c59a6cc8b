// Stand-in for the UXCam session-recording SDK (com.uxcam:uxcam), which no registry here serves.
// It keeps the configuration it is started with; with screen recording on, it hands each screen shown on to the timeline.
package com.uxcam;

import uxconfig.UXCamConfig;

public final class UXCam {
    /** The configuration of the last start, or null before the first. */
    public static UXCamConfig config;

    private UXCam() {
    }

    public static void startWithConfiguration(UXCamConfig configuration) {
        config = configuration;
        // Recording hands each screen the app shows on to the session timeline (app.monitor.SessionTracker).
        if (configuration.screenRecordingEnabled) app.lifecycle.ActivityTracker.start(android.app.ActivityThread.currentApplication());
    }
}
