// Stand-in for Play services cloud-messaging internals (play-services-cloud-messaging, not on the class path here): one request to the messaging service, settled by its reply.
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CloudMessageRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    public CloudMessageRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    public void finish(Object result) {
        completion.setResult(result);
    }

    public void fail(zzt error) {
        completion.setException(error);
    }
}
