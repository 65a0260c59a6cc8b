package app.monitor;

/**
 * Box base that starts with a null header.
 */
public abstract class AbstractContainerBox extends Box {
    protected AbstractContainerBox() {
        super((BoxHeader) null);
    }
}
