/*
 * Incremental decoder that turns bytes from a ByteReader into RecvData packets. It keeps its state
 * across decode calls, so a packet split over several reads is finished on later calls. Between
 * packets it reads single bytes: 0 is a keep-alive, 255 starts a packet, and any other byte throws
 * SecureException. It then fills an 8-byte header, then a content buffer sized by that header, and
 * adds the packet to out once it is complete. inHeader and inContent record which stage the next
 * call resumes in.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class PacketDecoder implements PackageDecoder {
    private static final String TAG = StringDecrypter.decrypt("TNPackageDecode");

    private TnConnection connection;
    private boolean inHeader, inContent;
    private RecvData packet;
    private ByteBuffer oneByteBuffer = ByteBuffer.allocate(1);
    /**
     * Header layout: version, deviceType, flag and secure as single bytes, then a big-endian int
     * content length (ByteBuffer's default order). Example: 01 02 00 01 00 00 00 10 gives version
     * 1, deviceType 2, flag 0, secure 1 and length 16.
     */
    private final ByteBuffer headerBuffer = ByteBuffer.allocate(8);
    /**
     * startTime and bufferCount are reset at each 255 marker. They feed the debug line that
     * reports time and call count up to dispatch.
     */
    private long startTime;
    private int bufferCount;

    public PacketDecoder(TnConnection connection) {
        this.connection = connection;
    }

    @Override
    public void decode(ByteReader dataReader, List<DataPackage> out) throws IOException, SecureException {
        // The marker scan runs only between packets; a call that resumes a half-read header or
        // content skips it.
        if (!inHeader && !inContent) {
            oneByteBuffer.clear();
            while (dataReader.read(oneByteBuffer) > 0) {
                oneByteBuffer.flip();
                // Masking with 0xFF makes the marker byte read as 255 instead of -1.
                int d = oneByteBuffer.get() & 0xFF;
                if (d == 0) {
                    connection.onKeepAlive();
                } else if (d == 255) {
                    bufferCount = 0;
                    inHeader = true;
                    startTime = System.currentTimeMillis();
                    headerBuffer.clear();
                    // Stopping here leaves the bytes that follow in the reader, for the header
                    // read below in this same call.
                    break;
                } else {
                    String log = String.format("parse data is not start 0 or 255! d: %s.", d);
                    throw new SecureException(log);
                }
                oneByteBuffer.clear();
            }
        }
        // Counted on every call, including a call that found no marker.
        bufferCount++;

        boolean dispatchData = false;
        if (inHeader) {
            // The read may fill only part of the header; the rest arrives on later calls while
            // inHeader stays true.
            dataReader.read(headerBuffer);
            if (!headerBuffer.hasRemaining()) {
                inHeader = false;
                headerBuffer.flip();
                packet = new RecvData();
                packet.setConnection(connection);
                packet.setVersion(headerBuffer.get());
                packet.setDeviceType(headerBuffer.get());
                packet.setFlag(headerBuffer.get());
                packet.setSecure(headerBuffer.get());
                packet.setContentLength(headerBuffer.getInt());
                // A length of zero or less dispatches the packet with its header only; RecvData
                // allocates no content buffer for it.
                if (packet.getContentLength() > 0) {
                    inContent = true;
                } else {
                    Log.debug(TAG, "parse data -> content length < 0.");
                    dispatchData = true;
                }
            } else {
                Log.debug(TAG, "parse data -> wait header.");
            }
        }

        // Also reached in the same call that completed the header, so a packet whose bytes all
        // arrived together finishes in one call.
        if (inContent) {
            dataReader.read(packet.getBuffer());
            if (!packet.getBuffer().hasRemaining()) {
                // Flipping lets consumers read the content from position 0.
                packet.getBuffer().flip();
                inContent = false;
                dispatchData = true;
            } else {
                Log.debug(TAG, "parse data -> wait content.");
            }
        }

        if (dispatchData) {
            long end = System.currentTimeMillis();
            // At most one packet is produced per call; bytes after it stay in the reader for the
            // next call. The next header builds a fresh RecvData, so a packet already added is not
            // reused.
            out.add(packet);
            Log.debug(TAG,
                    String.format("parse data -> buffer count: %s, time: %s ms.", bufferCount, end - startTime));
        }
    }
}
