/*
 * Handles clicks on the note editor, and the type given at construction picks the action. Types 0
 * and 1 move strokes between the drawing view's visible lists (paths, paints) and its buffers: 0
 * takes the newest stroke off the canvas, and 1 puts the newest buffered stroke back. Types 2 to 5
 * and any other value store a drawable resource in AppConstants.selectedDrawable and show the same
 * resource in the preview image.
 */
package app.ui.listeners;

import android.view.View;

import app.config.AppConstants;
import databinding.FragmentTodaysNoteBinding;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.DrawView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final FragmentTodaysNoteBinding binding;

    public ClickListener(FragmentTodaysNoteBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // move the last drawn stroke and its paint to the other lists
                    DrawView drawView = this.binding.drawView;
                    ArrayList paths = drawView.paths;
                    if (!paths.isEmpty()) {
                        // With three strokes drawn, last is 2, so the newest stroke is the one
                        // moved.
                        int last = CollectionsKt.getLastIndex(paths);
                        // Path and paint are removed at the same index, so each path stays paired
                        // with its paint only while both lists keep the same length.
                        drawView.pathBuffer.add(paths.remove(last));
                        drawView.paintBuffer.add(drawView.paints.remove(last));
                        // The view is redrawn only when something was moved, so an empty list
                        // gives no redraw.
                        drawView.invalidate();
                    }
                    return;
                }
            case 1:
                {
                    // bring the last moved stroke and its paint back
                    DrawView drawView = this.binding.drawView;
                    ArrayList pathBuffer = drawView.pathBuffer;
                    if (!pathBuffer.isEmpty()) {
                        int last = CollectionsKt.getLastIndex(pathBuffer);
                        // With one buffered stroke, last is 0, so the single item is restored.
                        if (last >= 0) {
                            drawView.paths.add(pathBuffer.get(last));
                            ArrayList paints = drawView.paints;
                            ArrayList paintBuffer = drawView.paintBuffer;
                            // The paint is read at the path buffer's index, so this relies on both
                            // buffers having the same length.
                            paints.add(paintBuffer.get(last));
                            // Both items are removed only after they were added back, so each is
                            // read before it leaves its buffer.
                            pathBuffer.remove(last);
                            paintBuffer.remove(last);
                            drawView.invalidate();
                        }
                    }
                    return;
                }
            case 2:
                AppConstants.selectedDrawable = 2131230935;
                this.binding.previewImage.setImageResource(2131230935);
                return;
            case 3:
                AppConstants.selectedDrawable = 2131230936;
                this.binding.previewImage.setImageResource(2131230936);
                return;
            case 4:
                AppConstants.selectedDrawable = 2131230933;
                this.binding.previewImage.setImageResource(2131230933);
                return;
            case 5:
                AppConstants.selectedDrawable = 2131230937;
                this.binding.previewImage.setImageResource(2131230937);
                return;
            // Every type outside 0 to 5 lands here, including negative values.
            default:
                AppConstants.selectedDrawable = 2131230934;
                this.binding.previewImage.setImageResource(2131230934);
                return;
        }
    }
}
