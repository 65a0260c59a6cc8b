package app.monitor;

/**
 * Box base that starts with a null header.
 */
public abstract class AbstractLeafBox extends Box {
    protected AbstractLeafBox() {
        super((BoxHeader) null);
    }
}
