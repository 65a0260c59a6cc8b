// Stand-in for ConfigMetadataClient of Firebase Remote Config (com.google.firebase:firebase-config), which no
// registry here serves: the fetch settings and times, kept in memory.
package configfetch;

import android.os.Bundle;

public final class ConfigMetadata {
    public final Bundle preferences = new Bundle();
}
