package app.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;


/**
 * Equality and hash come only from owner. A fresh listener wrapping the same owner therefore
 * compares equal to one made earlier.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final DropdownEndIcon owner;

   public TouchExplorationListener(DropdownEndIcon owner) {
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
      DropdownEndIcon delegate = this.owner;
      AutoCompleteTextView textView = delegate.autoCompleteTextView;
      // Does nothing when the text view is null or editable (input type not TYPE_NULL).
      if(textView != null && textView.getInputType() == 0) {
         // 2 = IMPORTANT_FOR_ACCESSIBILITY_NO, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
         int importance;
         // While touch exploration is on, the end icon is hidden from accessibility. Turning
         // exploration off makes it visible again.
         if(enabled) {
            importance = 2;
         } else {
            importance = 1;
         }

         delegate.endIconView.setImportantForAccessibility(importance);
      }

   }
}
