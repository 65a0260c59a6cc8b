// Stand-in for Firebase's ComponentFactory (firebase-components, served by no registry here): builds one component.
package registrar;

import components.ComponentContainer;

public interface ComponentFactory {
    Object getComponent(ComponentContainer container);
}
