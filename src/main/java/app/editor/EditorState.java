/*
 * Static, so the size carries over between dialog openings while the process lives.
 */
package app.editor;

/** Text size (sp) the text style dialog's minus and plus buttons step from. */
public final class EditorState {
    public static int textSize = 20;

    private EditorState() {
    }
}
