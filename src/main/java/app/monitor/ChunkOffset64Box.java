/*
 * MP4 co64 box listing chunk offsets as 64-bit values: doWrite emits the flags word, then the
 * entry count, then each offset as an 8-byte long.
 */
package app.monitor;

import org.jcodec.containers.mp4.boxes.FullBox;
import org.jcodec.containers.mp4.boxes.Header;

import java.nio.ByteBuffer;

public final class ChunkOffset64Box extends FullBox {
    public final long[] offsets;

    public ChunkOffset64Box(long[] offsets) {
        super(new Header("co64", 0));
        this.offsets = offsets;
    }

    @Override
    protected final void doWrite(ByteBuffer buf) {
        // version byte stays zero, flags use the low 24 bits
        buf.putInt(this.flags & 0xffffff);
        buf.putInt(this.offsets.length);
        for (final long offset : this.offsets) buf.putLong(offset);
    }
}
