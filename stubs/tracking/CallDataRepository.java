// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the network-call counts waiting to be uploaded.
package tracking;

import org.json.JSONObject;

public final class CallDataRepository {
    public static final CallDataRepository instance = new CallDataRepository();
    public JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
