/*
 * Abstract jcodec Box base whose constructor passes a null Header to Box.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

public abstract class AbstractContainerBox extends Box {
    protected AbstractContainerBox() {
        super((Header) null);
    }
}
