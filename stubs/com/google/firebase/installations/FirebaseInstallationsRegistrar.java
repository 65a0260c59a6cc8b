// Stand-in for firebase-installations' registrar (served by no registry here): a = the FirebaseInstallations factory.
package com.google.firebase.installations;

import java.util.UUID;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return new Installations(UUID.randomUUID().toString());
    }

    /** The app installation's id. */
    public static final class Installations {
        public final String id;

        public Installations(String id) {
            this.id = id;
        }
    }
}
