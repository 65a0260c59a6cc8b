package app.binding;

import android.widget.ImageView;

/** The sticker picker's header preview: shows the sticker picked in the grid. */
public final class NoteItemBinding {
    public final ImageView previewImage;

    public NoteItemBinding(ImageView previewImage) {
        this.previewImage = previewImage;
    }
}
