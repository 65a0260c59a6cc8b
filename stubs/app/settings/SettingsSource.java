// Stand-in for Firebase Crashlytics internals (served by no registry here): SettingsJsonTransform, settings from their JSON form.
package app.settings;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.CurrentTimeProvider;

public interface SettingsSource {
    RemoteSettings parseSettings(CurrentTimeProvider timeProvider, JSONObject json) throws JSONException;
}
