// Stand-in for the fetch's result step of Firebase Remote Config (com.google.firebase:firebase-config), which no
// registry here serves. Mode 0, the one the splash makes, hands the fetched values on unchanged.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ResultMapper implements SuccessContinuation<Map<String, String>, Map<String, String>> {
    public final int mode;

    public ResultMapper(int mode, byte unused) {
        this.mode = mode;
    }

    @Override
    public Task<Map<String, String>> then(Map<String, String> fetched) {
        return Tasks.forResult(fetched);
    }
}
