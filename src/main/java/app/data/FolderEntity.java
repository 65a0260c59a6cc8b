/*
 * A mutable pair of row id and folder name, set through the constructor.
 */
package app.data;

/** One row of the folders table. */
public class FolderEntity {
    public int id;
    public String name;

    public FolderEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
