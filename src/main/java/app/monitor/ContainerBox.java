package app.monitor;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Box whose body is its children written in list order, each through its own write.
 */
public class ContainerBox extends Box {
    public final LinkedList children = new LinkedList();

    public ContainerBox(BoxHeader header) {
        super(header);
        int count = BoxConstants.SIZE;
    }


    @Override
    public void appendTo(StringBuilder sb) {
        super.appendTo(sb);
        sb.append(": {\n");
        appendChildren(sb);
        sb.append("\n}");
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        final Iterator child = this.children.iterator();
        while (child.hasNext()) {
            ((Box) child.next()).write(buf);
        }
    }

    /**
     * Children are joined with ",\n". The regex indents only lines ending in a newline, so the
     * last child's final line stays unindented.
     */
    public final void appendChildren(StringBuilder sb) {
        StringBuilder t = new StringBuilder();
        Iterator e = this.children.iterator();
        while (e.hasNext()) {
            Box e1 = (Box) e.next();
            e1.appendTo(t);
            if (e.hasNext()) t.append(",\n");
        }
        // indent every line of the children's text
        sb.append(t.toString().replaceAll("([^\n]*)\n", "  $1\n"));
    }
}
