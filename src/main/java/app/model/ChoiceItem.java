/*
 * Same shape as OptionItem; ImageAdapter tells them apart by class and reports this one with type
 * 1.
 */
package app.model;

/** A picker grid entry whose value (a drawable id) is reported when it is tapped. */
public final class ChoiceItem {
    public final Integer value;

    public ChoiceItem(Integer value) {
        this.value = value;
    }
}
