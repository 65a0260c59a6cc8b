// Stand-in for RemoteConfigComponent of Firebase Remote Config (com.google.firebase:firebase-config), which no
// registry here serves: makes the default RemoteConfig once and hands it out.
package remoteconfig;

public final class RemoteConfigHolder {
    private RemoteConfig defaultConfig;

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig();
        }
        return defaultConfig;
    }
}
