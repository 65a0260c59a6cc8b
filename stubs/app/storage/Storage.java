// Stand-in for an SDK key-value store interface (UXCam/Firebase internals, served by no registry here).
package app.storage;

public interface Storage {
    void setValue(String key, long value);

    String getKey();
}
