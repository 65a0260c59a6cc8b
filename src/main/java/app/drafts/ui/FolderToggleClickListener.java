/*
 * Opens or closes a dropdown of image folders. Opening shows the RecyclerView in
 * views.readyAsyncCalls and swaps the arrow image in views.executorService. It then queries the
 * MediaStore for image paths and lists their parent directories through a FolderListAdapter, whose
 * picks go to a FolderLoader built from the same shared refs and list. Closing hides the list and
 * restores the other arrow image.
 */
package app.drafts.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.dialog.FolderListAdapter;
import app.models.FolderItem;
import app.notes.NotesViewModel;
import app.data.CallDispatcher;

/**
 * This toggles the folder list. expandedState.element must always match the list's visibility, because
 * the next click reads it to decide which way to go.
 */
public final class FolderToggleClickListener implements View.OnClickListener {
    public final Ref.BooleanRef expandedState;
    public final CallDispatcher views;
    public final FragmentActivity fragment;
    public final NotesViewModel viewModel;
    public final ArrayList folders;
    public final Function1 onSelect;
    public final Ref.ObjectRef pathState;

    public FolderToggleClickListener(Ref.BooleanRef expandedState, CallDispatcher views, FragmentActivity activity, NotesViewModel notesViewModel, ArrayList arrayList, Function1 onSelect, Ref.ObjectRef pathState) {
        this.expandedState = expandedState;
        this.views = views;
        this.fragment = activity;
        this.viewModel = notesViewModel;
        this.folders = arrayList;
        this.onSelect = onSelect;
        this.pathState = pathState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.views.executorService;
        RecyclerView recyclerView = (RecyclerView) this.views.readyAsyncCalls;
        // false means closed, so this branch opens the list; the path after the if closes it.
        if (!this.expandedState.element) {
            this.expandedState.element = true;
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131230843);
            FragmentActivity fragment = this.fragment;
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.VERTICAL, false));
            // Collect the distinct parent folders of all non-GIF images
            HashSet hashSet = new HashSet();
            ContentResolver contentResolver = fragment.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // _data is the MediaStore column holding each image's file path.
            String[] strArr = {"_data"};
            // Keeps rows whose MIME type starts with image/ and drops the two GIF types; no sort
            // order is given.
            Cursor query = contentResolver.query(uri, strArr, "mime_type LIKE 'image/%'  AND mime_type != 'image/gif' AND mime_type != 'image/giff'", null, null);
            // A null cursor or an empty result leaves the set empty, and the adapter is still set,
            // with an empty list.
            if (query != null && query.moveToFirst()) {
                do {
                    String path = query.getString(query.getColumnIndex(strArr[0]));
                    String parent = new File(path).getParent();
                    // Paths with no parent directory are skipped.
                    if (parent != null) {
                        // Duplicates collapse only as far as FolderItem's equals and hashCode
                        // allow, and the set's iteration order decides the list order.
                        hashSet.add(new FolderItem(parent));
                    }
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
            // The query runs again each time the list opens, so folders added since the last
            // opening appear.
            recyclerView.setAdapter(new FolderListAdapter(fragment, this.viewModel, CollectionsKt.toList(hashSet), new FolderLoader(this.expandedState, this.views, this.folders, fragment, this.onSelect, this.pathState)));
            return;
        }
        this.expandedState.element = false;
        recyclerView.setVisibility(View.GONE);
        imageView.setImageResource(2131230844);
    }
}
