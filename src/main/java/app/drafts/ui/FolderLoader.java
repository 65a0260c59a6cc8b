package app.drafts.ui;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.dialog.ImageAdapter;
import app.models.FileItem;
import app.models.FolderEntity;
import app.widgets.FolderPickerBinding;

/**
 * This runs when a folder is chosen. It collapses the folder list, refills items with that
 * folder's entries and shows them in the image list.
 */
public final class FolderLoader implements w4.p_2 {
    public final x4.n_2 expandedState;
    public final FolderPickerBinding views;
    public final ArrayList items;
    public final FragmentActivity fragment;
    public final w4.l_2 onPicked;
    public final x4.p_2 pathState;

    public FolderLoader(x4.n_2 expandedState, FolderPickerBinding views, ArrayList arrayList, FragmentActivity activity, w4.l_2 onPicked, x4.p_2 pathState) {
        this.expandedState = expandedState;
        this.views = views;
        this.items = arrayList;
        this.fragment = activity;
        this.onPicked = onPicked;
        this.pathState = pathState;
    }

    @Override
    public final Object h(Object pathValue, Object folderValue) {
        String str = (String) pathValue;
        FolderEntity folder = (FolderEntity) folderValue;
        x4.i_2.f(str, "path");
        x4.i_2.f(folder, "folder");
        this.expandedState.a = false;
        ((RecyclerView) this.views.folderList).setVisibility(8);
        ((ImageView) this.views.arrowIcon).setImageResource(2131230844);
        // The list passed in is cleared and refilled in place, so anything else holding it sees
        // the new contents.
        this.items.clear();
        // Every entry is added, including subfolders and non-image files, because no filter is
        // applied.
        D4.b_2 iterator = x4.s_2.d(new File(str).listFiles());
        while (iterator.hasNext()) {
            String path = ((File) iterator.next()).getPath();
            this.items.add(new FileItem(path));
        }
        ((RecyclerView) this.views.imageList).setAdapter(new ImageAdapter(this.fragment, this.items, new SettingsCallback(this.onPicked, this.pathState, this.views, this.expandedState, 1)));
        return k4.m_2.a;
    }
}
