/*
 * Wraps the preview ImageView the caller passes in; it neither inflates nor looks up the view
 * itself.
 */
package app.binding;

import android.widget.ImageView;

/** The sticker picker's header preview: shows the sticker picked in the grid. */
public final class StickerPreviewBinding {
    public final ImageView previewImage;

    public StickerPreviewBinding(ImageView previewImage) {
        this.previewImage = previewImage;
    }
}
