// Stand-in for firebase-datatransport's TransportRegistrar (served by no registry here): the TransportFactory
// component factories, a = default, b = legacy backend, c = current backend.
package com.google.firebase.datatransport;

import components.DialogBinding;

public final class TransportRegistrar {
    public static Object a(DialogBinding container) {
        return new Factory("default");
    }

    public static Object b(DialogBinding container) {
        return new Factory("legacy");
    }

    public static Object c(DialogBinding container) {
        return new Factory("transport");
    }

    /** The TransportFactory of one backend. */
    public static final class Factory {
        public final String backend;

        public Factory(String backend) {
            this.backend = backend;
        }
    }
}
