// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a node of a captured view tree.
package app.monitor;

import java.util.ArrayList;

public final class ViewInfo {
    public String fieldName;
    public String className;
    public ArrayList children = new ArrayList();
}
