package app.monitor;

/**
 * MediaContainer base that starts with a null header.
 */
public abstract class AbstractTrackBox extends MediaContainer {
    protected AbstractTrackBox() {
        super((BoxHeader) null);
    }
}
