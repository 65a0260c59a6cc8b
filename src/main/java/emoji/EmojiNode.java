/*
 * Builds the trie recursively from a glyph's codepoint sequence, one level per codepoint.
 */
package emoji;

import android.util.SparseArray;

/**
 * A node of the emoji trie, keyed by codepoint (emoji2's MetadataRepo.Node, package-private there,
 * so written here). The node at a glyph's last codepoint holds the glyph.
 */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public EmojiGlyph glyph;

    public EmojiNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public EmojiNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds the glyph under its codepoints start..end. */
    public void add(EmojiGlyph glyph, int start, int end) {
        // end is the last index, inclusive. Adding a glyph with codepoints A,B as (0, 1) creates
        // or reuses child A, then A's child B, which takes the glyph; a second glyph with the same
        // sequence replaces the first.
        int codepoint = glyph.codepointAt(start);
        EmojiNode node = get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        if (end > start) node.add(glyph, start + 1, end);
        else node.glyph = glyph;
    }
}
