/*
 * Generic MP4 box that keeps its child boxes in order. parse splits its buffer into header and
 * body pairs and builds each child through the box factory. doWrite writes the children back in
 * list order, and dump prints them indented inside braces.
 */
package app.monitor;

import org.jcodec.common.NIOUtils;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.BoxFactory;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.NodeBox;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public class ContainerBox extends Box {
    /**
     * Raw list of Box objects, filled by parse and walked in order by doWrite and appendChildren.
     */
    public final LinkedList children = new LinkedList();
    public BoxFactory factory;

    public ContainerBox(Header header) {
        super(header);
        this.factory = BoxFactory.getDefault();
    }


    /** Reads child boxes until fewer than 8 bytes (one header) remain. */
    @Override
    public void parse(ByteBuffer buf) {
        while (buf.remaining() >= 8) {
            Header header = Header.read(buf);
            // The body of getBodySize bytes is read off buf, which advances it to the next header,
            // and is parsed with this box's factory.
            this.children.add(NodeBox.parseBox(NIOUtils.read(buf, (int) header.getBodySize()), header, this.factory));
        }
    }

    @Override
    protected void dump(StringBuilder sb) {
        super.dump(sb);
        sb.append(": {\n");
        appendChildren(sb);
        sb.append("\n}");
    }

    @Override
    protected void doWrite(ByteBuffer buf) {
        final Iterator child = this.children.iterator();
        while (child.hasNext()) {
            ((Box) child.next()).write(buf);
        }
    }

    /**
     * Joins the children's toString output with ",\n" and then indents only the lines that end in
     * a newline: "a,\nb" becomes "  a,\nb", so the last line stays flush.
     */
    public final void appendChildren(StringBuilder sb) {
        StringBuilder t = new StringBuilder();
        Iterator e = this.children.iterator();
        while (e.hasNext()) {
            Box child = (Box) e.next();
            t.append(child.toString());
            if (e.hasNext()) t.append(",\n");
        }
        // indent every line of the children's text
        sb.append(t.toString().replaceAll("([^\n]*)\n", "  $1\n"));
    }
}
