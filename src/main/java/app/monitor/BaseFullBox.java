package app.monitor;

/**
 * Full-box base that starts with a null header.
 */
public abstract class BaseFullBox extends FullBox {
    protected BaseFullBox() {
        super((BoxHeader) null);
    }
}
