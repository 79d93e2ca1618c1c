/*
 * Replacement for the ELF file reader of the native-library loader (see ElfModel): reads the fields of an ELF file
 * at absolute offsets, in the byte order of the buffer it is given.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ElfReader {
    private final FileChannel channel;

    public ElfReader(FileChannel channel) {
        this.channel = channel;
    }

    int readHalf(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 2);
        return buf.getShort() & 0xFFFF;
    }

    long readWord(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 4);
        return buf.getInt() & 0xFFFFFFFFL;
    }

    long readLong(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 8);
        return buf.getLong();
    }

    private void read(ByteBuffer buf, long offset, int length) throws IOException {
        buf.position(0);
        buf.limit(length);
        while (buf.hasRemaining()) {
            if (channel.read(buf, offset + buf.position()) == -1) {
                throw new EOFException();
            }
        }
        buf.position(0);
    }
}
