// Stand-in for an SDK cache interface (UXCam/Firebase internals, served by no registry here).
package app.cache;

public interface Cache {
    void onClear();
}
