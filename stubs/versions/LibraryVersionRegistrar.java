// Stand-in for Firebase's GlobalLibraryVersionRegistrar (firebase-common, served by no registry here):
// library versions registered from outside the component system.
package versions;

import java.util.HashSet;

public final class LibraryVersionRegistrar {
    public static volatile LibraryVersionRegistrar instance;
    public final int kind;
    public final HashSet<VersionEntry> versions = new HashSet<>();

    public LibraryVersionRegistrar(int kind) {
        this.kind = kind;
    }
}
