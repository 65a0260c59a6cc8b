package app.util;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.model.ImageItem;

/** Lists of images for the note page's pickers. */
public final class ImageLists {
    private ImageLists() {
    }

    /** The twelve icons of the sticker picker's second tab. */
    public static ArrayList loadImages(FragmentActivity activity) {
        int[] icons = {2131231108, 2131230851, 2131230848, 2131230854, 2131230855, 2131230856, 2131230857,
                2131230858, 2131230859, 2131230860, 2131230852, 2131230853};
        ArrayList images = new ArrayList();
        for (int icon : icons) {
            images.add(new ImageItem(icon));
        }
        return images;
    }
}
