// Stand-in for Firebase's ComponentContainer (firebase-components, served by no registry here): the components a factory may use.
package components;

import java.util.Set;

public interface ComponentContainer {
    /** Every registered component of the given type. */
    Set getAll(Class type);
}
