/*
 * A layout-change listener whose type picks how the target is cast. Types 0 and 1 record a view's
 * laid-out size into DairyPageFragment, and type 1 also records its position; the save dialog
 * copies these fields into a DraftItem. Any other type posts a DispatchTask with code 23 for a
 * CarouselLayoutManager, but only when the view's bounds changed.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import app.tasks.DispatchTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (type) {
            case 0:
                {
                    // cache the current view dimensions for the save flow
                    DairyPageFragment fragment = (DairyPageFragment) this.target;
                    // Bounds are in the parent's coordinates, so right minus left is the width in
                    // pixels; for example, left 10 and right 310 give 300.
                    fragment.imageWidth = right - left;  // width
                    fragment.imageHeight = bottom - top; // height
                    return;
                }
            case 1:
                {
                    DairyPageFragment fragment = (DairyPageFragment) this.target;
                    int newWidth = right - left;
                    int newHeight = bottom - top;
                    // Width and height are taken from each new layout, so a resized sticker is
                    // saved at its latest size.
                    fragment.stickerWidth = newWidth;
                    fragment.stickerHeight = newHeight;
                    // The note keeps the sticker where it is laid out, dragged or at the layout's offset.
                    fragment.stickerLeft = left;
                    fragment.stickerTop = top;
                    return;
                }
            default:
                {
                    CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
                    // Comparing all four edges skips callbacks in which nothing moved. view.post
                    // then runs the task outside this layout callback.
                    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        view.post(new DispatchTask(23, manager));
                    }
                    return;
                }
        }
    }
}
