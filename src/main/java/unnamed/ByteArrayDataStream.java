/*
 * A growable byte buffer that is both written and read. Write methods append at count and grow buf
 * as needed; read methods consume from pos up to count, so bytes written can be read back from the
 * same instance. Instances come from a static pool of 16 slots, created when the class loads.
 * obtain takes one and rewinds it, and close only clears the busy flag so the pool can hand it out
 * again. Multi-byte values are big-endian, and strings carry a two-byte length prefix followed by
 * the bytes writeUTF produces and readUTF parses.
 */
package unnamed;

import java.io.EOFException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 通过pool复用的字节数组读写流。提供close，以提供更方便的ARM风格的调用
 */
public class ByteArrayDataStream extends OutputStream implements PoolItem, DataStream {
    /**
     * The buffer where data is stored.
     */
    protected byte[] buf;

    /**
     * The number of valid bytes in the buffer.
     */
    protected int count = 0;
    /**
     * Eight-byte scratch array used by both writeLong and readLong, so neither allocates per call.
     */
    private final byte[] readBuffer = new byte[8];

    /**
     * Holds encoded bytes for both writeUTF and readUTF. It only grows: it is replaced whenever a
     * string needs more room.
     */
    private byte[] stringBuffer = null;

    /**
     * Decoded chars for readUTF. It is kept at least as long as stringBuffer, since each byte
     * yields at most one char.
     */
    private char[] charBuffer = null;

    /**
     * Pool ownership flag. It is volatile so a change made on one thread is seen by the pool on
     * another.
     */
    private volatile boolean busy = false;

    private static void initPool() {
        // Registers the pool with SystemHooks, which may later invoke its run method.
        pool = new ByteArrayStreamPool("AccessOut", true, new ByteArrayDataStream[16]);
        SystemHooks.addHook(pool);
    }

    static ObjectPool<ByteArrayDataStream> pool;

    static {
        initPool();
    }

    /**
     * Returns null when the pool yields nothing. Otherwise it resets both the write count and the
     * read position, so data left by a previous user is neither read back nor kept as output.
     */
    public static ByteArrayDataStream obtain() {
        ByteArrayDataStream ret = pool.acquire();
        if (ret != null) {
            ret.rewind();
        }
        return ret;
    }

    /**
     * Does not free or clear the buffer. It only marks this stream free for the pool, so the next
     * obtain reuses the same array after a rewind.
     */
    @Override
    public void close() {
        busy = false;
    }

    @Override
    public boolean isInUse() {
        return busy;
    }

    @Override
    public void setInUse(boolean busy) {
        this.busy = busy;
    }

    /**
     * Starts with an empty buffer of size bytes, which is the capacity before the first grow.
     */
    public ByteArrayDataStream(int size, boolean print) {
        buf = new byte[size];
    }

    /**
     * Creates a byte array input stream from a byte array.
     * Set pos to 0, count to buf's length
     */
    public ByteArrayDataStream(byte buf[]) {
        // Wraps the caller's array without copying, so all of it is readable. A further write
        // grows the buffer and appends past the old end.
        this.buf = buf;
        this.count = buf.length;
        this.pos = 0;
    }

    /**
     * Increases the capacity to ensure that it can hold at least the
     * number of elements specified by the minimum capacity argument.
     *
     * @param minCapacity the desired minimum capacity
     */
    private void ensureCapacity(int minCapacity) {
        // The check is written as a subtraction so that an overflowed, negative minCapacity still
        // reaches grow and its overflow check.
        if (minCapacity - buf.length > 0)
            grow(minCapacity);
    }

    /**
     * Doubles the capacity, or jumps straight to minCapacity when doubling is not enough: from
     * 1024, a need of 1500 gives 2048 and a need of 5000 gives 5000. A doubled size that overflows
     * int becomes Integer.MAX_VALUE. A negative minCapacity means count plus the request
     * overflowed, and it throws OutOfMemoryError.
     */
    private void grow(int minCapacity) {
        final int oldCapacity = buf.length;
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        if (newCapacity < 0) {
            if (minCapacity < 0) {
                throw new OutOfMemoryError();
            }
            newCapacity = Integer.MAX_VALUE;
        }
        buf = Arrays.copyOf(buf, newCapacity);
    }


