/*
 * ImageAdapter shows the text in text mode and reports type 3.
 */
package app.model;

/** A picker list entry that shows and reports a text. */
public final class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
