/*
 * MP4 full box that stores a target width and height and writes them after the version and flags
 * word as two 16.16 fixed-point integers. One constructor takes the caller's Header; the other
 * builds one with type clef.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.FullBox;
import org.jcodec.containers.mp4.boxes.Header;

import java.nio.ByteBuffer;

public class ApertureBox extends FullBox {
    public final float width;
    public final float height;

    public ApertureBox(Header header, int targetWidth, int targetHeight) {
        super(header);
        this.width = targetWidth;
        this.height = targetHeight;
    }

    public ApertureBox(int targetWidth, int targetHeight) {
        super(new Header("clef"));
        this.width = targetWidth;
        this.height = targetHeight;
    }

    /**
     * Scaling by 65536 moves the integer part up 16 bits, so 1920 becomes 125829120; sizes of
     * 32768 or more no longer fit and clamp at Integer.MAX_VALUE.
     */
    @Override
    protected final void doWrite(ByteBuffer buf) {
        buf.putInt(this.flags & 0xffffff);
        // 16.16 fixed-point values
        buf.putInt((int) (this.width * (float) (65536)));
        buf.putInt((int) (this.height * (float) (65536)));
    }
}
