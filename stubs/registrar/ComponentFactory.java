// Stand-in for Firebase's ComponentFactory (firebase-components, served by no registry here): builds one component.
package registrar;

import components.DialogBinding;

public interface ComponentFactory {
    Object getComponent(DialogBinding container);
}
