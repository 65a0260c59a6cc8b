// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the session's screen-name bookkeeping.
package app.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SessionState {
    public HashSet knownScreens = new HashSet();
    public HashMap screenAliases = new HashMap();
    public ArrayList openScreens = new ArrayList();
    public ArrayList rootScreens = new ArrayList();
    public boolean aliasing;
    public String lastScreen;
    public Object aliasKey;
    public ArrayList extraScreens = new ArrayList();
    public boolean pushed;
    public String activeScreen;
    public HashSet knownNames = new HashSet();
    public HashMap resolvedNames = new HashMap();
    public ArrayList viewRules = new ArrayList();
    public ArrayList savedRoot = new ArrayList();
    public ArrayList savedOpen = new ArrayList();
    public ArrayList savedExtra = new ArrayList();
}
