// Stand-in for firebase-datatransport's TransportRegistrar (served by no registry here): the TransportFactory
// component factories, a = default, b = legacy backend, c = current backend.
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new Factory("default");
    }

    public static Object b(ComponentContainer container) {
        return new Factory("legacy");
    }

    public static Object c(ComponentContainer container) {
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
