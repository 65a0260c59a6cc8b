/*
 * Stateless listener that writes one debug log line per navigation change under the tag
 * navigation.
 */
package navhandlers;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** MainActivity's destination-changed listener: notes each screen the app moves to. */
public final class DestinationLogger implements NavController.OnDestinationChangedListener {
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The arguments bundle is ignored; only the destination's display name is logged.
        Log.d("navigation", "destination: " + destination.getDisplayName());
    }
}
