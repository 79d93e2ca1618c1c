/*
 * Replacement for the 64-bit dynamic-section entry reader of the native-library loader (see ElfModel).
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfEntry extends ElfModel.ElfEntryBase {
    public ElfEntry(ElfReader reader, ElfModel.ElfHeaderBase header, long offset, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long start = offset + index * 16L;
        tag = reader.readLong(buf, start);
        value = reader.readLong(buf, start + 8);
    }
}
