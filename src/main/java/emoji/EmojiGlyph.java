/*
 * Reads an emoji's codepoints from the metadata list held by the repository, addressed by the
 * glyph's index in that list.
 */
package emoji;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.data.CallDispatcher;

/**
 * One emoji of the font's metadata list (emoji2's TypefaceEmojiRasterizer, whose constructor is
 * package-private there, so written here). The list is the repository's executorService field.
 */
public final class EmojiGlyph {
    public final CallDispatcher repo;
    public final int index;

    public EmojiGlyph(CallDispatcher repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem metadataItem() {
        // Each call allocates a fresh MetadataItem and re-reads entry index, so codepointAt and
        // codepointsLength each pay that cost on every call.
        return ((MetadataList) repo.executorService).list(new MetadataItem(), index);
    }

    public int codepointAt(int i) {
        return metadataItem().codepoints(i);
    }

    public int codepointsLength() {
        return metadataItem().codepointsLength();
    }
}
