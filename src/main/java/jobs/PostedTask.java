/*
 * Dispatches on taskId: 6 casts the payload to a WorkScheduler and runs its work, and every other
 * id treats the payload as a SettleScheduler and advances a bottom sheet's settling. The payload
 * type must match the id, or the cast throws ClassCastException.
 */
package jobs;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import scheduling.WorkScheduler;

import app.tasks.LibraryFields;
import app.tasks.SettleScheduler;

/**
 * A posted runnable. Id 6 runs a WorkScheduler's work on its executor. Id 19 continues a bottom sheet's settling (Material's
 * BottomSheetBehavior continue-settling runnable): posted again while the drag helper still moves the
 * sheet, else a sheet still STATE_SETTLING is given its pending state.
 */
public final class PostedTask implements Runnable {
    public final int taskId;
    public final Object payload;

    public PostedTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (taskId == 6) {
            ((WorkScheduler) payload).work.run();
            return;
        }
        SettleScheduler settleScheduler = (SettleScheduler) payload;
        // Cleared first, marking this posted run as consumed before it may ask for another.
        settleScheduler.scheduled = false;
        BottomSheetBehavior behavior = (BottomSheetBehavior) settleScheduler.behavior;
        // The drag helper is read from the behavior's viewDragHelper field by name; the null check
        // below covers a behavior without one.
        ViewDragHelper dragHelper = (ViewDragHelper) LibraryFields.get(BottomSheetBehavior.class, behavior, "viewDragHelper");
        // continueSettling(true) returns true while the sheet is still moving, so the scheduler
        // posts another step with the same pending state.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            settleScheduler.setStateAndPost(settleScheduler.pendingState);
        } else if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            behavior.setState(settleScheduler.pendingState);
        }
    }
}
