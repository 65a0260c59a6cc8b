/*
 * Abstract jcodec Box base whose constructor passes a null Header to Box.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

public abstract class AbstractMediaBox extends Box {
    protected AbstractMediaBox() {
        super((Header) null);
    }
}
