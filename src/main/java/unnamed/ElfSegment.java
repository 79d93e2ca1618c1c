/*
 * Reads one 64-bit ELF program header entry: its type, file offset, virtual address and memory
 * size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegment
    extends ElfModel.ElfSegmentBase {
  public ElfSegment(ElfReader reader, ElfModel.ElfHeaderBase header, long index)
      throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(8);
    buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // start of this entry in the program header table
    long offset = header.programHeaderOffset + index * header.programHeaderEntrySize;
    // With a table offset of 64 and an entry size of 56, index 2 starts at 176, so the file offset
    // is read at 184 and the memory size at 216.
    type = reader.readWord(buf, offset);
    fileOffset = reader.readLong(buf, offset + 8);
    virtualAddress = reader.readLong(buf, offset + 16);
    memorySize = reader.readLong(buf, offset + 40);
  }
}
