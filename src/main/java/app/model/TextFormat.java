/*
 * A plain mutable holder; all three ints are 0 until the dialog assigns them.
 */
package app.model;

/**
 * The text style dialog's choice: alignment, font resource id and text size (sp). FragmentConsumer
 * type 4 copies them onto the note page.
 */
public final class TextFormat {
    public int gravity;
    public int fontRes;
    public int textSize;
}
