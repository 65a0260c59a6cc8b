// Stand-in for Firebase's Component (firebase-components, served by no registry here): one registered component.
package app.components;

import java.util.Set;

public final class ComponentDescriptor {
    public final String name;
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;
    public final int kind;
    public final Object factory;
    public final Set events;

    /**
     * Stores the given sets as they are, unlike Firebase's Component, which keeps them as
     * unmodifiable sets.
     */
    public ComponentDescriptor(String name, Set providedTypes, Set dependencies, int instantiation, int kind, Object factory, Set events) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.kind = kind;
        this.factory = factory;
        this.events = events;
    }
}
