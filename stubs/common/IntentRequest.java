// Stand-in for Firebase Messaging internals (served by no registry here): an intent waiting for the messaging service (WithinAppServiceConnection.BindRequest).
package common;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentRequest {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
