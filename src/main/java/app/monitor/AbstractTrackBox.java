/*
 * Abstract jcodec NodeBox base whose constructor passes a null Header to NodeBox.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.NodeBox;

public abstract class AbstractTrackBox extends NodeBox {
    protected AbstractTrackBox() {
        super((Header) null);
    }
}
