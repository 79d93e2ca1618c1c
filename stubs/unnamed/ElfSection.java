/*
 * Replacement for the 64-bit section header reader of the native-library loader (see ElfModel).
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSection extends ElfModel.ElfSectionBase {
    public ElfSection(ElfReader reader, ElfModel.ElfHeaderBase header, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        info = reader.readWord(buf, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
