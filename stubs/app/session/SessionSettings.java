// Stand-in for an SDK provider interface (UXCam/Firebase internals, served by no registry here): supplies an executor and a serializer.
package app.session;

public interface SessionSettings {
    Object get();

    Object createSerializer();
}
