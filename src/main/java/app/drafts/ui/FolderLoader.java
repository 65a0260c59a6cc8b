/*
 * Loads the files of a chosen folder into an image grid. Called with the folder's path and entity,
 * it collapses the folder list and refills the shared items list with one FileItem per entry in
 * that directory. It then gives the RecyclerView in views.runningAsyncCalls a new ImageAdapter
 * over that list. Picks in the adapter go to a SettingsCallback carrying onPicked, pathState,
 * views and expandedState.
 */
package app.drafts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.ImageAdapter;
import app.models.FileItem;
import app.data.FolderEntity;
import app.data.CallDispatcher;

public final class FolderLoader implements Function2 {
    public final Ref.BooleanRef expandedState;
    public final CallDispatcher views;
    public final ArrayList items;
    public final FragmentActivity fragment;
    public final Function1 onPicked;
    public final Ref.ObjectRef pathState;

    public FolderLoader(Ref.BooleanRef expandedState, CallDispatcher views, ArrayList arrayList, FragmentActivity activity, Function1 onPicked, Ref.ObjectRef pathState) {
        this.expandedState = expandedState;
        this.views = views;
        this.items = arrayList;
        this.fragment = activity;
        this.onPicked = onPicked;
        this.pathState = pathState;
    }

    @Override
    public final Object invoke(Object pathValue, Object folderValue) {
        String str = (String) pathValue;
        FolderEntity folder = (FolderEntity) folderValue;
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(folder, "folder");
        // Set to false together with hiding the list, so FolderToggleClickListener's next click
        // expands it again.
        this.expandedState.element = false;
        ((RecyclerView) this.views.readyAsyncCalls).setVisibility(8);
        ((ImageView) this.views.executorService).setImageResource(2131230844);
        // Clearing first reuses the same list object, so the new adapter and any earlier holder of
        // items share one list with only this folder's entries.
        this.items.clear();
        // Only direct children are listed, with subfolders included as entries, in whatever order
        // listFiles returns.
        Iterator iterator = ArrayIteratorKt.iterator(new File(str).listFiles());
        while (iterator.hasNext()) {
            String path = ((File) iterator.next()).getPath();
            this.items.add(new FileItem(path));
        }
        ((RecyclerView) this.views.runningAsyncCalls).setAdapter(new ImageAdapter(this.fragment, this.items, new SettingsCallback(this.onPicked, this.pathState, this.views, this.expandedState, 1)));
        return Unit.INSTANCE;
    }
}
