// Stand-in for an SDK serializer (UXCam/Firebase internals, served by no registry here): collects what is written to it.
package app.base;

import java.util.ArrayList;

public final class Emitter {
    public final ArrayList<Object> written = new ArrayList<>();
}
