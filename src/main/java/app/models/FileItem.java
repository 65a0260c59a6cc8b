/*
 * ImageAdapter loads path as a Uri and reports it with the position.
 */
package app.models;

/** A file of the gallery picker's grid, by path. */
public final class FileItem {
    public final String path;

    public FileItem(String path) {
        this.path = path;
    }
}
