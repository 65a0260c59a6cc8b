/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its numeric id, an
 * optional AccessibilityViewCommand and the class of arguments the action expects. The static
 * initializer builds one instance per standard action. Plain bit-flag ids come first, then
 * resource-id actions whose platform constant is read only when Build.VERSION.SDK_INT reaches the
 * level checked, and is null otherwise. The five-argument constructor builds any missing platform
 * action from the id and label, so equals and hashCode can compare instances by that platform
 * action alone. toString names an instance through actionName, falling back to the platform
 * action's label.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

/**
 * Instances are immutable once built: every field is final and set in the constructor.
 */
public final class AccessibilityActionCompat {
   /**
    * The eight named constants are assigned in the static block below; ACTION_SCROLL_UP and
    * ACTION_SCROLL_DOWN carry SDK-dependent platform actions, the other six bit-flag ids.
    */
   public static final AccessibilityActionCompat ACTION_CLICK;
   public static final AccessibilityActionCompat ACTION_COLLAPSE;
   public static final AccessibilityActionCompat ACTION_DISMISS;
   public static final AccessibilityActionCompat ACTION_EXPAND;
   public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
   public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
   public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
   public static final AccessibilityActionCompat ACTION_SCROLL_UP;
   /**
    * The platform AccessibilityAction, typed as Object; after construction it is never null,
    * because the constructor builds one when none is passed.
    */
   public final Object action;
   /**
    * The id as passed to the constructor; toString names the action from this field, while
    * getActionId reads the id of the platform action instead.
    */
   public final int actionId;
   /**
    * Handler for the action; every instance created in this class gets null.
    */
   public final AccessibilityViewCommand command;
   /**
    * Argument class the action expects, such as SetSelectionArguments for id 131072, or null for
    * actions taking no arguments.
    */
   public final Class targetClass;


   static {
      // Ids from 1 to 2097152 are single bits, one per power of two; each goes through the one- or
      // two-argument constructor, so its platform action is built from the id with a null label.
      new AccessibilityActionCompat(1);
      new AccessibilityActionCompat(2);
      new AccessibilityActionCompat(4);
      new AccessibilityActionCompat(8);
      ACTION_CLICK = new AccessibilityActionCompat(16);
      new AccessibilityActionCompat(32);
      new AccessibilityActionCompat(64);
      new AccessibilityActionCompat(128);
      // The two-argument constructor records the argument class; 256 and 512 both take
      // MoveAtGranularityArguments.
      new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
      new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
      new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
      new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
      ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
      ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
      new AccessibilityActionCompat(16384);
      new AccessibilityActionCompat(32768);
      new AccessibilityActionCompat(65536);
      new AccessibilityActionCompat(131072, SetSelectionArguments.class);
      ACTION_EXPAND = new AccessibilityActionCompat(262144);
      ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
      ACTION_DISMISS = new AccessibilityActionCompat(1048576);
      new AccessibilityActionCompat(2097152, SetTextArguments.class);
      // Read once and reused for every SDK check that follows.
      int sdk = Build.VERSION.SDK_INT;
      AccessibilityNodeInfo.AccessibilityAction noAction = null;
      AccessibilityNodeInfo.AccessibilityAction platformAction;
      // Each pair of branches reads a platform constant only when SDK_INT is at or above the level
      // it tests, here 23; below it platformAction is null, so the constructor synthesizes an
      // action from the android.R.id value.
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
      } else {
         platformAction = null;
      }

