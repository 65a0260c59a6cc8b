/*
 * Handles the answer to the gallery permission request for the note page. If access is granted, it
 * reads every gallery photo path into FileItems and shows them in a list dialog, whose choice
 * FragmentConsumer kind 5 handles; if access is denied, it shows a toast. target must be the
 * DairyPageFragment that asked.
 */
package callbacks;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import java.util.ArrayList;

import app.ui.listeners.FragmentConsumer;
import app.models.FileItem;
import app.util.ViewUtils;

/**
 * Result of the note page's gallery permission request (mode 7): when granted, the gallery picker
 * opens and the photo picked there goes onto the page.
 */
public final class PickerResultCallback implements ActivityResultCallback<Boolean> {
    public final int mode;
    public final Object target;

    public PickerResultCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        DairyPageFragment fragment = (DairyPageFragment) this.target;
        FragmentActivity activity = fragment.requireActivity();
        // A null result counts as denied.
        if (granted != null && granted) {
            // Every photo of the device's gallery, newest first.
            ArrayList images = new ArrayList();
            // Asks only for the _data column, which holds the file path, sorted by date_added in
            // descending order.
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, "date_added DESC");
            // A null cursor leaves the list empty, and the dialog still opens with no photos.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    images.add(new FileItem(cursor.getString(0)));
                }
                cursor.close();
            }
            ViewUtils.showListDialog(activity, images, fragment.getViewModel(), new FragmentConsumer(fragment, 5));
        } else {
            Toast.makeText(activity, "Allow access to your photos to add one", Toast.LENGTH_SHORT).show();
        }
    }
}
