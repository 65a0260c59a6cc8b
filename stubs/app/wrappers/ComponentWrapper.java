// Stand-in for Firebase's traced component factory (firebase-common ComponentMonitor, served by no registry here):
// wraps a named component's factory.
package app.wrappers;

import app.components.ComponentDescriptor;

public final class ComponentWrapper {
    public final int kind;
    public final String name;
    public final ComponentDescriptor component;

    public ComponentWrapper(int kind, String name, ComponentDescriptor component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }
}