      // Built with no label, no command and no argument class; on SDK 22, for example, the action
      // comes from new AccessibilityAction(accessibilityActionShowOnScreen, null).
      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionShowOnScreen, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
      } else {
         platformAction = null;
      }

      // One of three resource-id actions built with an argument class, alongside SetProgress and
      // MoveWindow below.
      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollToPosition, (String)null, (AccessibilityViewCommand)null, ScrollToPositionArguments.class);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
      } else {
         platformAction = null;
      }

      // Stored, like ACTION_SCROLL_DOWN below, so its platform action depends on the SDK at class
      // load: the platform constant from 23 up, a synthesized one below.
      ACTION_SCROLL_UP = new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollUp, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollLeft, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
      } else {
         platformAction = null;
      }

      ACTION_SCROLL_DOWN = new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollDown, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollRight, (String)null, (AccessibilityViewCommand)null, (Class)null);
      // The four page actions test level 29 rather than 23.
      if(sdk >= 29) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionPageUp, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 29) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionPageDown, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 29) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionPageLeft, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 29) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionPageRight, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 23) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionContextClick, (String)null, (AccessibilityViewCommand)null, (Class)null);
      // Levels rise from here on: 24 for set progress, 26 move window, 28 tooltips, 30
      // press-and-hold and IME enter, 32 drag actions, 33 text suggestions.
      if(sdk >= 24) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionSetProgress, (String)null, (AccessibilityViewCommand)null, SetProgressArguments.class);
      if(sdk >= 26) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionMoveWindow, (String)null, (AccessibilityViewCommand)null, MoveWindowArguments.class);
      if(sdk >= 28) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionShowTooltip, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 28) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionHideTooltip, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 30) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionPressAndHold, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 30) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionImeEnter, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 32) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionDragStart, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 32) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionDragDrop, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 32) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionDragCancel, (String)null, (AccessibilityViewCommand)null, (Class)null);
      if(sdk >= 33) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
      } else {
         platformAction = null;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionShowTextSuggestions, (String)null, (AccessibilityViewCommand)null, (Class)null);
      // Last check, at 34; the else branch assigns noAction, which is null like the other else
      // branches.
      if(sdk >= 34) {
         platformAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
      } else {
         platformAction = noAction;
      }

      new AccessibilityActionCompat(platformAction, android.R.id.accessibilityActionScrollInDirection, (String)null, (AccessibilityViewCommand)null, (Class)null);
   }

   /**
    * For plain bit-flag ids: no platform action, label, command or argument class.
    */
   public AccessibilityActionCompat(int actionId) {
      this((Object)null, actionId, (String)null, (AccessibilityViewCommand)null, (Class)null);
   }

   /**
    * Like the one-argument form but records the argument class, as for ids 256, 512, 1024, 2048,
    * 131072 and 2097152.
    */
   public AccessibilityActionCompat(int actionId, Class targetClass) {
      this((Object)null, actionId, (String)null, (AccessibilityViewCommand)null, targetClass);
   }

   /**
    * action may be null or a platform AccessibilityAction; it is cast to that type in getActionId
    * and toString, so any other object passed in makes those calls throw ClassCastException.
    */
   public AccessibilityActionCompat(Object action, int actionId, String label, AccessibilityViewCommand command, Class targetClass) {
      this.actionId = actionId;
      this.command = command;
      // When no platform action is given, one is built from actionId and label, so this.action
      // never stays null.
      if(action == null) {
         this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
      } else {
         this.action = action;
      }

      this.targetClass = targetClass;
   }

   /**
    * Returns the platform action's id; for an action the constructor built itself this equals
    * actionId.
    */
   public int getActionId() {
      return ((AccessibilityNodeInfo.AccessibilityAction)this.action).getId();
   }

   /**
    * Two instances are equal exactly when their platform actions are equal, whatever their command
    * or argument class; null or an object of another type is never equal.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return false;
      } else if(!(other instanceof AccessibilityActionCompat)) {
         return false;
      } else {
         Object otherAction = ((AccessibilityActionCompat)other).action;
         Object ownAction = this.action;
         if(ownAction == null) {
            if(otherAction == null) {
               result = true;
            }

            return result;
         } else {
            return ownAction.equals(otherAction);
         }
      }
   }

   /**
    * Derived from the platform action alone, matching equals; 0 is used for a null action.
    */
   @Override
   public int hashCode() {
      Object ownAction = this.action;
      int hash;
      if(ownAction != null) {
         hash = ownAction.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      // Example: id 16 gives "AccessibilityActionCompat: ACTION_CLICK".
      StringBuilder builder = (new StringBuilder()).append("AccessibilityActionCompat: ");
      String name = actionName(this.actionId);
      String label = name;
      // For an id actionName does not know, the platform action's label is shown if it has one: a
      // custom action labelled "Archive" prints as "AccessibilityActionCompat: Archive", and one
      // with no label as "AccessibilityActionCompat: ACTION_UNKNOWN".
      if(name.equals("ACTION_UNKNOWN")) {
         label = name;
         if(((AccessibilityNodeInfo.AccessibilityAction)this.action).getLabel() != null) {
            label = ((AccessibilityNodeInfo.AccessibilityAction)this.action).getLabel().toString();
         }
      }

      return builder.append(label).toString();
   }

   /**
    * The constant name androidx.core gives an action id (its getActionSymbolicName is package-private):
    * 16 gives "ACTION_CLICK", android.R.id.accessibilityActionScrollUp gives "ACTION_SCROLL_UP", others "ACTION_UNKNOWN".
    */
   static String actionName(int actionId) {
      String[] bitNames = {"ACTION_FOCUS", "ACTION_CLEAR_FOCUS", "ACTION_SELECT", "ACTION_CLEAR_SELECTION", "ACTION_CLICK",
            "ACTION_LONG_CLICK", "ACTION_ACCESSIBILITY_FOCUS", "ACTION_CLEAR_ACCESSIBILITY_FOCUS",
            "ACTION_NEXT_AT_MOVEMENT_GRANULARITY", "ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY", "ACTION_NEXT_HTML_ELEMENT",
            "ACTION_PREVIOUS_HTML_ELEMENT", "ACTION_SCROLL_FORWARD", "ACTION_SCROLL_BACKWARD", "ACTION_COPY", "ACTION_PASTE",
            "ACTION_CUT", "ACTION_SET_SELECTION", "ACTION_EXPAND", "ACTION_COLLAPSE", "ACTION_UNKNOWN", "ACTION_SET_TEXT"};
      // A single set bit up to 2^21 indexes bitNames by its bit position: 4096 = 2^12 gives index
      // 12, ACTION_SCROLL_FORWARD, while 1048576 = 2^20 lands on the entry ACTION_UNKNOWN.
      // Positive ids with more than one bit, such as 3, skip to the resource-id table.
      if (Integer.bitCount(actionId) == 1 && actionId <= 2097152) return bitNames[Integer.numberOfTrailingZeros(actionId)];
      // ids and names are paired by position, 21 entries each, and searched linearly.
      int[] ids = {android.R.id.accessibilityActionScrollUp, android.R.id.accessibilityActionScrollLeft,
            android.R.id.accessibilityActionScrollDown, android.R.id.accessibilityActionScrollRight,
            android.R.id.accessibilityActionPageDown, android.R.id.accessibilityActionPageUp,
            android.R.id.accessibilityActionPageLeft, android.R.id.accessibilityActionPageRight,
            android.R.id.accessibilityActionShowOnScreen, android.R.id.accessibilityActionScrollToPosition,
            android.R.id.accessibilityActionContextClick, android.R.id.accessibilityActionSetProgress,
            android.R.id.accessibilityActionMoveWindow, android.R.id.accessibilityActionShowTooltip,
            android.R.id.accessibilityActionHideTooltip, android.R.id.accessibilityActionPressAndHold,
            android.R.id.accessibilityActionImeEnter, android.R.id.accessibilityActionDragStart,
            android.R.id.accessibilityActionDragDrop, android.R.id.accessibilityActionDragCancel,
            android.R.id.accessibilityActionScrollInDirection};
      String[] names = {"ACTION_SCROLL_UP", "ACTION_SCROLL_LEFT", "ACTION_SCROLL_DOWN", "ACTION_SCROLL_RIGHT", "ACTION_PAGE_DOWN",
            "ACTION_PAGE_UP", "ACTION_PAGE_LEFT", "ACTION_PAGE_RIGHT", "ACTION_SHOW_ON_SCREEN", "ACTION_SCROLL_TO_POSITION",
            "ACTION_CONTEXT_CLICK", "ACTION_SET_PROGRESS", "ACTION_MOVE_WINDOW", "ACTION_SHOW_TOOLTIP", "ACTION_HIDE_TOOLTIP",
            "ACTION_PRESS_AND_HOLD", "ACTION_IME_ENTER", "ACTION_DRAG_START", "ACTION_DRAG_DROP", "ACTION_DRAG_CANCEL",
            "ACTION_SCROLL_IN_DIRECTION"};
      for (int i = 0; i < ids.length; i++) {
         if (ids[i] == actionId) return names[i];
      }
      // Reached for any id in neither table.
      return "ACTION_UNKNOWN";
   }
}
