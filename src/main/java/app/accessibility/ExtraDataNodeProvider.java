/*
 * Node provider that inherits NodeProviderCompat's delegation and adds nothing when asked for
 * extra data.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataNodeProvider extends NodeProviderCompat {
   public ExtraDataNodeProvider(AccessibilityNodeProviderCompat delegate) {
      super(delegate);
   }

   @Override
   public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      // Only touches delegate, which throws NullPointerException if it is null; info is left
      // unchanged.
      this.delegate.getClass();
   }
}
