package app.accessibility;

import R.S_2;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

/**
 * Equality and hash come only from owner. A fresh listener wrapping the same owner therefore
 * compares equal to one made earlier.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final B3.i_2 owner;

   public TouchExplorationListener(B3.i_2 owner) {
      this.owner = owner;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else {
         if(!(other instanceof TouchExplorationListener)) {
            result = false;
         } else {
            TouchExplorationListener listener = (TouchExplorationListener)other;
            result = this.owner.equals(listener.owner) && result;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      return this.owner.hashCode();
   }

   @Override
   public void onTouchExplorationStateChanged(boolean enabled) {
      D2.l_2 delegate = (D2.l_2)this.owner.b;
      AutoCompleteTextView textView = delegate.h;
      // Does nothing when the text view is null, or when com.bumptech.glide.d_2.x returns true for
      // it.
      if(textView != null && !com.bumptech.glide.d_2.x(textView)) {
         // 2 = IMPORTANT_FOR_ACCESSIBILITY_NO, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
         int importance;
         // While touch exploration is on, delegate.d is hidden from accessibility. Turning
         // exploration off makes it visible again.
         if(enabled) {
            importance = 2;
         } else {
            importance = 1;
         }

         WeakHashMap viewMap = S_2.a;
         delegate.d.setImportantForAccessibility(importance);
      }

   }
}
