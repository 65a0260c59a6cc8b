/*
 * Merges repeated settle requests for a side sheet or a bottom sheet into one animation-frame
 * callback on the sheet's view. Mode 0 wraps a side sheet and uses DispatchTask id 0 as its
 * callback. Mode 1 wraps a bottom sheet and uses PostedTask id 19. setStateAndPost stores the
 * requested state and posts the callback only when none is pending. For mode 0, the callback
 * clears scheduled and either reposts or applies the state.
 */
package app.tasks;

import jobs.PostedTask;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SettleScheduler {
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;
    public final Runnable callback;
    /**
     * Holds the most recent request. Calls made before the frame runs overwrite it, so requests of
     * 3 and then 5 leave 5.
     */
    public int pendingState;
    /**
     * True between posting the callback and the callback running. It prevents duplicate posts.
     */
    public boolean scheduled;

    public SettleScheduler(SideSheetBehavior sideSheetBehavior) {
        int i = 0;
        this.mode = i;
        this.behavior = sideSheetBehavior;
        this.callback = new DispatchTask(i, this);
    }

    public SettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 1;
        this.behavior = bottomSheetBehavior;
        this.callback = new PostedTask(19, this);
    }

    /**
     * If the behavior has no live view reference, it returns without storing the state. Otherwise
     * it records the state and posts the callback on the next animation frame unless one is
     * already pending.
     */
    public final void setStateAndPost(int state) {
        Runnable runnable = this.callback;
        CoordinatorLayout.Behavior behaviorBase = this.behavior;
        switch (this.mode) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behaviorBase;
                Reference weakReference = (Reference) LibraryFields.get(SideSheetBehavior.class, sideSheetBehavior, "viewRef");
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                this.pendingState = state;
                if (!this.scheduled) {
                    View view = (View) weakReference.get();
                    DispatchTask dispatchTask = (DispatchTask) runnable;
                    view.postOnAnimation(dispatchTask);
                    this.scheduled = true;
                    return;
                }
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behaviorBase;
                Reference reference = (Reference) LibraryFields.get(BottomSheetBehavior.class, bottomSheetBehavior, "viewRef");
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.pendingState = state;
                if (!this.scheduled) {
                    View view2 = (View) reference.get();
                    PostedTask postedTask = (PostedTask) runnable;
                    view2.postOnAnimation(postedTask);
                    this.scheduled = true;
                    return;
                }
                return;
        }
    }}
