/*
 * Adapts an androidx AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider the
 * framework queries. Node lookups ask the delegate for a compat wrapper and unwrap it to the
 * platform AccessibilityNodeInfo, passing null through, while actions go to the delegate
 * unchanged.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public class NodeProviderCompat extends AccessibilityNodeProvider {
   public final AccessibilityNodeProviderCompat delegate;

   public NodeProviderCompat(AccessibilityNodeProviderCompat delegate) {
      this.delegate = delegate;
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      // A null wrapper from the delegate becomes a null node rather than an unwrap call on null.
      AccessibilityNodeInfoCompat wrapper = this.delegate.createAccessibilityNodeInfo(virtualViewId);
      AccessibilityNodeInfo info;
      if(wrapper == null) {
         info = null;
      } else {
         info = wrapper.unwrap();
      }

      return info;
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      // Returns null without asking the delegate; the getClass call only fails fast when delegate
      // is null.
      this.delegate.getClass();
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int focus) {
      AccessibilityNodeInfoCompat wrapper = this.delegate.findFocus(focus);
      AccessibilityNodeInfo info;
      if(wrapper == null) {
         info = null;
      } else {
         info = wrapper.unwrap();
      }

      return info;
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      // The delegate's boolean is returned as is.
      return this.delegate.performAction(virtualViewId, action, arguments);
   }
}
