/*
 * Replacement for the ELF model of the native-library loader whose 64-bit header and program-header readers
 * (unnamed.ElfHeader, unnamed.ElfSegment) are in the tree: the bases they extend, with the fields they fill.
 */
package unnamed;

import java.io.IOException;

public interface ElfModel {

    abstract class ElfHeaderBase {
        boolean bigEndian;
        int type;
        long programHeaderOffset;
        long sectionHeaderOffset;
        int programHeaderEntrySize;
        int programHeaderCount;
        int sectionHeaderEntrySize;
        int sectionHeaderCount;
        int sectionNameIndex;

        public abstract ElfSectionBase getSection(int index) throws IOException;

        public abstract ElfSegmentBase getSegment(long index) throws IOException;

        public abstract ElfEntryBase getEntry(long offset, int index) throws IOException;
    }

    abstract class ElfSegmentBase {
        long type;
        long fileOffset;
        long virtualAddress;
        long memorySize;
    }

    /** A section header: its sh_info. */
    abstract class ElfSectionBase {
        long info;
    }

    /** An entry of the dynamic section: tag and value. */
    abstract class ElfEntryBase {
        long tag;
        long value;
    }
}
