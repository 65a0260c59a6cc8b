/*
 * A tap on it goes to ItemClickListener with the id, not to DialogClickListener.
 */
package app.model;

/** A picker grid entry showing one drawable; its id is what the picker reports. */
public final class ImageItem {
    public final int imageId;

    public ImageItem(int imageId) {
        this.imageId = imageId;
    }
}
