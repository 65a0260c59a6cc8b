package app.drafts.ui;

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
import app.widgets.FolderPickerBinding;

/**
 * This toggles the folder list. expandedState.a must always match the list's visibility, because
 * the next click reads it to decide which way to go.
 */
public final class FolderToggleClickListener implements View.OnClickListener {
    public final x4.n_2 expandedState;
    public final FolderPickerBinding views;
    public final FragmentActivity fragment;
    public final NotesViewModel viewModel;
    public final ArrayList folders;
    public final w4.l_2 onSelect;
    public final x4.p_2 pathState;

    public FolderToggleClickListener(x4.n_2 expandedState, FolderPickerBinding views, FragmentActivity activity, NotesViewModel notesViewModel, ArrayList arrayList, w4.l_2 onSelect, x4.p_2 pathState) {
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
        x4.n_2 booleanState = this.expandedState;
        ImageView imageView = (ImageView) this.views.arrowIcon;
        RecyclerView recyclerView = (RecyclerView) this.views.folderList;
        if (!booleanState.a) {
            booleanState.a = true;
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131230843);
            FragmentActivity fragment = this.fragment;
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            // Collect the distinct parent folders of all non-GIF images
            HashSet hashSet = new HashSet();
            ContentResolver contentResolver = fragment.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] strArr = {"_data"};
            // A fresh MediaStore query runs on every expand, so the folder list reflects images
            // added since the last open. GIF types are excluded in the selection.
            Cursor query = contentResolver.query(uri, strArr, "mime_type LIKE 'image/%'  AND mime_type != 'image/gif' AND mime_type != 'image/giff'", null, null);
            if (query != null && query.moveToFirst()) {
                do {
                    String path = query.getString(query.getColumnIndex(strArr[0]));
                    String parent = new File(path).getParent();
                    // getParent returns null for a bare file name, and those rows are skipped. The
                    // set drops entries that are equal as FolderItem values.
                    if (parent != null) {
                        hashSet.add(new FolderItem(parent));
                    }
                } while (query.moveToNext());
            }
            // The cursor is closed on both paths, including an empty result where moveToFirst
            // returns false.
            if (query != null) {
                query.close();
            }
            recyclerView.setAdapter(new FolderListAdapter(fragment, this.viewModel, l4.i_2.j0(hashSet), new FolderLoader(booleanState, this.views, this.folders, fragment, this.onSelect, this.pathState)));
            return;
        }
        // Collapsing only hides the list. The adapter built on expand stays attached until the
        // next expand replaces it.
        booleanState.a = false;
        recyclerView.setVisibility(View.GONE);
        imageView.setImageResource(2131230844);
    }
}