    /**
     * Writes the specified byte to this byte array output stream.
     *
     * @param b the byte to be written.
     */
    @Override
    public void write(int b) {
        ensureCapacity(count + 1);
        buf[count] = (byte) b;
        count += 1;
    }

    /**
     * Writes <code>len</code> bytes from the specified byte array
     * starting at offset <code>off</code> to this byte array output stream.
     *
     * @param b   the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     */
    @Override
    public void write(byte b[], int off, int len) {
        // Rejects ranges outside b before touching the buffer, so a failed call leaves count
        // unchanged.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) - b.length > 0)) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(count + len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    /**
     * Resets the <code>count</code> field of this byte array output
     * stream to zero, so that all currently accumulated output in the
     * output stream is discarded. The output stream can be used again,
     * reusing the already allocated buffer space.
     */
    public void clear() {
        // Unlike rewind, leaves pos untouched. A read position past the new count makes reads
        // return -1 until it is reset.
        count = 0;
    }

    /**
     * Empties the stream for both writing and reading. The old bytes stay in the array and are
     * overwritten by later writes.
     */
    public void rewind() {
        count = 0;
        pos = 0;
    }

    /**
     * Creates a newly allocated byte array. Its size is the current
     * size of this output stream and the valid contents of the buffer
     * have been copied into it.
     *
     * @return the current contents of this output stream, as a byte array.
     */
    public byte[] toByteArray() {
        // Copies only the first count bytes, so later writes do not change the returned array.
        return Arrays.copyOf(buf, count);
    }

    /**
     * Returns the current size of the buffer.
     *
     * @return the value of the <code>count</code> field, which is the number
     * of valid bytes in this output stream.
     */
    public int size() {
        return count;
    }

    /**
     * 返回内部buf，内部可以动态变化
     */
    public byte[] getBuffer() {
        // Only the first size() bytes are valid data. The reference changes whenever a write grows
        // the buffer, so callers must not hold it across writes.
        return buf;
    }

    @Override
    public void write(byte[] bytearr) {
        write(bytearr, 0, bytearr.length);
    }

    public void writeBoolean(boolean v) {
        // Stored as one byte, 1 or 0. readBoolean treats any non-zero byte as true.
        write(v ? 1 : 0);
    }


    public void writeShort(int v) {
        // Writes the low 16 bits big-endian: 0x1234 becomes 0x12 then 0x34, and any higher bits
        // are dropped.
        write((v >>> 8) & 0xFF);
        write(v & 0xFF);
    }


    public void writeLong(long v) {
        // Most significant byte first. The bytes are staged in the shared scratch array and
        // appended in a single write.
        readBuffer[0] = (byte) (v >>> 56);
        readBuffer[1] = (byte) (v >>> 48);
        readBuffer[2] = (byte) (v >>> 40);
        readBuffer[3] = (byte) (v >>> 32);
        readBuffer[4] = (byte) (v >>> 24);
        readBuffer[5] = (byte) (v >>> 16);
        readBuffer[6] = (byte) (v >>> 8);
        readBuffer[7] = (byte) v;
        write(readBuffer, 0, 8);
    }

    public void writeUTF(String str) throws UTFDataFormatException {
        // Null and empty both write a zero length, so either one reads back as an empty string.
        if (str == null || str.isEmpty()) {
            writeShort(0);
            return;
        }
        int strlen = str.length();
        int utflen = 0;
        // Local index into stringBuffer. It shadows the stream's count field, which only the final
        // write advances.
        int count = 0;

    /* use charAt instead of copying String to char array */
        for (int i = 0; i < strlen; i++) {
            int c = str.charAt(i);
            // Counts the encoded bytes: 1 for chars 0x01 to 0x7F, 3 above 0x7FF, and 2 for
            // everything else including char 0. For "aé", 'a' adds 1 and 'é' (0xE9) adds 2, so
            // utflen is 3.
            if ((c >= 0x0001) && (c <= 0x007F)) {
                utflen++;
            } else if (c > 0x07FF) {
                utflen += 3;
            } else {
                utflen += 2;
            }
        }

        // The length prefix is an unsigned short, so more than 65535 encoded bytes cannot be
        // represented.
        if (utflen > 65535)
            throw new UTFDataFormatException(
                    "encoded string too long: " + utflen + " bytes");

        // When too small, the buffer is regrown to twice the need plus the header, which leaves
        // room for later strings. Only the first utflen + 2 bytes are written out.
        if (stringBuffer == null || stringBuffer.length < utflen + 2) {
            stringBuffer = new byte[(utflen * 2) + 2];
        }
        byte[] bytembufarr = stringBuffer;

        // Two-byte big-endian length header; for utflen 3 it is 0x00 0x03.
        bytembufarr[count++] = (byte) ((utflen >>> 8) & 0xFF);
        bytembufarr[count++] = (byte) ((utflen >>> 0) & 0xFF);

        int i = 0;
        // Fast path that copies plain ASCII until the first char needing more than one byte. The
        // next loop continues from that index.
        for (i = 0; i < strlen; i++) {
            int c = str.charAt(i);
            if (!((c >= 0x0001) && (c <= 0x007F))) break;
            bytembufarr[count++] = (byte) c;
        }

        for (; i < strlen; i++) {
            int c = str.charAt(i);
            if ((c >= 0x0001) && (c <= 0x007F)) {
                bytembufarr[count++] = (byte) c;

            } else if (c > 0x07FF) {
                // Three-byte form 1110xxxx 10xxxxxx 10xxxxxx, carrying 4, 6 and 6 bits of the
                // char.
                bytembufarr[count++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                bytembufarr[count++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                bytembufarr[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            } else {
                // Two-byte form: 'é' (0xE9) becomes 0xC3 0xA9. Char 0 also lands here and becomes
                // 0xC0 0x80, so no zero byte appears in the output.
                bytembufarr[count++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                bytembufarr[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            }
        }
        // Appends header and body together through the range-checked write.
        write(bytembufarr, 0, utflen + 2);
    }

    protected int mark = 0;
    /**
     * Read cursor into buf. Reads stop at count, the end of the written data.
     */
    protected int pos;

    public int read() {
        // Masks to 0..255 so a stored byte such as 0xFF is not confused with the -1 end marker.
        return (pos < count) ? (buf[pos++] & 0xff) : -1;
    }

    public int read(byte b[], int off, int len) {
        // Checks the destination range first. At end of data it returns -1 even when len is 0;
        // otherwise it copies at most the bytes that remain.
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (pos >= count) {
            return -1;
        }
        int avail = count - pos;
        if (len > avail) {
            len = avail;
        }
        if (len <= 0) {
            return 0;
        }
        System.arraycopy(buf, pos, b, off, len);
        pos += len;
        return len;
    }

    public void readFully(byte b[], int off, int len) throws EOFException {
        if (len < 0) {
            throw new IndexOutOfBoundsException();
        }
        int n = 0;
        // Loops over read until len bytes arrive. If fewer remain, the available bytes are still
        // consumed before the next read returns -1 and EOFException is thrown.
        while (n < len) {
            int count = this.read(b, off + n, len - n);
            if (count < 0) {
                throw new EOFException();
            }
            n += count;
        }
    }

    public boolean readBoolean() throws EOFException {
        int ch = this.read();
        if (ch < 0) {
            throw new EOFException();
        }
        return (ch != 0);
    }

    /**
     * Returns the unsigned value 0..255, not a signed byte.
     */
    public int readByte() throws EOFException {
        int ch = this.read();
        if (ch < 0) {
            throw new EOFException();
        }
        return ch;
    }

    @Override
    public short readShort() throws EOFException {
        int ch1 = this.read();
        int ch2 = this.read();
        // The OR of the two values is negative when either read hit the end. In that case the
        // first byte may already have been consumed.
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // The sign comes from the cast: bytes 0xFF 0xFE give -2, while readUnsignedShort gives
        // 65534 for the same bytes.
        return (short) ((ch1 << 8) + ch2);
    }

    public int readUnsignedShort() throws EOFException {
        int ch1 = this.read();
        int ch2 = this.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        return (ch1 << 8) + ch2;
    }

    @Override
    public int readInt() throws EOFException {
        // Checks for all four bytes up front. When fewer remain, pos moves to count, so the
        // partial bytes count as consumed.
        if (count - pos < 4) {
            pos = count;
            throw new EOFException();
        }
        int ch1 = buf[pos++] & 0xff;
        int ch2 = buf[pos++] & 0xff;
        int ch3 = buf[pos++] & 0xff;
        int ch4 = buf[pos++] & 0xff;
        return ((ch1 << 24) | (ch2 << 16) | (ch3 << 8) | ch4);
    }

    public long readLong() throws EOFException {
        byte[] readBuffer = this.readBuffer;
        this.readFully(readBuffer, 0, 8);
        // The first byte is left unmasked so its sign extends into the result. The other seven are
        // masked to unsigned values before shifting.
        return (((long) readBuffer[0] << 56) +
                ((long) (readBuffer[1] & 255) << 48) +
                ((long) (readBuffer[2] & 255) << 40) +
                ((long) (readBuffer[3] & 255) << 32) +
                ((long) (readBuffer[4] & 255) << 24) +
                ((readBuffer[5] & 255) << 16) +
                ((readBuffer[6] & 255) << 8) +
                ((readBuffer[7] & 255)));
    }

    public String readUTF() throws EOFException, UnsupportedEncodingException {
        // Reads the two-byte length written by writeUTF; a length of 0 yields an empty string.
        int utflen = readUnsignedShort();
        if (utflen <= 0) {
            return "";
        }
        if (stringBuffer == null || stringBuffer.length < utflen) {
            // The minimum of 80 bytes avoids several small reallocations for short strings.
            int size = Math.max(utflen * 2, 80);
            stringBuffer = new byte[size];
        }
        if (charBuffer == null || charBuffer.length < stringBuffer.length) {
            charBuffer = new char[stringBuffer.length];
        }
        char[] mchararr = charBuffer;
        byte[] mbytearr = stringBuffer;
        int c = 0, char2, char3;
        int count = 0;
        int chararr_count = 0;

        // Sits outside the try, so running out of data throws EOFException to the caller instead
        // of taking the fallback below.
        readFully(mbytearr, 0, utflen);
        try {
            while (count < utflen) {
                // ASCII fast path: one char per byte until the first byte above 127.
                c = mbytearr[count] & 0xff;
                if (c > 127) break;
                count++;
                mchararr[chararr_count++] = (char) c;
            }

            while (count < utflen) {
                c = mbytearr[count] & 0xff;
                // The high nibble picks the form: 0-7 is one byte, 12-13 two bytes and 14 three
                // bytes. The remaining nibbles, 8-11 and 15, are reported as malformed. Example:
                // 0xC3 0xA9 has nibble 12 and decodes to (0x03 << 6) | 0x29 = 0xE9.
                switch (c >> 4) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        count++;
                        mchararr[chararr_count++] = (char) c;
                        break;
                    case 12:
                    case 13:
                        count += 2;
                        if (count > utflen)
                            throw new UTFDataFormatException(
                                    "malformed input: partial character at end");
                        char2 = mbytearr[count - 1];
                        if ((char2 & 0xC0) != 0x80)
                            throw new UTFDataFormatException(
                                    "malformed input around byte " + count);
                        mchararr[chararr_count++] = (char) (((c & 0x1F) << 6) |
                                (char2 & 0x3F));
                        break;
                    case 14:
                        count += 3;
                        if (count > utflen)
                            throw new UTFDataFormatException(
                                    "malformed input: partial character at end");
                        char2 = mbytearr[count - 2];
                        char3 = mbytearr[count - 1];
                        if (((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80))
                            throw new UTFDataFormatException(
                                    "malformed input around byte " + (count - 1));
                        mchararr[chararr_count++] = (char) (((c & 0x0F) << 12) |
                                ((char2 & 0x3F) << 6) |
                                ((char3 & 0x3F) << 0));
                        break;
                    default:
                        throw new UTFDataFormatException(
                                "malformed input around byte " + count);
                }
            }
        } catch (Throwable e) {
            // Any decoding failure is logged with a dump of the raw bytes. The same bytes are then
            // decoded as standard UTF-8, so malformed input still returns a string instead of
            // throwing.
            Log.error("AccessOut", e);
            Log.error("AccessOut", "utf8 fail errData = " + ByteDump.dump(mbytearr, 0, utflen));
            return new String(mbytearr, 0, utflen, "UTF-8");
        }
        // The number of chars produced may be less than utflen
        return new String(mchararr, 0, chararr_count);
    }

    public int getPosition() {
        return pos;
    }

    /**
     * No range check. A position at or past count makes reads return -1, and an earlier position
     * re-reads bytes already written.
     */
    public void setPosition(int pos) {
        this.pos = pos;
    }
}
