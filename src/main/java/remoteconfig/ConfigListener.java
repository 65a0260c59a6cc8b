/*
 * Serves as both a success continuation and a completion listener; which role applies depends on
 * where the instance is attached, and the context is null when built with the one-argument
 * constructor.
 */
package remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Two steps of the splash's remote config fetch. Made with the config only, it activates the fetched values
 * (the step after the fetch); made with a context too, it is the complete listener that reports how it ended.
 */
public final class ConfigListener implements OnCompleteListener<Boolean>, SuccessContinuation<Map<String, String>, Boolean> {
    public final Context context;
    public final RemoteConfig remoteConfig;

    public ConfigListener(RemoteConfig remoteConfig) {
        this(null, remoteConfig);
    }

    public ConfigListener(Context context, RemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Map<String, String> fetched) {
        // Wraps the result of activate in an already-completed task, so the chain continues
        // without waiting.
        return Tasks.forResult(remoteConfig.activate(fetched));
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success logs the Boolean result; a failed task logs only Fetch failed, without its
        // exception.
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("RemoteConfig", "Fetch failed");
        }
    }
}
