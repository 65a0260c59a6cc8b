// Stand-in for Firebase's ComponentRegistrar (firebase-components, served by no registry here): a library's components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
