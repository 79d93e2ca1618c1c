/*
 * Reads the fixed part of a 64-bit ELF header from an ElfReader into the ElfHeaderBase fields,
 * then acts as the factory for section, segment and entry objects, handing each the same reader
 * and this header so they can find their tables and byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader
    extends ElfModel.ElfHeaderBase {
  /**
   * Kept so the factory methods can read further tables from the same source after construction.
   */
  private final ElfReader reader;

  public ElfHeader(boolean isBigEndian, ElfReader reader)
      throws IOException {
    this.bigEndian = isBigEndian;
    this.reader = reader;

    // Eight bytes fit the widest field read, an 8-byte offset; the buffer's byte order decides how
    // every field is assembled.
    ByteBuffer buf = ByteBuffer.allocate(8);
    buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // 64-bit ELF header fields at their fixed offsets
    type = reader.readHalf(buf, 16);
    programHeaderOffset = reader.readLong(buf, 32);
    sectionHeaderOffset = reader.readLong(buf, 40);
    programHeaderEntrySize = reader.readHalf(buf, 54);
    programHeaderCount = reader.readHalf(buf, 56);
    sectionHeaderEntrySize = reader.readHalf(buf, 58);
    sectionHeaderCount = reader.readHalf(buf, 60);
    sectionNameIndex = reader.readHalf(buf, 62);
  }

  @Override
  public ElfModel.ElfSectionBase getSection(int index)
      throws IOException {
    return new ElfSection(reader, this, index);
  }

  @Override
  public ElfModel.ElfSegmentBase getSegment(long index)
      throws IOException {
    return new ElfSegment(reader, this, index);
  }

  @Override
  public ElfModel.ElfEntryBase getEntry(long offset, int index)
      throws IOException {
    return new ElfEntry(reader, this, offset, index);
  }
}
