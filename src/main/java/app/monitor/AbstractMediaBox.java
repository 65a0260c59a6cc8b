package app.monitor;

/**
 * Box base that starts with a null header.
 */
public abstract class AbstractMediaBox extends Box {
    protected AbstractMediaBox() {
        super((BoxHeader) null);
    }
}
