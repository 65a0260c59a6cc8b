// Stand-in for Firebase's DefaultUserAgentPublisher (firebase-common, served by no registry here):
// the user agent made of every library version.
package versions;

import java.util.Set;

/**
 * Has no getUserAgent(), which Firebase's publisher offers.
 */
public final class VersionReporter {
    public final Set entries;
    public final LibraryVersionRegistrar registry;

    public VersionReporter(Set entries, LibraryVersionRegistrar registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
