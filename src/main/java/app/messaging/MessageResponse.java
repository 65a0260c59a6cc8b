/*
 * Cloud-messaging request whose reply handling depends on kind. Kind 0 is one-way and only expects
 * an acknowledgement, while any other kind completes with a data bundle.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;

public final class MessageResponse extends CloudMessageRequest {
    public final int kind;

    public MessageResponse(int id, int i, Bundle bundle, int kind) {
        super(id, i, bundle);
        this.kind = kind;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        switch (this.kind) {
            case 0:
                // Kind 0 finishes with null only when "ack" is true; a missing key reads as false
                // and fails the request.
                if (bundle.getBoolean("ack", false)) {
                    finish(null);
                    return;
                } else {
                    fail(new zzt("Invalid response to one way request", null));
                    return;
                }
            default:
                Bundle data = bundle.getBundle("data");
                // A reply without "data" completes with Bundle.EMPTY instead of null.
                finish(data != null ? data : Bundle.EMPTY);
                return;
        }
    }

    @Override
    public final boolean isOneWay() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
