/*
 * Builds picker data from drawables: each call makes a fresh list that wraps the twelve mood icons
 * in ImageItems, in the order they are written, icon 1 first.
 */
package app.util;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.model.ImageItem;

/** Lists of images for the note page's pickers. */
public final class ImageLists {
    /**
     * No instances are made; only the static loader is used.
     */
    private ImageLists() {
    }

    /** The twelve icons of the sticker picker's second tab. */
    public static ArrayList loadImages(FragmentActivity activity) {
        int[] icons = {R.drawable.page_mood_icon_1, R.drawable.page_mood_icon_2, R.drawable.page_mood_icon_3,
                R.drawable.page_mood_icon_4, R.drawable.page_mood_icon_5, R.drawable.page_mood_icon_6,
                R.drawable.page_mood_icon_7, R.drawable.page_mood_icon_8, R.drawable.page_mood_icon_9,
                R.drawable.page_mood_icon_10, R.drawable.page_mood_icon_11, R.drawable.page_mood_icon_12};
        // The list is a raw ArrayList, so callers cast each element back to ImageItem.
        ArrayList images = new ArrayList();
        for (int icon : icons) {
            images.add(new ImageItem(icon));
        }
        return images;
    }
}
