/*
 * Identity is the path alone, so a hash set of FolderItem keeps one entry per directory; both
 * equals and hashCode accept a null path.
 */
package app.models;

import java.util.Objects;

/** A gallery folder (the parent directory of images); equal paths are one folder. */
public final class FolderItem {
    public final String path;

    public FolderItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FolderItem && Objects.equals(this.path, ((FolderItem) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.path);
    }
}
