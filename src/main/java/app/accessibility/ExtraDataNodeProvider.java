package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends NodeProviderCompat {
   public ExtraDataNodeProvider(R0.d_2 delegate) {
      super(delegate);
   }

   /**
    * Adds no extra data. A null delegate still throws NullPointerException here.
    */
   @Override
   public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      this.delegate.getClass();
   }
}
