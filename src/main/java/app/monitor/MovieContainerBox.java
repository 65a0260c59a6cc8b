/*
 * ContainerBox subclass that adds nothing to its parent's parsing, dumping or writing.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.Header;

public final class MovieContainerBox extends ContainerBox {
    public MovieContainerBox(Header header) {
        super(header);
    }
}
