// Stand-in for Firebase Messaging's MessagingClientEventExtension (served by no registry here): one client event.
package events;

import org.json.JSONObject;

public final class SessionEvent {
    public final JSONObject content;

    public SessionEvent(JSONObject content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
