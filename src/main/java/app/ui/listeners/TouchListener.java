package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.accessibility.DropdownEndIcon;
import databinding.FragmentTodaysNoteBinding;

/**
 * The type picks the behaviour and the cast of target. Types 0 and 1 expect a FragmentTodaysNoteBinding, and
 * any other value expects the delegate.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                // dragging grows the layout by the touch offset
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    FragmentTodaysNoteBinding binding = (FragmentTodaysNoteBinding) this.target;
                    int width = binding.photoLayout.getWidth();
                    ConstraintLayout layout = binding.photoLayout;
                    int height = layout.getHeight();
                    // getX and getY are relative to the touched view, so each move event adds its
                    // offset to the current size. For example, width 200 and x 15 gives 215.
                    int newWidth = width + (int) motionEvent.getX();
                    int newHeight = height + (int) motionEvent.getY();
                    layout.getLayoutParams().width = newWidth;
                    layout.getLayoutParams().height = newHeight;
                    layout.requestLayout();
                }
                return true;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    FragmentTodaysNoteBinding binding = (FragmentTodaysNoteBinding) this.target;
                    int width = binding.drawableLayout.getWidth();
                    ConstraintLayout layout = binding.drawableLayout;
                    int height = layout.getHeight();
                    int newWidth = width + (int) motionEvent.getX();
                    int newHeight = height + (int) motionEvent.getY();
                    layout.getLayoutParams().width = newWidth;
                    layout.getLayoutParams().height = newHeight;
                    layout.requestLayout();
                }
                return true;
            default:
                {
                    DropdownEndIcon delegate = (DropdownEndIcon) this.target;
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // a tap outside the 300 ms window since the last one clears the flag
                        long currentTime = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
                        // The bounds are inclusive, so exactly 300 ms still counts as inside. A
                        // negative gap counts as outside.
                        if (!(currentTime >= 0 && currentTime <= 300)) {
                            delegate.dropdownPopupDirty = false;
                        }
                        // showHideDropdown() runs while dropdownPopupDirty still shows whether this tap followed closely. It and
                        // the timestamp are then set for the next tap.
                        delegate.showHideDropdown();
                        delegate.dropdownPopupDirty = true;
                        delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
                    }
                    // Returning false leaves the event to the view's own handling.
                    return false;
                }
        }
    }
}
