// Stand-in for FirebaseRemoteConfigSettings (and its Builder) of Firebase Remote Config
// (com.google.firebase:firebase-config), which no registry here serves: the minimum fetch interval, in seconds.
package remoteconfig;

import configfetch.ConfigCore;

public final class ConfigSettings {
    public long minimumFetchInterval = ConfigCore.defaultFetchInterval;
}
