/*
 * ImageAdapter draws it as "Aa" in this font and reports type 2.
 */
package app.model;

/** A picker list entry for a font; its value is the font resource id. */
public final class ValueItem {
    public final Integer value;

    public ValueItem(Integer value) {
        this.value = value;
    }
}
