// Stand-in for Firebase's LibraryVersion (firebase-common, served by no registry here): one library's name and version.
package versions;

/**
 * Equality is by identity, unlike LibraryVersion.
 */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
