// Stand-in for Firebase's GlobalLibraryVersionRegistrar (firebase-common, served by no registry here):
// library versions registered from outside the component system.
package versions;

import java.util.HashSet;

public final class NoteRepository {
    public static volatile NoteRepository instance;
    public final int kind;
    public final HashSet<VersionEntry> versions = new HashSet<>();

    public NoteRepository(int kind) {
        this.kind = kind;
    }
}
