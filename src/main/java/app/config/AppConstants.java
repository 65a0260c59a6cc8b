/*
 * Two static mutable ints shared app-wide; both are 0 until something assigns them.
 */
package app.config;

/** The mood sheet's state: the mood icon tapped last, and the one shown when the sheet opened. */
public final class AppConstants {
    public static int selectedDrawable;
    public static int defaultDrawable;

    private AppConstants() {
    }
}
