/*
 * Abstract jcodec FullBox base whose constructor passes a null Header to FullBox.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.FullBox;
import org.jcodec.containers.mp4.boxes.Header;

public abstract class BaseFullBox extends FullBox {
    protected BaseFullBox() {
        super((Header) null);
    }
}
