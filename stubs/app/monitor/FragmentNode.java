// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a node of the captured fragment tree.
package app.monitor;

import java.util.ArrayList;

public final class FragmentNode {
    public String name;
    public ArrayList children;
}
