package app.drafts.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.FolderPickerBinding;

/**
 * The callback receives a position and a file path. The position is unboxed and then ignored, so a
 * null position throws.
 */
public final class FilePickedCallback implements w4.p_2 {
    public final x4.p_2 pathState;
    public final FolderPickerBinding views;
    public final x4.n_2 expandedState;

    public FilePickedCallback(x4.p_2 pathState, FolderPickerBinding views, x4.n_2 expandedState) {
        this.pathState = pathState;
        this.views = views;
        this.expandedState = expandedState;
    }

    @Override
    public final Object h(Object position, Object fileValue) {
        ((Integer) position).intValue();
        String file = (String) fileValue;
        x4.i_2.f(file, "file");
        // The path is stored first. The folder list is then hidden and the arrow reset, keeping
        // expandedState in step with what is shown.
        this.pathState.a = file;
        ((TextView) this.views.confirmText).setBackgroundResource(2131231029);
        this.expandedState.a = false;
        ((RecyclerView) this.views.folderList).setVisibility(8);
        ((ImageView) this.views.arrowIcon).setImageResource(2131230844);
        return k4.m_2.a;
    }
}
