// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): event limits and screens left off the timeline.
package app.monitor;

import java.util.ArrayList;
import java.util.Arrays;

public final class EventLimits {
    /** Fragments that only host other screens. */
    public static ArrayList excludedScreens = new ArrayList(Arrays.asList("NavHostFragment"));
    /** Max events, max properties per event, max bytes per property key or value. */
    public static int[] limits = {10000, 100, 255};
}
