/*
 * Immutable holder of one boxed value; ImageAdapter reports a tap on it with type 0.
 */
package app.items;

/** A picker grid entry whose value (a drawable id) is reported when it is tapped. */
public final class OptionItem {
    public final Integer value;

    public OptionItem(Integer value) {
        this.value = value;
    }
}
